/*
 * Shows one step of a user trip in a sliding map panel and starts navigation for it.
 * setUserTripStep clears earlier state, loads the saved itinerary and POI annotations from local
 * data sources into fields, then calls display, which shows or hides the header, train warning,
 * POI lists and elevation profile from those fields. The start button posts an event on the bus,
 * and goToTrip handles it by checking location permission and the current position. It then either
 * navigates the trip directly or asks the user how to join it. Both join paths request a routing
 * itinerary, keep a loader up while it runs, and chain the result ahead of the trip in one
 * navigation request.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.itinerary.TransportMode;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.clients.ItineraryListCallback;
import fr.nornetor.core.itinerary.exceptions.RequestBuilderException;
import fr.nornetor.core.itinerary.extensions.ItineraryExtensionsKt;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.navigation.NavigationRequest;
import fr.nornetor.core.navigation.NavigationRequestBuidlerException;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.user.User;
import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.core.usertrips.UserTripStep;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.utils.AvailableTransportModes;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.ItineraryWaypoints;
import fr.nornetor.core.utils.permissions.LocationPermissionsUtils;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.events.floatingactionbutton.OnFabUserTripStepClickedEvent;
import fr.nornetor.views.map.slideupviews.SlideUpElevationView;
import fr.nornetor.views.map.slideupviews.SlideUpRideHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpUserPoiAnnotationListView;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapMainSlidingUserTripStepView extends Hilt_MapMainSlidingUserTripStepView {

    @Inject
    protected GeoLocationManager geoLocationManager;
    @Inject
    protected ToastManager toastManager;
    @Inject
    protected NavigationRequestManager navigationRequestManager;
    @Inject
    protected ItineraryClient itineraryClient;
    @Inject
    protected LocalSavedItineraryDataSource localSavedItineraryDataSource;
    @Inject
    protected AccountRepository accountRepository;
    @Inject
    protected LocalUserTripDataSource localUserTripDataSource;

    protected ViewGroup layHeader;
    protected SlideUpRideHeaderView viewHeader;

    protected TextView txtTrainWarning;

    protected SlideUpElevationView viewElevations;

    protected SlideUpUserPoiAnnotationListView viewUserPoiAnnotationList;

    protected SlideUpUserPoiAnnotationListView viewArrivalAccomodation;

    /**
     * State of the currently shown step: filled by setUserTripStep and read by display, goToTrip
     * and the join callbacks.
     */
    protected UserTripStep userTripStep;
    protected SavedItinerary savedItinerary;
    protected Itinerary itinerary;
    /**
     * Annotations along the route and for the arrival accommodation; reset empties these lists in
     * place rather than dropping them.
     */
    protected List<UserPoiAnnotation> poiAnnotations;
    protected List<UserPoiAnnotation> poiAnnotationAccommodations;


    public MapMainSlidingUserTripStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called once the child views are bound; returns at once in the layout editor and otherwise
     * does nothing yet.
     */
    public void init() {
        if (isInEditMode())
            return;


    }

    /**
     * Reads only the fields set by setUserTripStep. When none of savedItinerary, poiAnnotations or
     * poiAnnotationAccommodations is set, no child view is touched. Any exception goes to
     * ExceptionsHandler rather than being thrown.
     */
    public void display() {
        try {
            if(savedItinerary != null || this.poiAnnotations != null || this.poiAnnotationAccommodations != null) {

                if(this.itinerary != null){
                    viewHeader.setVisibility(View.VISIBLE);
                    viewHeader.setUserTripStep(this.userTripStep, this.savedItinerary);

                    // Becomes true once any section uses public transport and stays true; e.g.
                    // sections BIKE, PUBLIC_TRANSPORT, WALK give true, so the train warning is
                    // shown.
                    boolean publicTransportOn = false;
                    for(ItinerarySection section : this.itinerary.getSections()){
                        if(publicTransportOn || section.getTransportMode() == TransportMode.PUBLIC_TRANSPORT){
                            publicTransportOn = true;
                        }
                    }

                    txtTrainWarning.setVisibility(publicTransportOn ? View.VISIBLE : View.GONE);
                } else {
                    viewHeader.setVisibility(View.GONE);
                    txtTrainWarning.setVisibility(View.GONE);
                }

                // Each list view is reset before it is bound again or hidden.
                viewUserPoiAnnotationList.reset();
                if (this.poiAnnotations != null && !this.poiAnnotations.isEmpty()) {
                    viewUserPoiAnnotationList.setVisibility(View.VISIBLE);
                    viewUserPoiAnnotationList.bind(this.poiAnnotations, appContext.getString(R.string.ride_poisOnTheWay_title));
                } else {
                    viewUserPoiAnnotationList.setVisibility(View.GONE);
                }

                viewArrivalAccomodation.reset();
                // The accommodation list is bound whenever the list exists, even when it is empty,
                // and its visibility is left as it was. Its title uses the plural form for a count
                // of 1, so the singular wording.
                if(this.poiAnnotationAccommodations != null) {
                    int count = 1;
                    viewArrivalAccomodation.bind(this.poiAnnotationAccommodations, appContext.getResources().getQuantityString(R.plurals.poi_poiCategory_accommodation_android, count, count));
                }

                // Elevations need the route geometry, so they are shown only when an itinerary was
                // loaded.
                viewElevations.reset();
                if (this.itinerary != null) {
                    viewElevations.setVisibility(View.VISIBLE);
                    viewElevations.setItinerary(this.itinerary, true);
                } else {
                    viewElevations.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }


    /**
     * Does not navigate itself: it posts the event that goToTrip receives, so the button and any
     * other poster of OnFabUserTripStepClickedEvent share one path.
     */
    public void onLetsGoClicked() {
        this.bus.post(new OnFabUserTripStepClickedEvent());
    }

    /**
     * Reloads the saved itinerary by the step's id instead of using the cached field, and does
     * nothing when it or its itinerary is missing. Needs userTripStep to be set.
     */
    @Subscribe
    public void goToTrip(OnFabUserTripStepClickedEvent event) {
        SavedItinerary itinerary = this.localSavedItineraryDataSource.get(String.valueOf(this.userTripStep.getSavedItineraryId()));

        if(itinerary != null){
            Itinerary tripItinerary = itinerary.getItinerary();

            if(tripItinerary != null) {
                // Without location permission the permission screen is shown instead and the trip
                // is not started; the user has to trigger the action again afterwards.
                if (LocationPermissionsUtils.isMissingPermission(this.appContext)) {
                    this.bus.post(new ShowFragmentEvent(RequestPermissionsMainFragment_
                            .builder()
                            .requestPermissions(LocationPermissionsUtils.getMissingPermissions(this.appContext))
                            .build()));
                } else {

                    GeoAddress currentPos = this.geoLocationManager.getCurrentLocationAsGeoAddress();
                    // With no known position no distance can be measured, so the user is warned
                    // and nothing starts.
                    if (currentPos == null) {
                        this.toastManager.warn(R.string.device_gps_alert_locationUnknown_description);
                        return;
                    }

                    // E.g. a distance of 12 goes straight to navigation, while 45 opens the join
                    // choice; the unit is whatever distanceTo returns.
                    double distanceToStart = ItineraryExtensionsKt.distanceTo(tripItinerary, currentPos.toGeoPoint());

                    // Close enough to the trip: navigate it directly, otherwise compute a joining itinerary first
                    if (distanceToStart < 30) {
                        try {
                            NavigationRequest.Builder builder = new NavigationRequest.Builder();
                            builder.itineraryWithTripStep(tripItinerary, this.userTripStep);
                            launchNavigation(builder.build());
                        } catch (NavigationRequestBuidlerException e) {
                            ExceptionsHandler.handle(e);
                        }
                    } else {
                        calculateItineraryToUserTripItinerary(currentPos, tripItinerary);
                    }

                }
            }

        }

    }

    /**
     * Online, lets the user choose how to reach the trip. Offline, only a notice is shown, because
     * both join paths need a routing request.
     */
    public void calculateItineraryToUserTripItinerary(GeoAddress currentPos, Itinerary userTripItinerary) {

        if (!Internet.isAvailable(this.appContext)) {
            Dialogs.notify(this.uiContext,
                    this.appContext.getString(R.string.navigation_feedback_tooFarToStart),
                    this.appContext.getString(R.string.navigation_feedback_tooFarToStart));

        } else {

            // Positive joins at the trip's departure and negative at its geometry. Neutral has no
            // listener, so it only closes the dialog.
            AlertDialog alertDialog = new MaterialAlertDialogBuilder(this.uiContext)
                    .setTitle(R.string.ride_action_join_title)
                    .setPositiveButton(R.string.ride_action_join_start, (dialog, which) -> joinUserTripToBeginFromStart(currentPos, userTripItinerary))
                    .setNegativeButton(R.string.ride_action_join_nearest, (dialog, which) -> joinUserTripToBeginFromNearestPoint(currentPos, userTripItinerary))
                    .setNeutralButton(R.string.common_action_cancel, null)
                    .create();
            alertDialog.show();
            // Button colours are set after show() because AlertDialog creates its buttons only
            // when shown; before that getButton returns null.
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this.uiContext, R.color.primary_very_dark_gray));
            alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this.uiContext, R.color.primary_dark_gray));
        }
    }

    /**
     * Routes from the current position to the trip's departure point, then navigates that leg
     * followed by the trip. Every exit path dismisses the loader shown at the start.
     */
    public void joinUserTripToBeginFromStart(GeoAddress currentPos, Itinerary userTripItinerary) {
        displayLoader();

        ItineraryRequest.Builder builder = new ItineraryRequest.Builder()
                .waypoints(Arrays.asList(ItineraryWaypoints.fromGeoAddress(this.appContext, currentPos), userTripItinerary.getDeparture()))
                .transportModes(AvailableTransportModes.getAllowedTransportModes(this.appContext));

        // Bike settings are added only when bike mode is offered and a connected user with
        // parameters exists; otherwise the request goes out without them.
        if (AvailableTransportModes.isAvailable(this.appContext, TransportMode.BIKE) &&
                this.accountRepository.isAvailable() &&
                this.accountRepository.isUserConnected() &&
                this.accountRepository.getUser() != null) {

            User user = this.accountRepository.getUser();
            if (user.getParameters() != null) {
                builder.bikeType(user.getParameters().getBikeType());
                builder.bikeProfile(user.getParameters().getProfile());
            }
        }

        // When the request cannot be built, the loader shown above is dismissed.
        ItineraryRequest request;
        try {
            // Alternatives are turned off because only the first result is used below.
            request = builder
                    .alternatives(false)
                    .build();
        } catch (RequestBuilderException e) {
            ExceptionsHandler.handle(e);
            hideLoader();
            return;
        }
        // The callback may run after this method has returned; the loader stays up until success
        // or failure hides it.
        this.itineraryClient.loadItineraries(request, new ItineraryListCallback() {
            @Override
            public void success(List<Itinerary> itineraries) {
                if (itineraries.size() > 0) {
                    try {
                        NavigationRequest.Builder builder = new NavigationRequest.Builder();

                        // The first itinerary is the joining leg. Setting its next id to the trip
                        // links the two, and the builder gets the leg first, then the trip with
                        // its step.
                        Itinerary itinerary = itineraries.get(0);
                        itinerary.setNextItineraryId(userTripItinerary.getId());

                        builder.itinerary(itinerary);
                        builder.itineraryWithTripStep(userTripItinerary, userTripStep);

                        launchNavigation(builder.build());
                    } catch (NavigationRequestBuidlerException e) {
                        ExceptionsHandler.handle(e);
                    }
                } else {
                    // An empty result list counts as no route and shows the same warning as a
                    // failed request.
                    displayError();
                }
                // Runs after launchNavigation or displayError, including when building the
                // navigation request threw.
                hideLoader();
            }

            @Override
            public void failure() {
                hideLoader();
                displayError();
            }
        });
    }

    /**
     * Same flow as joinUserTripToBeginFromStart, but the target is the trip's whole geometry
     * rather than its departure point. Alternatives are left at the builder default.
     */
    public void joinUserTripToBeginFromNearestPoint(GeoAddress currentPos, Itinerary userTripItinerary) {
        displayLoader();

        ItineraryRequest.Builder builder = new ItineraryRequest.Builder()
                .generateItineraryToGeometry(ItineraryWaypoints.fromGeoAddress(this.appContext, currentPos), userTripItinerary.getGeometry())
                .transportModes(AvailableTransportModes.getAllowedTransportModes(this.appContext));

        if (AvailableTransportModes.isAvailable(this.appContext, TransportMode.BIKE) &&
                this.accountRepository.isAvailable() &&
                this.accountRepository.isUserConnected() &&
                this.accountRepository.getUser() != null) {

            User user = this.accountRepository.getUser();
            if (user.getParameters() != null) {
                builder.bikeType(user.getParameters().getBikeType());
                builder.bikeProfile(user.getParameters().getProfile());
            }
        }

        ItineraryRequest request;
        try {
            request = builder.build();
        } catch (RequestBuilderException e) {
            ExceptionsHandler.handle(e);
            hideLoader();
            return;
        }

        this.itineraryClient.loadItineraries(request, new ItineraryListCallback() {
            @Override
            public void success(List<Itinerary> itineraries) {
                if (itineraries.size() > 0) {
                    try {
                        NavigationRequest.Builder builder = new NavigationRequest.Builder();

                        Itinerary itinerary = itineraries.get(0);
                        // As in the start variant, the leg is chained ahead of the trip so
                        // navigation continues into it.
                        itinerary.setNextItineraryId(userTripItinerary.getId());

                        builder.itinerary(itinerary);
                        builder.itineraryWithTripStep(userTripItinerary, userTripStep);

                        launchNavigation(builder.build());
                    } catch (NavigationRequestBuidlerException e) {
                        ExceptionsHandler.handle(e);
                    }
                } else {
                    displayError();
                }
                hideLoader();
            }

            @Override
            public void failure() {
                hideLoader();
                displayError();
            }
        });

    }

    /**
     * Single hand-off to NavigationRequestManager for both the direct path and the joined paths.
     */
    public void launchNavigation(NavigationRequest request) {
        this.navigationRequestManager.start(request);
    }

    /**
     * Keeps the dialog in loader so hideLoader can dismiss it later.
     */
    public void displayLoader() {
        this.loader = Dialogs.loader(this.uiContext);
    }

    public void displayError() {
        this.toastManager.warn(R.string.itinerary_feedback_noResult);
    }


    /**
     * Dismisses the dialog last stored by displayLoader.
     */
    @Override
    public void hideLoader() {
        Dialogs.dismiss(this.loader);
    }

    /**
     * Replaces all shown data with that of the given step: it resets first, then loads from local
     * storage and displays. A null step makes getSavedItineraryId throw, which ExceptionsHandler
     * receives after reset has already cleared the previous step.
     */
    public void setUserTripStep(UserTripStep userTripStep) {
        try {
            reset();

            this.userTripStep = userTripStep;

            // The saved itinerary is looked up by the step's id as a string. When it is absent,
            // itinerary stays null, so display hides the header and elevations.
            this.savedItinerary = this.localSavedItineraryDataSource.get(String.valueOf(this.userTripStep.getSavedItineraryId()));

            if (this.savedItinerary!= null) {
                this.itinerary = this.savedItinerary.getItinerary();
            }

            if(userTripStep.getItineraryPoiAnnotations() != null) {
                this.poiAnnotations = this.localUserTripDataSource.getPoiAnnotations(userTripStep.getItineraryPoiAnnotations());
            }

            // An id of 0 is accepted and any negative id means no accommodation. The single id is
            // wrapped in an IdList because getPoiAnnotations takes a list.
            if(userTripStep.getArrivalAccommodationId() >= 0) {
                IdList idList = new IdList();
                idList.add(userTripStep.getArrivalAccommodationId());

                this.poiAnnotationAccommodations = this.localUserTripDataSource.getPoiAnnotations(idList);
                // Each loaded annotation is flagged as an accommodation before display binds it.
                for(UserPoiAnnotation pa : poiAnnotationAccommodations){
                    pa.setAccommodation(true);
                }
            }

            display();
        } catch (Exception e){
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Clears the step, the itineraries and the annotation lists. The lists are emptied in place,
     * not set to null, so a following step without annotations leaves them empty and display still
     * passes its first check.
     */
    public void reset() {
        this.userTripStep = null;
        this.itinerary = null;
        this.savedItinerary = null;

        if(this.poiAnnotations != null) {
            this.poiAnnotations.clear();
        }

        if(this.poiAnnotationAccommodations != null) {
            this.poiAnnotationAccommodations.clear();
        }

    }

}
