/*
 * Wraps the superclass in a Hilt-enabled fragment that binds its layout views, reads an optional
 * Intent argument, and sends most overridden calls through thread and lifecycle guards before
 * delegating to super. The lifecycle order matters. onCreate runs init_, which registers this
 * object on its OnViewChangedNotifier and reads the arguments. onCreateView supplies the root view
 * and clears viewDestroyed_. onViewCreated fires the notifier, so onViewChanged binds the fields
 * and then calls baseAfterView and init. onDestroyView drops every bound view and sets
 * viewDestroyed_ again. Each delegating method does one of three things: runs the superclass code
 * at once on the main thread, posts it to the main looper through UiThreadExecutor, or hands it to
 * BackgroundExecutor; most recheck viewDestroyed_ just before calling super. FragmentBuilder_
 * creates instances carrying an "intent" argument that init_ later reads back.
 */
package fr.nornetor.views.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.datasources.remote.events.OnLogoutSuccessEvent;
import fr.nornetor.core.bikestations.events.OnBikeStationsAvailabilitiesUpdatedEvent;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.events.InAccurateLocationEvent;
import fr.nornetor.core.geolocation.events.KalmanLocationUpdatedEvent;
import fr.nornetor.core.geolocation.events.LocationUpdatedEvent;
import fr.nornetor.core.itinerary.CurrentFeedbackableItineraries;
import fr.nornetor.core.navigation.events.ContinueNavigationUsingNextItineraryQuestionEvent;
import fr.nornetor.core.navigation.events.ContinueNavigationUsingNextSectionQuestionEvent;
import fr.nornetor.core.navigation.events.OnNavigationContinuedUsingNextItineraryEvent;
import fr.nornetor.core.navigation.events.OnNavigationOffTrackEvent;
import fr.nornetor.core.navigation.events.OnNavigationPausedEvent;
import fr.nornetor.core.navigation.events.OnNavigationPreparationEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationReachedArrivalEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculSuccessEvent;
import fr.nornetor.core.navigation.events.OnNavigationResumedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStartedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;
import fr.nornetor.core.user.events.OnUserAccountUpdatedEvent;
import fr.nornetor.core.userplaces.events.OnFavoriteUserPlaceUpdatedEvent;
import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.services.deeplink.DeepLinkData;
import fr.nornetor.views.events.ShowNearbyRidesOnMapEvent;
import fr.nornetor.views.map.events.BackPressedEvent;
import fr.nornetor.views.map.events.CancelItineraryEditEvent;
import fr.nornetor.views.map.events.CancelItineraryEvent;
import fr.nornetor.views.map.events.CancelItineraryPreviewEvent;
import fr.nornetor.views.map.events.CollapseSlidingPanelEvent;
import fr.nornetor.views.map.events.ForceRefreshReportsEvent;
import fr.nornetor.views.map.events.ForceRefreshUserPlacesEvent;
import fr.nornetor.views.map.events.MapInvalidateEvent;
import fr.nornetor.views.map.events.MapNavigationToLocationEvent;
import fr.nornetor.views.map.events.MapZoomToAreaEvent;
import fr.nornetor.views.map.events.OnAddressSelectedEvent;
import fr.nornetor.views.map.events.OnBackToNavigationEvent;
import fr.nornetor.views.map.events.OnBikeStationSelectedEvent;
import fr.nornetor.views.map.events.OnEditItineraryEvent;
import fr.nornetor.views.map.events.OnItineraryEditValidatedEvent;
import fr.nornetor.views.map.events.OnItineraryLoopGenerationSelectedEvent;
import fr.nornetor.views.map.events.OnMapHomeSelectedEvent;
import fr.nornetor.views.map.events.OnNavigationMapBackToCenteringEvent;
import fr.nornetor.views.map.events.OnNothingSelectedEvent;
import fr.nornetor.views.map.events.OnParkingSelectedEvent;
import fr.nornetor.views.map.events.OnPoiSelectedEvent;
import fr.nornetor.views.map.events.OnReportSelectedEvent;
import fr.nornetor.views.map.events.OnRideHomeSelectedEvent;
import fr.nornetor.views.map.events.OnRideSelectedEvent;
import fr.nornetor.views.map.events.OnRideSetDisplayPreviewEvent;
import fr.nornetor.views.map.events.OnRideSetHomeSelectedEvent;
import fr.nornetor.views.map.events.OnRideSetSelectedEvent;
import fr.nornetor.views.map.events.OnRideStepSelectedEvent;
import fr.nornetor.views.map.events.OnScrollEvent;
import fr.nornetor.views.map.events.OnUserPlaceSelectedEvent;
import fr.nornetor.views.map.events.OnUserPoiAnnotationSelectedEvent;
import fr.nornetor.views.map.events.OnUserTripSelectedEvent;
import fr.nornetor.views.map.events.ShowItinerariesEvent;
import fr.nornetor.views.map.events.ShowItineraryFlyoverEvent;
import fr.nornetor.views.map.events.ShowItineraryLoopGeneratorEvent;
import fr.nornetor.views.map.events.ShowItineraryPreviewEvent;
import fr.nornetor.views.map.events.ShowRideDetailsEvent;
import fr.nornetor.views.map.events.ShowRideSetHubEvent;
import fr.nornetor.views.map.events.ShowSavedItineraryEvent;
import fr.nornetor.views.map.events.ShowSearchEvent;
import fr.nornetor.views.map.events.ShowUserTripStepPreviewEvent;
import fr.nornetor.views.map.events.SwitchNavigationDisplayModeEvent;
import fr.nornetor.views.map.events.UpdateMapBearingEvent;
import fr.nornetor.views.map.events.UpdateMapTileServerEvent;
import fr.nornetor.views.map.events.ZoomOnMapEvent;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapMainFragment_
    extends Hilt_MapMainFragment_
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. onCreate makes it the current one while init_ registers this
     * fragment, and onViewCreated fires it, which reaches onViewChanged.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned from onCreateView. It is null before the first onCreateView and again
     * after onDestroyView; internalFindViewById relies on that to return null.
     */
    public View contentView_;
    public final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Volatile because it is written on the main thread in onCreateView and onDestroyView but read
     * inside tasks that may run on background threads. Starting at true means any guarded call
     * that arrives before the first onCreateView is dropped without effect.
     */
    public volatile boolean viewDestroyed_ = true;

    /**
     * Installs this fragment's notifier only for the span of init_ and super.onCreate, then
     * restores whichever notifier was current. Listeners registered during that window attach
     * here, and nothing registered afterwards does.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier it displaced, which is kept so it can be put
        // back once super.onCreate has returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that the intent field is already filled from the arguments
        // when the superclass onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lookup used by onViewChanged to bind fields. It returns null when no root view exists
     * (before onCreateView or after onDestroyView) and also when the id is absent from the layout,
     * so any bound field can end up null.
     */
    @Override
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // Unchecked cast to the caller's inferred type. A wrong type shows up as a
        // ClassCastException at the assignment in the caller, not here.
        return ((T) contentView_.findViewById(id));
    }

    /**
     * Prefers a view supplied by the superclass; only when that comes back null is
     * R.layout.frg_map_main inflated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself; passing true would give the view a parent before the fragment
            // manager tries to add it.
            contentView_ = inflater.inflate(R.layout.frg_map_main, container, false);
        }
        // From here on the guarded delegations run; calls that arrived before this point were
        // skipped.
        viewDestroyed_ = false;
        return contentView_;
    }

    /**
     * Clears every field bound in onViewChanged so the fragment keeps no view references once its
     * hierarchy is torn down, since the fragment instance can outlive its view, for example on the
     * back stack.
     */
    @Override
    public void onDestroyView() {
        // super runs first, while the fields still point at live views, so superclass teardown can
        // still use them.
        super.onDestroyView();
        // With contentView_ null, any later internalFindViewById call returns null instead of
        // searching a detached hierarchy.
        contentView_ = null;
        bottomSheet = null;
        layMap = null;
        viewMapLayers = null;
        viewNavigationFullscreen = null;
        viewMapNavigationVoiceGuide = null;
        viewSlidingItinerary = null;
        viewSlidingNavigation = null;
        viewNavigationInstructions = null;
        viewSlidingNone = null;
        viewCenterToLocation = null;
        viewActivityTracker = null;
        viewBearingCompass = null;
        layDebugMapTools = null;
        ablHeaders = null;
        ablToolbar = null;
        frg_map_main_content = null;
        viewMapReports = null;
        viewItineraryWaypointsSummary = null;
        acbMarginView = null;
        viewReportFeedback = null;
        btsMarginBottom = null;
        // Set last, after the fields are nulled. Any task already waiting on the main looper
        // checks this flag when it finally runs and then skips its superclass call.
        viewDestroyed_ = true;
    }

    /**
     * Called from onCreate while onViewChangedNotifier_ is the current notifier.
     */
    public final void init_(Bundle savedInstanceState) {
        // Registers on the notifier installed by onCreate, so the later notifyViewChanged in
        // onViewCreated reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Argument injection happens here, before the superclass onCreate, so the intent field is
        // in place for it.
        injectFragmentArguments_();
    }

    /**
     * super.onViewCreated runs before binding, so superclass code there cannot see the bound view
     * fields yet; they are filled by the notification that follows.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the HasViews source, which binds the fields
        // against contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating instances with arguments, for example
     * builder().intent(someIntent).build().
     */
    public static MapMainFragment_.FragmentBuilder_ builder() {
        return new MapMainFragment_.FragmentBuilder_();
    }

    /**
     * Runs each time onViewCreated fires. Fields are reassigned from the new root, so after a view
     * is destroyed and recreated they point at the fresh views rather than the old ones.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields assigned without a cast take their type from their declaration through
        // internalFindViewById's generic return; the others are cast explicitly to their view
        // classes.
        bottomSheet = hasViews.internalFindViewById(R.id.bottomSheet);
        layMap = ((ViewGroup) hasViews.internalFindViewById(R.id.layMap));
        viewMapLayers = ((MapLayersView) hasViews.internalFindViewById(R.id.viewMapLayers));
        viewNavigationFullscreen = ((MapNavigationFullscreenView) hasViews.internalFindViewById(R.id.viewNavigationFullscreen));
        viewMapNavigationVoiceGuide = ((MapNavigationVoiceGuideView) hasViews.internalFindViewById(R.id.viewMapNavigationVoiceGuide));
        viewSlidingItinerary = ((MapMainSlidingItineraryView) hasViews.internalFindViewById(R.id.viewSlidingItinerary));
        viewSlidingNavigation = ((MapMainSlidingNavigationView) hasViews.internalFindViewById(R.id.viewSlidingNavigation));
        viewNavigationInstructions = ((MapNavigationInstructionsView) hasViews.internalFindViewById(R.id.viewNavigationInstructions));
        viewSlidingNone = ((MapMainSlidingNoneView) hasViews.internalFindViewById(R.id.viewSlidingNone));
        viewCenterToLocation = ((MapCenterToLocationView) hasViews.internalFindViewById(R.id.viewCenterToLocation));
        viewActivityTracker = ((ActivityRecognitionView) hasViews.internalFindViewById(R.id.viewActivityTracker));
        viewBearingCompass = ((MapBearingCompassView) hasViews.internalFindViewById(R.id.viewBearingCompass));
        layDebugMapTools = ((MapDebugToolsView) hasViews.internalFindViewById(R.id.layDebugMapTools));
        ablHeaders = ((AppBarLayout) hasViews.internalFindViewById(R.id.ablHeaders));
        ablToolbar = ((AppBarLayout) hasViews.internalFindViewById(R.id.ablToolbar));
        frg_map_main_content = ((ConstraintLayout) hasViews.internalFindViewById(R.id.frg_map_main_content));
        viewMapReports = ((MapReportView) hasViews.internalFindViewById(R.id.viewMapReports));
        viewItineraryWaypointsSummary = ((MapItineraryWaypointsSummaryView) hasViews.internalFindViewById(R.id.viewItineraryWaypointsSummary));
        acbMarginView = hasViews.internalFindViewById(R.id.acbMarginView);
        viewReportFeedback = ((MapReportFeedbackView) hasViews.internalFindViewById(R.id.viewReportFeedback));
        btsMarginBottom = hasViews.internalFindViewById(R.id.btsMarginBottom);
        // The toolbar card is not stored in a field, since only its click listener is needed. The
        // null check keeps a layout without that id from failing here.
        View view_cdvToolbarMain = hasViews.internalFindViewById(R.id.cdvToolbarMain);
        if (view_cdvToolbarMain != null) {
            view_cdvToolbarMain.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The qualified this reaches the fragment from inside the anonymous listener,
                    // which has no onToolbarSearchClicked of its own.
                    MapMainFragment_.this.onToolbarSearchClicked();
                }

            }
            );
        }
        // Both calls come after every field is assigned, so baseAfterView and init may use any
        // bound view; baseAfterView always runs before init.
        baseAfterView();
        init();
    }

    /**
     * Reads the Intent stored by FragmentBuilder_.intent under the same "intent" key. With no
     * arguments or no such key, the intent field keeps its current value instead of being set to
     * null.
     */
    public final void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("intent")) {
                // The stored Parcelable is cast to Intent; a different Parcelable type under this
                // key would throw ClassCastException here.
                intent = ((Intent) args.getParcelable("intent"));
            }
        }
    }

    /**
     * Unlike most wrappers, this one checks getActivity() rather than viewDestroyed_, so the
     * waiter can be shown whenever the fragment is attached to an activity, even with no view.
     */
    @Override
    public void showWaiter(final Dialogs.DialogCancelListener aCancelListener) {
        // On the main thread the call happens synchronously. From any other thread it is posted to
        // the main looper with zero delay, so it runs after the current message finishes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (getActivity()!= null) {
                super.showWaiter(aCancelListener);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    // getActivity() is checked again inside the task because the fragment can
                    // detach between posting and running.
                    if (getActivity()!= null) {
                        // MapMainFragment_.super reaches the superclass method from inside an
                        // anonymous Runnable, where a plain super would refer to the Runnable's
                        // own parent.
                        MapMainFragment_.super.showWaiter(aCancelListener);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * The superclass onResume runs only while a view exists; while viewDestroyed_ is true the
     * whole call, including super.onResume, is skipped.
     */
    @Override
    public void onResume() {
        if (!viewDestroyed_) {
            super.onResume();
        }
    }

    /**
     * Pattern for most UI-thread wrappers below. If already on the main looper with a view
     * present, super.setUpMap runs immediately; otherwise a task is posted that repeats the view
     * check when it actually runs. So a call made after onDestroyView, or posted just before it,
     * does nothing.
     */
    @Override
    public void setUpMap() {
        // Comparing loopers identifies the main thread. For example, a call arriving from a worker
        // thread has a different or null looper, takes the else branch and is deferred.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.setUpMap();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    // Checked at run time, not at posting time, because the view may be destroyed
                    // while the task waits in the queue.
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.setUpMap();
                    }
                }

            }
            , 0);
        }
    }

    @Subscribe
    @Override
    public void onBackPressedEvent(final BackPressedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onBackPressedEvent(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onBackPressedEvent(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Same main-thread dispatch as setUpMap, for CancelItineraryPreviewEvent; the final parameter
     * lets the posted task capture the event.
     */
    @Subscribe
    @Override
    public void onCancelItineraryPreview(final CancelItineraryPreviewEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onCancelItineraryPreview(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onCancelItineraryPreview(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * CancelItineraryEditEvent handler with the same guard. If the event arrives off the main
     * thread, the superclass sees it later, in order with other zero-delay tasks posted before it.
     */
    @Subscribe
    @Override
    public void onCancelItineraryEdit(final CancelItineraryEditEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onCancelItineraryEdit(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onCancelItineraryEdit(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Not a bus handler. Callers on any thread end up calling super.refreshSlidingMode on the main
     * thread, and it never runs once the view is gone.
     */
    @Override
    public void refreshSlidingMode() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.refreshSlidingMode();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.refreshSlidingMode();
                    }
                }

            }
            , 0);
        }
    }

    /**
     * The map gesture callbacks from here through onLongPress stay on the calling thread with no
     * posting; they only drop the call when no view exists.
     */
    @Override
    public void onZoom() {
        if (!viewDestroyed_) {
            super.onZoom();
        }
    }

    @Override
    public void onScroll(OnScrollEvent event) {
        if (!viewDestroyed_) {
            super.onScroll(event);
        }
    }

    /**
     * bearing goes to the superclass unchanged, on the caller's thread, while a view exists.
     */
    @Override
    public void onBearingChanged(float bearing) {
        if (!viewDestroyed_) {
            super.onBearingChanged(bearing);
        }
    }

    /**
     * Single-argument tap. The two-argument overload below has its own guard, so each overload is
     * checked independently.
     */
    @Override
    public void onSingleTap(GeoPoint geoPoint) {
        if (!viewDestroyed_) {
            super.onSingleTap(geoPoint);
        }
    }

    /**
     * clickOnPoint is passed through unchanged; the guard is the same as in the single-argument
     * version.
     */
    @Override
    public void onSingleTap(GeoPoint geoPoint, boolean clickOnPoint) {
        if (!viewDestroyed_) {
            super.onSingleTap(geoPoint, clickOnPoint);
        }
    }

    /**
     * Long-press handling is dropped while viewDestroyed_ is true.
     */
    @Override
    public void onLongPress(GeoPoint geoPoint) {
        if (!viewDestroyed_) {
            super.onLongPress(geoPoint);
        }
    }

    /**
     * UpdateMapBearingEvent handler. Like onBearingChanged it ends in superclass code, but this
     * one is moved to the main thread first.
     */
    @Subscribe
    @Override
    public void updateMapBearing(final UpdateMapBearingEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.updateMapBearing(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.updateMapBearing(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * ForceRefreshUserPlacesEvent handler with main-thread dispatch and the view guard.
     */
    @Subscribe
    @Override
    public void forceDisplayUserPlaces(final ForceRefreshUserPlacesEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.forceDisplayUserPlaces(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.forceDisplayUserPlaces(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * ForceRefreshReportsEvent handler. The same event posted twice from a background thread
     * yields two queued tasks, each checking the view on its own.
     */
    @Subscribe
    @Override
    public void forceRefreshReports(final ForceRefreshReportsEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.forceRefreshReports(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.forceRefreshReports(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Account updates from the bus reach the superclass on the main thread only while a view
     * exists. An update delivered with no view is dropped, not replayed when the view returns.
     */
    @Subscribe
    @Override
    public void onUserAccountUpdated(final OnUserAccountUpdatedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onUserAccountUpdated(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onUserAccountUpdated(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * OnNothingSelectedEvent handler using the main-thread pattern described at setUpMap.
     */
    @Subscribe
    @Override
    public void onNothingSelected(final OnNothingSelectedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onNothingSelected(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onNothingSelected(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * OnMapHomeSelectedEvent handler using the main-thread pattern.
     */
    @Subscribe
    @Override
    public void onMapHomeSelected(final OnMapHomeSelectedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onMapHomeSelected(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onMapHomeSelected(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Loop generation selection handler using the main-thread pattern.
     */
    @Subscribe
    @Override
    public void onItineraryLoopGenerationSelected(final OnItineraryLoopGenerationSelectedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onItineraryLoopGenerationSelected(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onItineraryLoopGenerationSelected(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * OnRideHomeSelectedEvent handler using the main-thread pattern.
     */
    @Subscribe
    @Override
    public void onRideHomeSelected(final OnRideHomeSelectedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onRideHomeSelected(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onRideHomeSelected(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Background dispatch: the superclass handler runs on a BackgroundExecutor thread, never
     * inline, even when the event is posted from the main thread. The caller returns as soon as
     * the task is queued.
     */
    @Subscribe
    @Override
    public void onRideSetDisplayPreviewSelected(final OnRideSetDisplayPreviewEvent event) {
        // The middle Task argument is the delay in milliseconds; zero queues the task to start
        // without waiting.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // The view check runs on the background thread and reads the volatile flag, so
                    // it reflects the view state only at that instant.
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onRideSetDisplayPreviewSelected(event);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * OnRideSetHomeSelectedEvent is handled on a background thread, the same way as
     * onRideSetDisplayPreviewSelected.
     */
    @Subscribe
    @Override
    public void onRideSetHomeSelected(final OnRideSetHomeSelectedEvent event) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onRideSetHomeSelected(event);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * OnPoiSelectedEvent is handled off the main thread with zero delay and the same Throwable
     * forwarding.
     */
    @Subscribe
    @Override
    public void onPoiSelected(final OnPoiSelectedEvent event) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onPoiSelected(event);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * User POI annotation selection also runs in the background, and its failures reach the
     * default uncaught exception handler.
     */
    @Subscribe
    @Override
    public void onPoiAnnotationSelected(final OnUserPoiAnnotationSelectedEvent event) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onPoiAnnotationSelected(event);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * OnEditItineraryEvent uses the main-thread pattern, not the background one used by the
     * neighbouring selection handlers.
     */
    @Subscribe
    @Override
    public void onEditItinerary(final OnEditItineraryEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onEditItinerary(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onEditItinerary(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Ride selection runs on a background thread, and the call returns before the superclass
     * handler starts.
     */
    @Subscribe
    @Override
    public void onRideSelected(final OnRideSelectedEvent event) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onRideSelected(event);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Ride step selection uses main-thread dispatch, unlike onRideSelected above.
     */
    @Subscribe
    @Override
    public void onRideStepSelected(final OnRideStepSelectedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onRideStepSelected(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onRideStepSelected(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Ride set selection uses main-thread dispatch and the view guard.
     */
    @Subscribe
    @Override
    public void onRideSetSelected(final OnRideSetSelectedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onRideSetSelected(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onRideSetSelected(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Bike station selection is handed to the background executor with zero delay.
     */
    @Subscribe
    @Override
    public void onBikeStationSelected(final OnBikeStationSelectedEvent event) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onBikeStationSelected(event);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Parking selection is handed to the background executor with zero delay.
     */
    @Subscribe
    @Override
    public void onParkingSelected(final OnParkingSelectedEvent event) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onParkingSelected(event);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * User trip selection is handed to the background executor with zero delay.
     */
    @Subscribe
    @Override
    public void onUserTripSelected(final OnUserTripSelectedEvent event) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onUserTripSelected(event);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * The only background task here with a nonzero delay. 100 ms pass before the task starts, and
     * the view check happens after that wait, so a view destroyed during those 100 ms cancels the
     * call.
     */
    @Subscribe
    @Override
    public void onUserTripStepSelected(final ShowUserTripStepPreviewEvent event) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 100, "") {


            @Override
            public void execute() {
                try {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onUserTripStepSelected(event);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Report selection runs in the background, like the other selection handlers.
     */
    @Subscribe
    @Override
    public void onReportSelected(final OnReportSelectedEvent event) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onReportSelected(event);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Logout handling runs on the main thread. If the view is destroyed at that moment, the
     * superclass never sees this logout event.
     */
    @Subscribe
    @Override
    public void removeUserPlacesOnLogout(final OnLogoutSuccessEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.removeUserPlacesOnLogout(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.removeUserPlacesOnLogout(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * User place selection runs on a background thread with the usual Throwable forwarding.
     */
    @Subscribe
    @Override
    public void onUserPlaceSelected(final OnUserPlaceSelectedEvent event) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onUserPlaceSelected(event);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Address selection, unlike place selection just above, is moved to the main thread.
     */
    @Subscribe
    @Override
    public void onAddressSelected(final OnAddressSelectedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onAddressSelected(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onAddressSelected(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * OnNavigationPreparationEvent is passed to super.startNavigation on the main thread while a
     * view exists.
     */
    @Subscribe
    @Override
    public void startNavigation(final OnNavigationPreparationEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.startNavigation(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.startNavigation(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Direct-call method using main-thread dispatch, so workers may call it without switching
     * threads themselves.
     */
    @Override
    public void displayRecalculatingLoader() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.displayRecalculatingLoader();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.displayRecalculatingLoader();
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Paired with displayRecalculatingLoader. If both are posted from a worker thread, they run on
     * the main looper in posting order, so a dismiss issued after a display also executes after
     * it.
     */
    @Override
    public void dismissRecalculatingLoader() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.dismissRecalculatingLoader();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.dismissRecalculatingLoader();
                    }
                }

            }
            , 0);
        }
    }

    /**
     * OnNavigationStartedEvent is forwarded to super.startPreparedNavigation through the
     * main-thread pattern.
     */
    @Subscribe
    @Override
    public void startPreparedNavigation(final OnNavigationStartedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.startPreparedNavigation(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.startPreparedNavigation(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * The itineraries argument is captured by the posted task and reaches the superclass
     * unchanged.
     */
    @Override
    public void displayNavigation(final CurrentFeedbackableItineraries currentFeedbackableItineraries) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.displayNavigation(currentFeedbackableItineraries);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.displayNavigation(currentFeedbackableItineraries);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Navigation resumed handler with main-thread dispatch and the view guard.
     */
    @Subscribe
    @Override
    public void onNavigationResumed(final OnNavigationResumedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onNavigationResumed(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onNavigationResumed(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Navigation paused handler with main-thread dispatch and the view guard.
     */
    @Subscribe
    @Override
    public void onNavigationPaused(final OnNavigationPausedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onNavigationPaused(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onNavigationPaused(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Recentring request from the bus, moved to the main thread.
     */
    @Subscribe
    @Override
    public void onNavigationMapBackToCentering(final OnNavigationMapBackToCenteringEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onNavigationMapBackToCentering(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onNavigationMapBackToCentering(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Arrival event handler; it is dropped when no view exists.
     */
    @Subscribe
    @Override
    public void onNavigationReachedArrivalEvent(final OnNavigationReachedArrivalEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onNavigationReachedArrivalEvent(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onNavigationReachedArrivalEvent(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Off-track event handler with main-thread dispatch.
     */
    @Subscribe
    @Override
    public void onNavigationOffTrack(final OnNavigationOffTrackEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onNavigationOffTrack(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onNavigationOffTrack(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * The next-section question is forwarded on the main thread while a view exists.
     */
    @Subscribe
    @Override
    public void continueNavigationUsingNextSectionQuestion(final ContinueNavigationUsingNextSectionQuestionEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.continueNavigationUsingNextSectionQuestion(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.continueNavigationUsingNextSectionQuestion(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * The continued-with-next-itinerary event is forwarded on the main thread.
     */
    @Subscribe
    @Override
    public void onNavigationContinuedUsingNextItinerary(final OnNavigationContinuedUsingNextItineraryEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onNavigationContinuedUsingNextItinerary(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onNavigationContinuedUsingNextItinerary(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * The next-itinerary question is forwarded on the main thread.
     */
    @Subscribe
    @Override
    public void continueNavigationUsingNextItineraryQuestion(final ContinueNavigationUsingNextItineraryQuestionEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.continueNavigationUsingNextItineraryQuestion(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.continueNavigationUsingNextItineraryQuestion(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Progress updates from OnNavigationProgressUpdatedEvent go to super.onNavigationStateUpdated.
     * Each off-main-thread update becomes its own queued task, so a burst of updates is replayed
     * one by one.
     */
    @Subscribe
    @Override
    public void onNavigationStateUpdated(final OnNavigationProgressUpdatedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onNavigationStateUpdated(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onNavigationStateUpdated(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * The capitalised method name matches the superclass method exactly, which is what makes this
     * an override.
     */
    @Subscribe
    @Override
    public void OnNavigationRecalculSuccess(final OnNavigationRecalculSuccessEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.OnNavigationRecalculSuccess(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.OnNavigationRecalculSuccess(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Navigation stopped handler with main-thread dispatch.
     */
    @Subscribe
    @Override
    public void onNavigationStopped(final OnNavigationStoppedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onNavigationStopped(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onNavigationStopped(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * isArrived is final so the posted task passes on the same flag the caller gave.
     */
    @Override
    public void stopNavigation(final boolean isArrived) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.stopNavigation(isArrived);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.stopNavigation(isArrived);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Display mode switch forwarded on the main thread.
     */
    @Subscribe
    @Override
    public void switchNavigationDisplayMode(final SwitchNavigationDisplayModeEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.switchNavigationDisplayMode(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.switchNavigationDisplayMode(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Back-to-navigation event forwarded on the main thread.
     */
    @Subscribe
    @Override
    public void onBackToNavigation(final OnBackToNavigationEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onBackToNavigation(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onBackToNavigation(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Direct-call centring request with main-thread dispatch.
     */
    @Override
    public void onCenterToLocation() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onCenterToLocation();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onCenterToLocation();
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Always deferred: even on the main thread the superclass call is posted with a 1000 ms delay,
     * so it runs about a second later, and only if the view still exists then.
     */
    @Override
    public void showInitialLocation() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    MapMainFragment_.super.showInitialLocation();
                }
            }

        }
        , 1000);
    }

    /**
     * MapNavigationToLocationEvent reaches super.centerToPosition on the main thread.
     */
    @Subscribe
    @Override
    public void centerToPosition(final MapNavigationToLocationEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.centerToPosition(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.centerToPosition(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Panel collapse request forwarded on the main thread.
     */
    @Subscribe
    @Override
    public void collapseSlidingPanel(final CollapseSlidingPanelEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.collapseSlidingPanel(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.collapseSlidingPanel(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Zoom-to-area request forwarded on the main thread.
     */
    @Subscribe
    @Override
    public void zoomToArea(final MapZoomToAreaEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.zoomToArea(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.zoomToArea(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Zoom request forwarded on the main thread.
     */
    @Subscribe
    @Override
    public void zoomOnMap(final ZoomOnMapEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.zoomOnMap(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.zoomOnMap(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Favourite place updates forwarded on the main thread.
     */
    @Subscribe
    @Override
    public void onUserPlaceUpdated(final OnFavoriteUserPlaceUpdatedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onUserPlaceUpdated(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onUserPlaceUpdated(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Tile server change forwarded on the main thread while a view exists.
     */
    @Subscribe
    @Override
    public void onUpdateMapTileServer(final UpdateMapTileServerEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.onUpdateMapTileServer(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onUpdateMapTileServer(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * The nearby rides event is forwarded to super.showRidesOnMap on the main thread.
     */
    @Subscribe
    @Override
    public void showRidesOnMap(final ShowNearbyRidesOnMapEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.showRidesOnMap(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.showRidesOnMap(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Itinerary preview request forwarded on the main thread.
     */
    @Subscribe
    @Override
    public void showItineraryPreview(final ShowItineraryPreviewEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.showItineraryPreview(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.showItineraryPreview(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Flyover request forwarded on the main thread.
     */
    @Subscribe
    @Override
    public void showItineraryFlyover(final ShowItineraryFlyoverEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.showItineraryFlyover(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.showItineraryFlyover(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Ride set hub request forwarded on the main thread.
     */
    @Subscribe
    @Override
    public void showRideSetHub(final ShowRideSetHubEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.showRideSetHub(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.showRideSetHub(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * The ride details request is forwarded to super.showRide on the main thread.
     */
    @Subscribe
    @Override
    public void showRide(final ShowRideDetailsEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.showRide(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.showRide(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Loop generator request forwarded on the main thread.
     */
    @Subscribe
    @Override
    public void showItineraryLoopGenerator(final ShowItineraryLoopGeneratorEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.showItineraryLoopGenerator(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.showItineraryLoopGenerator(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Itineraries display request forwarded on the main thread.
     */
    @Subscribe
    @Override
    public void showItineraries(final ShowItinerariesEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.showItineraries(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.showItineraries(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Saved itinerary request forwarded on the main thread.
     */
    @Subscribe
    @Override
    public void showSavedItinerary(final ShowSavedItineraryEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.showSavedItinerary(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.showSavedItinerary(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Validated edits are processed on a background thread, while onEditItinerary and
     * onCancelItineraryEdit handle the edit and its cancellation on the main thread.
     */
    @Subscribe
    @Override
    public void onItineraryEditValidated(final OnItineraryEditValidatedEvent event) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.onItineraryEditValidated(event);
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Map invalidation request forwarded on the main thread.
     */
    @Subscribe
    @Override
    public void invalidateMap(final MapInvalidateEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.invalidateMap(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.invalidateMap(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * CancelItineraryEvent reaches super.cancelItineraries on the main thread.
     */
    @Subscribe
    @Override
    public void cancelItineraries(final CancelItineraryEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.cancelItineraries(event);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        MapMainFragment_.super.cancelItineraries(event);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * No view or activity check here, so the superclass hideWaiter runs on the main thread even
     * after onDestroyView.
     */
    @Override
    public void hideWaiter() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.hideWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapMainFragment_.super.hideWaiter();
                }

            }
            , 0);
        }
    }

    /**
     * Always posted with a 500 ms delay, even from the main thread, and without a view check. The
     * superclass therefore receives the deep link data half a second later, whatever the view
     * state is at that point.
     */
    @Override
    public void delayHandleDeepLinkData(final DeepLinkData deepLinkData) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MapMainFragment_.super.delayHandleDeepLinkData(deepLinkData);
            }

        }
        , 500);
    }

    /**
     * Search requests go to the superclass on the main thread with no viewDestroyed_ check.
     */
    @Subscribe
    @Override
    public void onShowSearchEvent(final ShowSearchEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onShowSearchEvent(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapMainFragment_.super.onShowSearchEvent(event);
                }

            }
            , 0);
        }
    }

    /**
     * Availability updates are forwarded on the main thread with no view check.
     */
    @Subscribe
    @Override
    public void onBikeStationsAvailabilitiesUpdated(final OnBikeStationsAvailabilitiesUpdatedEvent aEvent) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onBikeStationsAvailabilitiesUpdated(aEvent);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapMainFragment_.super.onBikeStationsAvailabilitiesUpdated(aEvent);
                }

            }
            , 0);
        }
    }

    /**
     * Both arguments are captured for the posted task, and no view check is made before calling
     * the superclass.
     */
    @Override
    public void displayUserPoiAnnotation(final UserPoiAnnotation userPoiAnnotation, final boolean seeOnMap) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.displayUserPoiAnnotation(userPoiAnnotation, seeOnMap);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapMainFragment_.super.displayUserPoiAnnotation(userPoiAnnotation, seeOnMap);
                }

            }
            , 0);
        }
    }

    @Override
    public void onLocationChanged(final LocationUpdatedEvent locationUpdatedEvent) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onLocationChanged(locationUpdatedEvent);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapMainFragment_.super.onLocationChanged(locationUpdatedEvent);
                }

            }
            , 0);
        }
    }

    /**
     * Inaccurate location updates follow the same unguarded main-thread path as onLocationChanged.
     */
    @Override
    public void onInAccurateLocationChanged(final InAccurateLocationEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onInAccurateLocationChanged(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapMainFragment_.super.onInAccurateLocationChanged(event);
                }

            }
            , 0);
        }
    }

    /**
     * The new sliding mode item is passed through on the main thread with no view guard.
     */
    @Override
    public void onNewSlidingMode(final SlidingModeStackItem newSlidingModeStack) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onNewSlidingMode(newSlidingModeStack);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapMainFragment_.super.onNewSlidingMode(newSlidingModeStack);
                }

            }
            , 0);
        }
    }

    /**
     * Unguarded main-thread dispatch for the no-sliding-mode notification.
     */
    @Override
    public void onNoSlidingMode() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onNoSlidingMode();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapMainFragment_.super.onNoSlidingMode();
                }

            }
            , 0);
        }
    }

    /**
     * Kalman location updates follow the same unguarded main-thread path as onLocationChanged.
     */
    @Override
    public void onKalmanLocationChanged(final KalmanLocationUpdatedEvent aKalmanLocationUpdatedEvent) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onKalmanLocationChanged(aKalmanLocationUpdatedEvent);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapMainFragment_.super.onKalmanLocationChanged(aKalmanLocationUpdatedEvent);
                }

            }
            , 0);
        }
    }

    /**
     * Builder whose args Bundle, inherited from the FragmentBuilder base, collects arguments until
     * build is called.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<MapMainFragment_.FragmentBuilder_, MapMainFragment>
    {


        /**
         * Always creates the MapMainFragment_ subclass, so the guards and bindings above apply,
         * even though the declared return type is MapMainFragment.
         */
        @Override
        public MapMainFragment build() {
            MapMainFragment_ fragment_ = new MapMainFragment_();
            // Arguments are set before the fragment is attached, so init_ can read them in
            // onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the Intent under "intent", the key injectFragmentArguments_ reads. Calling it
         * twice keeps only the last Intent, and the builder itself is returned for chaining.
         */
        public MapMainFragment_.FragmentBuilder_ intent(Intent intent) {
            args.putParcelable("intent", intent);
            return this;
        }

    }

}
