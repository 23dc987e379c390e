/*
 * Shows home and work shortcuts and a favorites entry, filled from the locally stored home and
 * work places. display() binds each shortcut. A saved place goes into the view tag, with a
 * listener that posts an itinerary from the current position to that place. A missing place stores
 * its UserPlaceType instead, with a listener that opens an address search and saves the chosen
 * address remotely. Hilt fills the injected fields during construction, and AndroidAnnotations
 * binds the views before init() runs.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.userplaces.UserPlaceType;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.ItineraryWaypoints;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.events.ShowRootPlusFragmentEvent;
import fr.nornetor.views.map.events.OnAddressSelectedEvent;
import fr.nornetor.views.map.events.ShowItineraryFlyoverEvent;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.Arrays;

import javax.inject.Inject;

@EViewGroup(R.layout.view_menuslideup_home_work_favorite)
@AndroidEntryPoint
public class MenuSlideupHomeWorkFavoriteView extends Hilt_MenuSlideupHomeWorkFavoriteView {
    @Inject
    protected GeoLocationManager geoLocationManager;
    @Inject
    protected RemoteUserPlaceDataSource remoteUserPlaceDataSource;
    @Inject
    protected LocalUserPlaceDataSource localUserPlaceDataSource;
    @Inject
    protected AccountRepository accountRepository;
    /**
     * Null until the layout is bound; display() treats it as the sign that the views exist.
     */
    @ViewById
    protected View layFavoriteHome;
    @ViewById
    protected View layFavoriteWork;
    @ViewById
    protected TextView txtFavorites;

    public MenuSlideupHomeWorkFavoriteView(Context context) {
        super(context);
    }

    public MenuSlideupHomeWorkFavoriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuSlideupHomeWorkFavoriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @AfterViews
    public void init(){
        // Reads only the local source; either place may be null, and display() handles that case.
        UserPlace home = localUserPlaceDataSource.getHome();
        UserPlace work = localUserPlaceDataSource.getWork();
        display(home, work);
    }

    /**
     * Nothing in this class calls this; a caller must invoke it to refresh the shortcuts after
     * places change.
     */
    public void onResume() {
        UserPlace home = localUserPlaceDataSource.getHome();
        UserPlace work = localUserPlaceDataSource.getWork();
        display(home, work);
    }

    @Click(R.id.layFavorite)
    public void favoriteClick() {
        // Opens the full favorites list on top of the root fragment.
        bus.post(new ShowRootPlusFragmentEvent(FavoritesFragment_.builder().build()));
    }

    @UiThread
    public void display(@Nullable UserPlace home, @Nullable UserPlace work) {
        // Skips all binding until the views are bound. onViewChanged() binds the work layout and
        // the text together with this one.
        if(layFavoriteHome != null){
            // Both the quantity and the format argument are the constant 10, so the plural form
            // chosen is the one for 10.
            txtFavorites.setText(appContext.getResources().getQuantityString(R.plurals.common_favorite_android, 10, 10));
            if (home == null) {
                // The tag's type is what each listener relies on: a UserPlaceType for an empty
                // slot and a UserPlace for a saved one. Each listener casts the tag to its own
                // type.
                layFavoriteHome.setTag(UserPlaceType.HOME);
                layFavoriteHome.setOnClickListener(onAddPlaceClickListener);
            } else {
                layFavoriteHome.setTag(home);
                layFavoriteHome.setOnClickListener(onAddressSelectedListener);
            }

            if (work == null) {
                layFavoriteWork.setTag(UserPlaceType.WORK);
                layFavoriteWork.setOnClickListener(onAddPlaceClickListener);
            } else {
                layFavoriteWork.setTag(work);
                layFavoriteWork.setOnClickListener(onAddressSelectedListener);
            }
        }
    }

    /**
     * Builds a two-waypoint trip: the device position when geoLocationManager has one, otherwise
     * the generic current-location address, followed by the tapped place.
     */
    public View.OnClickListener onAddressSelectedListener = v -> {
        UserPlace userPlace = (UserPlace)v.getTag();
        // This is computed on every tap, even when a real position exists, since the ternary below
        // only chooses between the two.
        Waypoint current = ItineraryWaypoints.fromGeoAddress(appContext, GeoAddress.Companion.currentLocation());
        Waypoint currentLocation = geoLocationManager.hasGeoLocation() ?
                ItineraryWaypoints.fromGeoAddress(appContext, geoLocationManager.getCurrentLocationAsGeoAddress())
                : current;
        Waypoint waypointSelected = ItineraryWaypoints.fromGeoAddress(appContext, userPlace.toGeoAddress());

        Waypoint[] wp = {currentLocation, waypointSelected};
        ItineraryRequest.Builder tripOptionsBuilder = new ItineraryRequest.Builder().waypoints(Arrays.asList(wp));
        bus.post(new ShowItineraryFlyoverEvent(tripOptionsBuilder));
    };

    public View.OnClickListener onAddPlaceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserPlaceType userPlaceType = (UserPlaceType)v.getTag();

            // Logged-out users get the account prompt. The callback passed to it runs this same
            // listener again with the same view.
            if (!accountRepository.isUserConnected()) {
                Dialogs.notifyAccountNeeded(uiContext, bus, method -> onAddPlaceClickListener.onClick(v));
                return;
            }
            SearchGeoAddressOnMapFragment searchGeoAddressOnMapFragment = SearchGeoAddressOnMapFragment_
                    .builder()
                    .needTitle(false)
                    .build();
            // Runs when an address is picked. The address becomes a UserPlace, is titled by type
            // and is saved. A type other than HOME or WORK keeps whatever title fromGeoAddress
            // gave it.
            searchGeoAddressOnMapFragment.setListener(address -> {
                UserPlace userPlace = UserPlace.Companion.fromGeoAddress(address);
                switch (userPlaceType) {
                    case HOME:
                        userPlace.setTitle(appContext.getString(R.string.poi_userPlace_home));
                        break;
                    case WORK:
                        userPlace.setTitle(appContext.getString(R.string.poi_userPlace_work));
                        break;
                }
                userPlace.setType(userPlaceType);
                saveUserPlace(userPlace);
            });
            bus.post(new ShowFragmentEvent(searchGeoAddressOnMapFragment));
        }
    };

    @UiThread
    public void saveUserPlace(UserPlace userPlace) {
        // On success, the local userPlace is posted as the selected address; the server's result
        // is not used.
        remoteUserPlaceDataSource.addUserPlace(userPlace, new NornetorCallback<UserPlace>() {
            @Override
            public void onSuccess(UserPlace result) {
                bus.post(new OnAddressSelectedEvent(userPlace.toGeoAddress()));
            }

            @Override
            public void onFailure(ClientFailure clientFailure) {
                // The failure is reported and a generic message is shown. Nothing is retried, and
                // the slot keeps its add listener.
                ExceptionsHandler.handle(clientFailure.toException());
                displayToast(appContext.getString(R.string.common_error_unknown));
            }
        });
    }
}
