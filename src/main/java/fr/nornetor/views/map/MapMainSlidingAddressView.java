/*
 * Shows a map address or a saved user place in a sliding panel, with a header and a row of
 * actions. The fields address and userPlace hold the shared state: setAddress, setUserPlace, reset
 * and the favorite callbacks change them, and all but reset then call display. display redraws the
 * header, may start a background lookup for a matching saved place, and rebinds the actions. The
 * lookup reports back through onUserPlaceRecognized, which stores the match and calls display
 * again. The route actions build an itinerary request from the address and the device position and
 * post it on the bus; the favorite action adds or removes the place on the server and posts a
 * refresh event.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.ItineraryWaypoints;
import fr.nornetor.core.utils.SocialUtils;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.map.events.ForceRefreshUserPlacesEvent;
import fr.nornetor.views.map.events.ShowItineraryFlyoverEvent;
import fr.nornetor.views.map.slideupviews.SlideUpItinerariesActionsView;
import fr.nornetor.views.map.slideupviews.SlideUpMultipleTitleHeaderView;
import fr.nornetor.views.map.slideupviews.models.SlideUpAction;
import fr.nornetor.views.map.tasks.UserPlaceRecognitionTask;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.Arrays;

import javax.inject.Inject;

@EView
@AndroidEntryPoint
public class MapMainSlidingAddressView extends Hilt_MapMainSlidingAddressView implements UserPlaceRecognitionTask.Listner {

    /*
    VIEWS
     */

    @ViewById
    protected SlideUpMultipleTitleHeaderView viewHeader;

    /**
     * display also uses this field as its readiness check: while it is null the views are not
     * bound and display returns at once.
     */
    @ViewById
    protected SlideUpItinerariesActionsView viewActions;

    /*
    EXTRAS
     */

    public GeoAddress address;

    /**
     * This is the saved place matching address, or null when the address is not a favorite.
     * Whether it is set decides the header mode, whether a lookup starts, and whether the favorite
     * action adds or removes.
     */
    public UserPlace userPlace;

    /**
     * display reads the base_data_loaded flag from here, and that flag gates the local place
     * lookup.
     */
    @Inject
    protected SharedPreferencesRepository prefs;

    @Inject
    protected RemoteReverseGeocodingDataSource remoteReverseGeocodingDataSource;

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected AccountRepository accountRepository;

    /**
     * The recognition task searches this source on a pool thread to match the current address
     * against saved places.
     */
    @Inject
    protected LocalUserPlaceDataSource localUserPlaceDataSource;

    @Inject
    protected UserPlaceRepository userPlaceRepository;

    /**
     * This source performs the server calls for adding and removing a favorite.
     */
    @Inject
    protected RemoteUserPlaceDataSource remoteUserPlaceDataSource;

    @Inject
    protected AnalyticsTracker analytics;

    /*
    CONSTRUCTORS
     */

    public MapMainSlidingAddressView(Context context) {
        super(context);
    }

    public MapMainSlidingAddressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MapMainSlidingAddressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*
    ANDROID
     */

    @AfterViews
    public void init() {
        // display is skipped when the view is rendered in a layout editor preview.
        if (!isInEditMode()) {
            display();
        }
    }

    /*
    UTILS
     */

    @UiThread
    public void display() {
        // There is nothing to show until the views are bound and an address is set. setAddress may
        // run before inflation; the init call that follows binding then catches up.
        if (null == viewActions || null == address) {
            return;
        }

        // A known saved place gets its own header; otherwise the raw address is shown. Both modes
        // receive handleFavorite, so the header's favorite control toggles the same state.
        if (null != userPlace) {
            viewHeader.setUserPlace(userPlace, handleFavorite);
        } else {
            viewHeader.setGeoAddress(address, handleFavorite);
        }

        // Try and identify a user place with this address
        if (null == userPlace && prefs.getBoolean("base_data_loaded")) {
            // The lookup starts only when no place is known yet and local data has been loaded. It
            // runs on AsyncTask's shared thread pool rather than the serial default, and its
            // result arrives in onUserPlaceRecognized.
            new UserPlaceRecognitionTask(localUserPlaceDataSource, this)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, address);
        }

        // The two route actions are rebound on every display, including after a favorite change or
        // a recognition.
        viewActions.setActions(itineraryFromHere, navigateToGeoAddress);
    }

    /**
     * The recognition task calls this with the matched place. It is stored before display is
     * called, so the header switches to place mode and display starts no further lookup.
     */
    @Override
    public void onUserPlaceRecognized(UserPlace userPlace) {
        this.userPlace = userPlace;

        display();
    }

    /*
    ACTIONS
     */

    public SlideUpAction.Callback itineraryFromHere = new SlideUpAction.Callback() {
        @Override
        public void onActionClicked() {
            // The waypoints are listed with the address first and the position second, the reverse
            // of the order used in navigateToGeoAddress.
            Waypoint destination = ItineraryWaypoints.fromGeoAddress(appContext, address);
            // The source starts as GeoAddress.currentLocation() and is replaced by the manager's
            // actual position when one is available.
            Waypoint source = ItineraryWaypoints.fromGeoAddress(appContext, GeoAddress.Companion.currentLocation());

            if (geoLocationManager.hasGeoLocation()) {
                source = ItineraryWaypoints.fromGeoAddress(appContext, geoLocationManager.getCurrentLocationAsGeoAddress());
            }

            ItineraryRequest.Builder builder = new ItineraryRequest.Builder().waypoints(Arrays.asList(destination, source));

            // The request builder is posted unbuilt, so it is completed by whoever handles the
            // flyover event.
            bus.post(new ShowItineraryFlyoverEvent(builder));
        }
    };

    /**
     * Launch Android Share for the address
     */
    public SlideUpAction.Callback launchShare = new SlideUpAction.Callback() {
        @Override
        public void onActionClicked() {
            // Sharing requires a connection; without one the user is told, and nothing is shared.
            if (!Internet.isAvailable(appContext)) {
                Dialogs.notifyInternetNeeded(uiContext);
                return;
            }

            SocialUtils.launchShareAddress(uiContext, address, analytics);
        }
    };

    /**
     * Add or remove the address as a user favorite
     */
    public SlideUpAction.Callback handleFavorite = new SlideUpAction.Callback() {
        @Override
        public void onActionClicked() {
            // Both adding and removing go to the server, so the connection is checked before
            // anything else.
            if (!Internet.isAvailable(appContext)) {
                Dialogs.notifyInternetNeeded(uiContext);
                return;
            }
            // The account dialog gets a callback that reruns this whole action, so after signing
            // in the connection and account checks run again before continuing.
            if (false == accountRepository.isUserConnected()) {
                Dialogs.notifyAccountNeeded(uiContext, bus, method -> handleFavorite.onActionClicked());
                return;
            }

            if (null != userPlace) { // Remove the favorite
                // On success, userPlace is cleared before display, so the header falls back to
                // address mode. On failure the state is left unchanged and only an error toast is
                // shown.
                remoteUserPlaceDataSource.removeUserPlace(
                        userPlace,
                        new NornetorCallback<UserPlace>() {
                            @Override
                            public void onSuccess(UserPlace entity) {
                                userPlace = null;

                                display();

                                // Notify change
                                bus.post(new ForceRefreshUserPlacesEvent());
                            }

                            @Override
                            public void onFailure(ClientFailure failure) {
                                toastManager.error(R.string.common_error_unknown);
                            }
                        }
                );
            } else { // Add a favorite
                // A dialog asks the user for a title before anything is sent to the server.
                Dialogs.input(
                        uiContext,
                        appContext.getString(R.string.common_action_save),
                        "",
                        appContext.getString(R.string.common_hint_enterTitle),
                        "",
                        appContext.getString(R.string.common_action_validate), result -> {
                            // A null or empty entry stops the add, and no server call is made.
                            if (Strings.isNullOrEmpty(result)) {
                                return;
                            }

                            // The new place is built from the current address and given the typed
                            // title. The entity returned by the server, not this local object,
                            // becomes userPlace.
                            UserPlace newUserPlace = UserPlace.Companion.fromGeoAddress(address);
                            newUserPlace.setTitle(result);

                            remoteUserPlaceDataSource.addUserPlace(
                                    newUserPlace,
                                    new NornetorCallback<UserPlace>() {
                                        @Override
                                        public void onSuccess(UserPlace entity) {
                                            userPlace = entity;

                                            display();

                                            // Notify change
                                            bus.post(new ForceRefreshUserPlacesEvent());
                                        }

                                        @Override
                                        public void onFailure(ClientFailure failure) {
                                            // Unlike the remove path, this failure is also passed
                                            // to the exception handler before the toast is shown.
                                            ExceptionsHandler.handle(failure.toException());
                                            toastManager.error(R.string.common_error_unknown);
                                        }
                                    }
                            );
                        }
                );
            }
        }
    };

    public SlideUpAction.Callback navigateToGeoAddress = new SlideUpAction.Callback() {
        @Override
        public void onActionClicked() {
            // The action does nothing if it fires after reset has cleared the address.
            if (null == address) {
                return;
            }

            Waypoint destination = ItineraryWaypoints.fromGeoAddress(appContext, address);
            Waypoint source = ItineraryWaypoints.fromGeoAddress(appContext, GeoAddress.Companion.currentLocation());

            if (geoLocationManager.hasGeoLocation()) {
                source = ItineraryWaypoints.fromGeoAddress(appContext, geoLocationManager.getCurrentLocationAsGeoAddress());
            }

            // The waypoints are ordered position first, address second.
            ItineraryRequest.Builder builder = new ItineraryRequest.Builder().waypoints(Arrays.asList(source, destination));

            bus.post(new ShowItineraryFlyoverEvent(builder));
        }
    };

    /*
    GETTERS - SETTERS
     */

    public void setAddress(GeoAddress address) {
        // userPlace is cleared, so display shows the raw address and may start a fresh recognition
        // for it.
        this.address = address;
        this.userPlace = null;

        display();
    }

    public void setUserPlace(UserPlace userPlace) {
        // The address is derived from the place, so the argument must be non-null. Because both
        // fields are set, display shows place mode and starts no lookup.
        this.address = userPlace.toGeoAddress();
        this.userPlace = userPlace;

        display();
    }

    public GeoAddress getAddress() {
        return address;
    }

    /**
     * reset clears the state without calling display. viewActions is used without a null check, so
     * call this only after the views are bound.
     */
    public void reset() {
        this.address = null;
        this.userPlace = null;

        viewActions.reset();

        if (null != viewHeader) {
            viewHeader.reset();
        }
    }

}
