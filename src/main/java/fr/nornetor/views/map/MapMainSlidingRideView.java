/*
 * Shows a ride's details in a slide-up map panel and starts navigation along that ride. setRide
 * stores the ride, reads its favorite flag from local storage and calls init. init fills the
 * description and website rows, then load reads the ride's POIs and its saved A-to-B itinerary
 * locally, and display binds the header, steps or POIs, photos, elevation and favorite button.
 * Starting a ride goes through the bus: onLetsGoClicked posts an OnFabRideClickedEvent that
 * goToRide handles by picking a direction, trimming the saved itinerary, and either navigating
 * directly when the user is near it or requesting an approach route first. The ride, favorite
 * flag, POI list and loader dialog are shared fields that reset clears.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItineraryInstructionType;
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
import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.UserRide;
import fr.nornetor.core.rides.repositories.datasources.local.LocalUserRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteUserRideDataSource;
import fr.nornetor.core.user.User;
import fr.nornetor.core.utils.AvailableTransportModes;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.ItineraryWaypoints;
import fr.nornetor.core.utils.PoiCategoryCodes;
import fr.nornetor.core.utils.SocialUtils;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.Urls;
import fr.nornetor.core.utils.permissions.LocationPermissionsUtils;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.events.ShowRootPlusFragmentEvent;
import fr.nornetor.views.events.floatingactionbutton.OnFabRideClickedEvent;
import fr.nornetor.views.explore.ComposeExploreFragment;
import fr.nornetor.views.map.events.CancelItineraryEvent;
import fr.nornetor.views.map.slideupviews.SlideUpDescriptionView;
import fr.nornetor.views.map.slideupviews.SlideUpElevationView;
import fr.nornetor.views.map.slideupviews.SlideUpPhotoListView;
import fr.nornetor.views.map.slideupviews.SlideUpPoiListView;
import fr.nornetor.views.map.slideupviews.SlideUpRideHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpRideStepListView;
import fr.nornetor.views.map.slideupviews.SlideUpSecondaryInformationListView;
import fr.nornetor.views.map.slideupviews.models.SlideUpSecondaryInformation;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapMainSlidingRideView extends Hilt_MapMainSlidingRideView {

    /**
     * Section title above the description and photos, shown when the ride has either a description
     * or photos.
     */
    protected TextView txtDescriptionTitle;

    /**
     * Sub-views of the panel; display toggles their visibility and binds data, and reset clears
     * each one that is non-null.
     */
    protected SlideUpRideHeaderView viewHeader;
    protected SlideUpDescriptionView viewDescription;
    protected SlideUpPhotoListView viewPhotoList;
    protected SlideUpSecondaryInformationListView viewSecondaryInformations;
    protected SlideUpElevationView viewElevations;
    protected SlideUpPoiListView viewPoiList;
    protected SlideUpRideStepListView viewRideStepList;

    /**
     * Icon and label switch between "favorites" and "add to favorites" according to isFavorite
     * each time display runs.
     */
    protected MaterialButton btnAddFavorite;

    @Inject
    protected ToastManager toastManager;

    @Inject
    protected AccountRepository accountRepository;
    @Inject
    protected AnalyticsTracker analytics;

    @Inject
    protected NavigationRequestManager navigationRequestManager;
    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected RemoteUserRideDataSource remoteUserRideDataSource;

    @Inject
    protected LocalPoiDataSource localPoiDataSource;

    @Inject
    protected LocalUserRideDataSource localUserRideDataSource;

    @Inject
    protected LocalSavedItineraryDataSource localSavedItineraryDataSource;

    @Inject
    protected ItineraryClient itineraryClient;

    /**
     * Ride currently shown; null before setRide and after reset, and init, display and goToRide
     * return early on null.
     */
    public Ride ride;
    /**
     * Loaded from the local user-ride store in setRide and flipped only after a remote add or
     * remove succeeds.
     */
    public boolean isFavorite;
    /**
     * Loading dialog for itinerary requests, set by displayLoader and dismissed by hideLoader and
     * reset; onFavoriteClicked uses its own local dialog instead.
     */
    public AlertDialog loader;
    /**
     * Raw list of the ride's to-do/to-see POIs, refilled by each load and handed to display as the
     * POI list.
     */
    public List ridePois;

    /**
     * The three standard View constructors, delegating unchanged to the generated superclass.
     */
    public MapMainSlidingRideView(Context context) {
        super(context);
    }

    public MapMainSlidingRideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapMainSlidingRideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * Refreshes the static parts of the panel, then calls load for the itinerary-backed parts; it
     * is rerun after a favorite toggle so the button label is redrawn.
     */
    public void init() {
        if (ride == null) {
            return;
        }

        // shown records whether a description was displayed so the section title also appears for
        // a ride that has photos but no text.
        boolean shown = false;
        if (!Strings.isNullOrEmpty(ride.getDescription())) {
            viewDescription.setVisibility(VISIBLE);
            viewDescription.setDescription(ride.getDescription());
            shown = true;
        } else {
            viewDescription.setVisibility(GONE);
        }
        if (shown || ride.hasPhoto()) {
            txtDescriptionTitle.setVisibility(VISIBLE);
        } else {
            txtDescriptionTitle.setVisibility(GONE);
        }

        // Cleared first so repeated init calls do not stack duplicate website rows.
        viewSecondaryInformations.clear();
        viewSecondaryInformations.setVisibility(Strings.isNullOrEmpty(ride.getUrlDetails()) ? GONE : VISIBLE);
        if (!Strings.isNullOrEmpty(ride.getUrlDetails())) {
            viewSecondaryInformations.addWebsite(appContext.getString(R.string.common_action_moreInfo), showWebsite);
        }

        load();
    }

    /**
     * Synchronized on the view so two overlapping loads do not interleave their writes to ridePois
     * and the display calls; it dereferences ride and so relies on the caller's null check.
     */
    public void load() {
        synchronized (this) {

            // Keeps only the ride's POIs that fall in the TO_DO_TO_SEE category.
            ridePois = localPoiDataSource.getFromIdsAndCategoryCode(ride.getPois(), PoiCategoryCodes.Code.TO_DO_TO_SEE);

            // Only the A-to-B route is read for display; a missing saved itinerary sends the user
            // back to the explore screen through displayError and reports the ride and route ids.
            SavedItinerary savedItinerary = localSavedItineraryDataSource.get(ride.getRouteAToB());
            if (savedItinerary != null) {
                Itinerary itinerary = savedItinerary.getItinerary();
                display(ridePois, itinerary);
            } else {
                displayError();
                ExceptionsHandler.handle(new Exception("Could not load ride saved itinerary #" + ride.getRouteAToB() + " of Ride #" + ride.getId()));
            }
        }
    }

    /**
     * Both lists are hidden first so at most one shows: explicit ride steps win over POIs, and
     * POIs show only when the ride has them and the loaded list is non-null and non-empty.
     */
    public void display(List<Poi> rideSteps, Itinerary itinerary) {
        if (ride == null) {
            return;
        }
        viewHeader.setRide(ride, itinerary);

        viewRideStepList.setVisibility(GONE);
        viewPoiList.setVisibility(GONE);
        if (ride.hasStep()) {
            viewRideStepList.setVisibility(VISIBLE);
            viewRideStepList.bind(ride.getSteps());
        } else if (ride.hasPoi() && rideSteps != null && !rideSteps.isEmpty()) {
            viewPoiList.setVisibility(VISIBLE);
            viewPoiList.bind(rideSteps);
        }

        if (ride.hasPhoto()) {
            viewPhotoList.setVisibility(VISIBLE);
            viewPhotoList.bind(ride.getPhotos());
        } else {
            viewPhotoList.setVisibility(GONE);
        }

        // The elevation profile is drawn from the same saved itinerary used for the header.
        viewElevations.setItinerary(itinerary, true);

        if (isFavorite) {
            this.btnAddFavorite.setIconResource(R.drawable.ic_ride_favorite);
            this.btnAddFavorite.setText(R.string.common_search_favorites);
        } else {
            this.btnAddFavorite.setIconResource(R.drawable.ic_ride_favorite_add);
            this.btnAddFavorite.setText(R.string.common_action_add_to_favorites);
        }
    }

    /**
     * Requires internet and a connected account before any remote call; each check shows its own
     * dialog and stops.
     */
    public void onFavoriteClicked() {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        if (!accountRepository.isUserConnected()) {
            Dialogs.notifyAccountNeeded(uiContext, bus);
            return;
        }

        // A local loader is used so this dialog stays independent of the itinerary loader field;
        // both callbacks dismiss it whether the call succeeds or fails.
        final AlertDialog loader = Dialogs.loader(uiContext);
        if (isFavorite) {
            remoteUserRideDataSource.removeUserRide(new UserRide(ride), new NornetorCallback<UserRide>() {
                @Override
                public void onSuccess(UserRide userRide) {
                    // The flag changes only on success, and init then re-renders the button from
                    // it; on failure the button keeps its previous state.
                    isFavorite = false;
                    init();
                    Dialogs.dismiss(loader);
                }

                @Override
                public void onFailure(ClientFailure failure) {
                    ExceptionsHandler.handle(failure.toException());
                    toastManager.error(R.string.common_error_unknown);
                    Dialogs.dismiss(loader);
                }
            });
        } else {
            remoteUserRideDataSource.addUserRide(new UserRide(ride), new NornetorCallback<UserRide>() {
                @Override
                public void onSuccess(UserRide userRide) {
                    isFavorite = true;
                    init();
                    Dialogs.dismiss(loader);
                }

                @Override
                public void onFailure(ClientFailure failure) {
                    ExceptionsHandler.handle(failure.toException());
                    toastManager.error(R.string.common_error_unknown);
                    Dialogs.dismiss(loader);
                }
            });
        }
    }

    // ClickListeners
    public SlideUpSecondaryInformation.Callback showWebsite = new SlideUpSecondaryInformation.Callback() {
        @Override
        public void onInformationClicked() {
            if (!Strings.isNullOrEmpty(ride.getUrlDetails())) {
                Urls.goTo(uiContext, ride.getUrlDetails());
            }
        }
    };

    /**
     * Posts the event that goToRide below subscribes to, so the launch logic runs through the bus
     * rather than being called directly.
     */
    public void onLetsGoClicked() {
        bus.post(new OnFabRideClickedEvent());
    }

    /**
     * ridePois is cleared when there was no previous ride or the id differs, so a new ride never
     * shows the old ride's POIs; the favorite state is read from local storage, not the server.
     */
    public void setRide(Ride ride) {
        if (this.ride == null || ride.getId() != this.ride.getId()) {
            this.ridePois = null;
        }
        this.ride = ride;
        this.isFavorite = localUserRideDataSource.isFavorite(ride.getId());
        init();
    }

    public void onShareRideClicked() {
        SocialUtils.launchShareRide(uiContext, ride, analytics);
    }

    /**
     * Handles the FAB event: returns on no ride, asks for missing location permissions first, then
     * resolves which saved route to navigate.
     */
    @Subscribe
    public void goToRide(OnFabRideClickedEvent event) {
        if (ride == null) {
            return;
        }

        // The permission request fragment is shown instead of navigating, and nothing else happens
        // until the user triggers the event again.
        if (LocationPermissionsUtils.isMissingPermission(appContext)) {
            bus.post(new ShowFragmentEvent(
                    RequestPermissionsMainFragment_.builder().requestPermissions(LocationPermissionsUtils.getMissingPermissions(appContext)).build()
            ));
            return;
        }

        // hasFirst and hasLast mean the ride stores an A-to-B and a B-to-A route id; when neither
        // exists the method ends without any feedback.
        boolean hasFirst = !Strings.isNullOrEmpty(ride.getRouteAToB());
        boolean hasLast = !Strings.isNullOrEmpty(ride.getRouteBToA());

        if (hasFirst && hasLast) {
            // Missing endpoint titles are written back into the ride with departure/arrival
            // defaults so the direction labels are never blank.
            if (Strings.isNullOrEmpty(ride.getGeoPointATitle())) {
                ride.setGeoPointATitle(appContext.getString(R.string.common_departure));
            }
            if (Strings.isNullOrEmpty(ride.getGeoPointBTitle())) {
                ride.setGeoPointBTitle(appContext.getString(R.string.common_arrival));
            }
            String[] items = new String[2];
            items[0] = ride.getGeoPointATitle() + " - > " + ride.getGeoPointBTitle();
            items[1] = ride.getGeoPointBTitle() + " -> " + ride.getGeoPointATitle();
            // Item 0 (A to B) is preselected; choosing index 1 loads the B-to-A route, and any
            // other choice loads A-to-B.
            Dialogs.select(uiContext, appContext.getString(R.string.navigation_itinerary_alert_whichDirection), items, 0, which -> {
                if (which == 1) {
                    // InverseItinerary
                    fetchAndGoToRideItinerary(localSavedItineraryDataSource.get(ride.getRouteBToA()));
                } else {
                    fetchAndGoToRideItinerary(localSavedItineraryDataSource.get(ride.getRouteAToB()));
                }
            });
        } else if (hasFirst) {
            fetchAndGoToRideItinerary(localSavedItineraryDataSource.get(ride.getRouteAToB()));
        } else if (hasLast) {
            fetchAndGoToRideItinerary(localSavedItineraryDataSource.get(ride.getRouteBToA()));
        }
    }

    /**
     * Turns a saved itinerary into a ride itinerary and hands it on; a null saved entry, a
     * deserialization failure, or a failure or null result from preparation each ends with an
     * error toast.
     */
    public void fetchAndGoToRideItinerary(SavedItinerary savedItinerary) {
        if (savedItinerary != null) {
            Itinerary itinerary;
            try {
                itinerary = savedItinerary.getItinerary();
            } catch (Exception e) {
                ExceptionsHandler.handle(e, "could not deserialize ride's savedItinerary #" + savedItinerary.getId());
                toastManager.error(R.string.common_error_unknown);
                return;
            }
            Itinerary gotoItinerary = null;
            // prepareRideItinerary throws on an itinerary without waypoints (get(0) on an empty
            // list), which is caught here and reported with the saved id.
            try {
                gotoItinerary = prepareRideItinerary(itinerary);
            } catch (Exception e) {
                ExceptionsHandler.handle(e, "could not prepare ride itinerary #" + savedItinerary.getId());
            }
            if (gotoItinerary == null) {
                toastManager.error(R.string.common_error_unknown);
                return;
            }
            launchNavigationOrCalculateItineraryToRide(gotoItinerary);
        } else {
            toastManager.warn(R.string.common_error_unknown);
        }
    }

    /**
     * Needs a known current position; without one the user is warned and nothing starts.
     */
    public void launchNavigationOrCalculateItineraryToRide(Itinerary gotoItinerary) {
        GeoAddress located = geoLocationManager.getCurrentLocationAsGeoAddress();
        if (located == null) {
            toastManager.warn(R.string.device_gps_alert_locationUnknown_description);
            return;
        }

        // When distanceTo from the position to the ride itinerary is under 30, navigation starts
        // on the ride itself; otherwise an approach route is offered.
        if (ItineraryExtensionsKt.distanceTo(gotoItinerary, located.toGeoPoint()) < 30) {
            try {
                NavigationRequest.Builder builder = new NavigationRequest.Builder();
                builder.itineraryWithRide(gotoItinerary, ride);
                launchNavigation(builder.build());
            } catch (NavigationRequestBuidlerException e) {
                ExceptionsHandler.handle(e);
            }
        } else {
            calculateItineraryToRideItinerary(located, gotoItinerary);
        }
    }

    /**
     * Mutates and returns the same itinerary: waypoints shrink to the first and last, e.g. A, V1,
     * V2, B becomes A, B, and a single waypoint W becomes W, W.
     */
    public Itinerary prepareRideItinerary(Itinerary itinerary) {
        ArrayList<Waypoint> waypoints = new ArrayList<Waypoint>();
        waypoints.add(itinerary.getWaypoints().get(0));
        waypoints.add(itinerary.getWaypoints().get(itinerary.getWaypoints().size() - 1));
        itinerary.setWaypoints(waypoints);
        for (ItinerarySection section : itinerary.getSections()) {
            // An explicit iterator is used because removing through it is the supported way to
            // delete while looping; removing from the list inside a for-each would throw
            // ConcurrentModificationException.
            for (Iterator<ItineraryInstruction> iterator = section.getInstructions().iterator(); iterator.hasNext();) {
                ItineraryInstruction instruction = iterator.next();
                if (instruction.getType() == ItineraryInstructionType.REACH_VIA_LOCATION) {
                    // Drop the instructions about reaching intermediate via locations
                    iterator.remove();
                }
            }
        }
        return itinerary;
    }

    /**
     * Without internet no approach route can be computed, so the user is only told they are too
     * far to start, with the same string as title and message.
     */
    public void calculateItineraryToRideItinerary(final GeoAddress located, final Itinerary gotoItinerary) {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notify(uiContext, appContext.getString(R.string.navigation_feedback_tooFarToStart), appContext.getString(R.string.navigation_feedback_tooFarToStart));
            return;
        }
        // Positive joins at the ride's departure, negative joins at the nearest point of the
        // ride's geometry, and neutral has no listener, so it only closes the dialog.
        AlertDialog dialog = new MaterialAlertDialogBuilder(uiContext)
                .setTitle(R.string.ride_action_join_title)
                .setPositiveButton(R.string.ride_action_join_start, (d, w) -> {
                    joinRideToBeginFromStart(located, gotoItinerary);
                })
                .setNegativeButton(R.string.ride_action_join_nearest, (d, w) -> {
                    joinRideToBeginFromNearestPoint(located, gotoItinerary);
                })
                .setNeutralButton(R.string.common_action_cancel, null)
                .create();
        dialog.show();

        // Specifying colors
        Button nearestPoint = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        nearestPoint.setTextColor(ContextCompat.getColor(uiContext, R.color.primary_very_dark_gray));

        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        cancel.setTextColor(ContextCompat.getColor(uiContext, R.color.primary_dark_gray));
    }

    /**
     * Shows the loader, then requests a route from the current position to the ride's departure
     * using the allowed transport modes.
     */
    public void joinRideToBeginFromStart(GeoAddress located, final Itinerary gotoItinerary) {
        displayLoader();

        ItineraryRequest.Builder builder = new ItineraryRequest.Builder()
                .waypoints(Arrays.asList(ItineraryWaypoints.fromGeoAddress(appContext, located), gotoItinerary.getDeparture()))
                .transportModes(AvailableTransportModes.getAllowedTransportModes(appContext));


        // Bike type and profile are added only when biking is available and a connected account
        // has a user with parameters; otherwise the request uses defaults.
        if (AvailableTransportModes.isAvailable(appContext, TransportMode.BIKE)
                && accountRepository.isAvailable()
                && accountRepository.isUserConnected()
                && accountRepository.getUser() != null) {
            User user = accountRepository.getUser();
            if (user.getParameters() != null) {
                builder.bikeType(user.getParameters().getBikeType());
                builder.bikeProfile(user.getParameters().getProfile());
            }
        }

        // A build failure is reported and the loader hidden so the screen is not left blocked.
        ItineraryRequest request = null;
        try {
            request = builder.build();
        } catch (RequestBuilderException e) {
            ExceptionsHandler.handle(e);
            hideLoader();
            return;
        }

        itineraryClient.loadItineraries(request, new ItineraryListCallback() {
            @Override
            public void success(List<Itinerary> itineraries) {
                // The first result is the approach route; setNextItineraryId chains it to the ride
                // itinerary so navigation can continue onto the ride after arrival.
                if (!itineraries.isEmpty()) {
                    try {
                        NavigationRequest.Builder builder = new NavigationRequest.Builder();
                        Itinerary toRide = itineraries.get(0);
                        toRide.setNextItineraryId(gotoItinerary.getId());
                        builder.itinerary(toRide);
                        builder.itineraryWithRide(gotoItinerary, ride);
                        launchNavigation(builder.build());
                    } catch (NavigationRequestBuidlerException e) {
                        ExceptionsHandler.handle(e);
                    }
                } else {
                    // An empty result list is treated like a failure and sends the user back to
                    // explore; the loader is hidden on every success path afterwards.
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
     * Same flow as joinRideToBeginFromStart, except the request targets the ride's whole geometry,
     * so the route ends at whichever point of the ride the routing finds, not necessarily its
     * departure.
     */
    public void joinRideToBeginFromNearestPoint(GeoAddress located, final Itinerary gotoItinerary) {
        displayLoader();

        ItineraryRequest.Builder builder = new ItineraryRequest.Builder()
                .generateItineraryToGeometry(ItineraryWaypoints.fromGeoAddress(appContext, located), gotoItinerary.getGeometry())
                .transportModes(AvailableTransportModes.getAllowedTransportModes(appContext));


        if (AvailableTransportModes.isAvailable(appContext, TransportMode.BIKE)
                && accountRepository.isAvailable()
                && accountRepository.isUserConnected()
                && accountRepository.getUser() != null) {
            User user = accountRepository.getUser();
            if (user.getParameters() != null) {
                builder.bikeType(user.getParameters().getBikeType());
                builder.bikeProfile(user.getParameters().getProfile());
            }
        }

        ItineraryRequest request = null;
        try {
            request = builder.build();
        } catch (RequestBuilderException e) {
            ExceptionsHandler.handle(e);
            hideLoader();
            return;
        }

        itineraryClient.loadItineraries(request, new ItineraryListCallback() {
            @Override
            public void success(List<Itinerary> itineraries) {
                if (itineraries.size() > 0) {
                    try {
                        NavigationRequest.Builder builder = new NavigationRequest.Builder();
                        Itinerary toRide = itineraries.get(0);
                        toRide.setNextItineraryId(gotoItinerary.getId());
                        builder.itinerary(toRide);
                        builder.itineraryWithRide(gotoItinerary, ride);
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
     * Single exit point for every navigation start in this class.
     */
    public void launchNavigation(NavigationRequest request) {
        navigationRequestManager.start(request);
    }

    /**
     * Overwrites the loader field, so hideLoader dismisses only the most recently shown loader.
     */
    public void displayLoader() {
        loader = Dialogs.loader(uiContext);
    }

    /**
     * Cancels any pending itinerary, puts the explore screen back as root plus, and warns that no
     * result was found; used for both missing saved itineraries and failed routing.
     */
    public void displayError() {
        bus.post(new CancelItineraryEvent());
        bus.post(new ShowRootPlusFragmentEvent(new ComposeExploreFragment()));
        toastManager.warn(R.string.itinerary_feedback_noResult);
    }

    @Override
    public void hideLoader() {
        Dialogs.dismiss(loader);
    }

    /**
     * Clears ride state and the loader; each sub-view is null-checked so reset does not fail when
     * a view has not been assigned.
     */
    public void reset() {
        ride = null;
        ridePois = null;
        Dialogs.dismiss(loader);
        loader = null;
        if (viewPhotoList != null) {
            viewPhotoList.reset();
        }
        if (viewDescription != null) {
            viewDescription.reset();;
        }
        if (viewRideStepList != null) {
            viewRideStepList.reset();
        }
        if (viewHeader != null) {
            viewHeader.reset();
        }
        if (viewPoiList != null) {
            viewPoiList.reset();
        }
        if (viewElevations != null) {
            viewElevations.reset();
        }
    }
}
