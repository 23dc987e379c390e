/*
 * Fills a map slide-up header with a title, two optional subtitle lines, a favorite icon and an
 * optional title icon, for a bike parking, an address, a user place, a point of interest, a bike
 * station or a plain title. Each setter calls reset, writes the protected content fields and then
 * calls display. Only display copies those fields onto the bound views. When an address is
 * missing, a reverse geocoding request runs in the background, and its callback updates a field
 * and calls display again. The favorite callback given to a setter runs when the favorite icon is
 * clicked.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationProvider;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.ReverseGeocodingResult;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.parkings.BikeParking;
import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.pois.PoiCategory;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.utils.PoiCategoryCodes;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.views.map.slideupviews.models.SlideUpAction;
import fr.telronex.nornetor.units.Distances;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
@EView
public class SlideUpMultipleTitleHeaderView extends Hilt_SlideUpMultipleTitleHeaderView {

    /**
     * EMPTY and ADDED show the favorite icon with the matching drawable, and GONE hides it. reset
     * sets GONE, so the bike parking, POI and plain-title setters show no favorite icon.
     */
    public enum FavoriteIconState {
        EMPTY, ADDED, GONE
    }

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected RemoteReverseGeocodingDataSource remoteReverseGeocodingDataSource;

    @ViewById(R.id.txtTitle)
    protected TextView txtTitle;

    @ViewById(R.id.txtSubTitle)
    protected TextView txtSubTitle;

    @ViewById(R.id.txtSubSubTitle)
    protected TextView txtSubSubTitle;

    @ViewById(R.id.imgFavoriteAction)
    protected ImageView imgFavoriteAction;

    @ViewById(R.id.iconTitle)
    protected ImageView iconTitle;

    /**
     * Pending content read by display on every call, so a setter must assign these before it calls
     * display.
     */
    protected String title;
    protected String subtitle;
    protected String subsubtitle;
    /**
     * EMPTY only matters if display runs before any setter, because every setter's reset replaces
     * it with GONE.
     */
    protected FavoriteIconState favoriteIconState = FavoriteIconState.EMPTY;
    /**
     * Drawable id applied only while shouldDisplayIconTitle is true. reset sets it to 0.
     */
    protected int iconTitleResource;
    protected boolean shouldDisplayIconTitle = false;
    /**
     * Target of the distance shown in the subtitle, taken from the current location. Each setter
     * assigns it after reset.
     */
    protected GeoPoint location;

    /**
     * reset does not clear this. A setter that passes no callback keeps the previous one, but it
     * also leaves the icon hidden.
     */
    protected SlideUpAction.Callback favoriteCallback;

    /**
     * POI whose reverse geocoding is pending. The POI callbacks compare it by identity and drop
     * answers for any other POI, so a late reply cannot overwrite a newer header. reset sets it to
     * null.
     */
    private Poi geocodingPoi;

    public SlideUpMultipleTitleHeaderView(Context context) {
        super(context);
    }

    public SlideUpMultipleTitleHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpMultipleTitleHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs once the child views are bound. It skips display in the layout editor preview, which
     * then shows the layout's defaults.
     */
    @AfterViews
    public void init() {
        if (!isInEditMode()) {
            display();
        }
    }

    /**
     * May be called from any thread, including network callbacks, because the subclass runs it on
     * the main thread. The text block runs only when txtTitle is bound and title is non-null.
     * While title is null, the texts from the previous content stay on screen. A null or ""
     * subtitle hides its line, so "" from a missing location removes the distance line.
     */
    @UiThread
    public void display() {

        if (txtTitle != null && title != null) {
            txtTitle.setText(title);

            if (!Strings.isNullOrEmpty(subtitle)) {
                txtSubTitle.setVisibility(VISIBLE);
                txtSubTitle.setText(subtitle);
            } else {
                txtSubTitle.setVisibility(GONE);
            }

            if (!Strings.isNullOrEmpty(subsubtitle)) {
                txtSubSubTitle.setVisibility(VISIBLE);
                txtSubSubTitle.setText(subsubtitle);
            } else {
                txtSubSubTitle.setVisibility(GONE);
            }
        }

        switch (favoriteIconState) {
            case ADDED -> {
                imgFavoriteAction.setVisibility(VISIBLE);
                imgFavoriteAction.setImageResource(R.drawable.ic_favorite_added);
            }
            case EMPTY -> {
                imgFavoriteAction.setVisibility(VISIBLE);
                imgFavoriteAction.setImageResource(R.drawable.ic_favorite_empty);
            }
            case GONE -> imgFavoriteAction.setVisibility(GONE);
        }

        // The title icon is always tinted with the same dark gray, whatever drawable is set.
        if (shouldDisplayIconTitle) {
            iconTitle.setVisibility(VISIBLE);
            iconTitle.setImageResource(iconTitleResource);
            iconTitle.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(uiContext, R.color.primary_very_dark_gray)));
        } else {
            iconTitle.setVisibility(GONE);
        }

    }

    /**
     * Does nothing until a setter has supplied a callback.
     */
    @Click(R.id.imgFavoriteAction)
    public void onFavoriteClicked() {
        if (favoriteCallback != null) {
            favoriteCallback.onActionClicked();
        }
    }


    /**
     * A null parking is ignored. With capacity 12 the title reads "<capacity title> : 12
     * <spaces>". display runs before the geocoding request, so the loading text shows until the
     * callback replaces it.
     */
    public void setBikeParking(BikeParking parking) {
        if (parking != null) {
            reset();
            location = parking.getPoint();
            title = appContext.getString(R.string.poi_capacity_title) + " : " + parking.getCapacity() + " " + appContext.getString(R.string.common_space_many);
            subtitle = parking.isSheltered() ? appContext.getString(R.string.common_sheltered) : appContext.getString(R.string.common_not_sheltered);
            subsubtitle = appContext.getString(R.string.common_loading);
            shouldDisplayIconTitle = true;
            iconTitleResource = R.drawable.ic_poi_bike_parking;
            display();
            reverseGeocodeBikeParking(parking);
        }
    }

    /**
     * The subtitle is the distance from the current location, or "" (hidden) when no location is
     * known. A stored address becomes the title, split after its first comma. Without one, the
     * title shows loading while the address is reverse geocoded. The favorite icon is shown empty.
     */
    public void setGeoAddress(GeoAddress geoAddress, SlideUpAction.Callback favoriteCallback) {
        if (geoAddress != null) {
            reset();
            location = geoAddress.toGeoPoint();

            if (geoLocationManager.hasGeoLocation()) {
                final double distance = geoLocationManager.getCurrentLocationAsGeoPoint().distanceTo(location);
                subtitle = appContext.getString(R.string.common_at, Distances.INSTANCE.format(distance, false, false));
            } else {
                subtitle = "";
            }

            // If the address is absent and needs no reverse geocoding, title stays null and
            // display leaves the old texts in place.
            if (geoAddress.hasAddress()) {
                title = splitAddress(geoAddress.getAddress());
            } else if (geoAddress.needReverseGeocoding(appContext)) {
                title = appContext.getString(R.string.common_loading);
                reverseGeocodeGeoAddress(geoAddress);
            }

            this.favoriteCallback = favoriteCallback;
            favoriteIconState = FavoriteIconState.EMPTY;
            display();
        }
    }

    /**
     * The favorite icon is shown as added. An untitled place that is home or work gets the
     * localized label and a title icon. Any other untitled place keeps a null title.
     */
    public void setUserPlace(UserPlace userPlace, SlideUpAction.Callback favoriteCallback) {
        if (userPlace != null) {
            reset();
            location = userPlace.getPoint();
            title = userPlace.getTitle();
            shouldDisplayIconTitle = false;
            if (Strings.isNullOrEmpty(userPlace.getTitle())) {
                if (userPlace.toGeoAddress().isHome()) {
                    title = appContext.getString(R.string.poi_userPlace_home);
                    iconTitleResource = R.drawable.ic_home;
                    shouldDisplayIconTitle = true;
                } else if (userPlace.toGeoAddress().isWork()) {
                    title = appContext.getString(R.string.poi_userPlace_work);
                    iconTitleResource = R.drawable.ic_work;
                    shouldDisplayIconTitle = true;
                }
            }

            if (geoLocationManager.hasGeoLocation()) {
                final double distance = geoLocationManager.getCurrentLocationAsGeoPoint().distanceTo(location);
                subtitle = appContext.getString(R.string.common_at, Distances.INSTANCE.format(distance, false, false));
            } else {
                subtitle = "";
            }

            // A missing address shows the unknown-address text. No geocoding is attempted for user
            // places.
            if (userPlace.getAddress() != null) {
                subsubtitle = userPlace.getAddress();
            } else {
                subsubtitle = appContext.getString(R.string.common_unknownAddress);
            }

            this.favoriteCallback = favoriteCallback;
            favoriteIconState = FavoriteIconState.ADDED;
            display();
        }
    }

    /**
     * Clears every other field first, so only the title is shown and the subtitles, favorite icon
     * and title icon are hidden.
     */
    public void setTitle(String title) {
        this.reset();
        this.title = title;
        display();
    }

    /**
     * An empty POI title falls back to the first category's title. A missing address starts
     * reverse geocoding.
     */
    public void setPoi(Poi poi, List<PoiCategory> categories) {
        if (poi != null) {
            reset();
            location = poi.getPoint();
            title = poi.getTitle();
            if (Strings.isNullOrEmpty(poi.getTitle())) {
                if (categories != null && !categories.isEmpty()) {
                    title = categories.get(0).getTitle(appContext);
                }
            }

            // The icon is picked from the first category's code, but shouldDisplayIconTitle stays
            // false, so display keeps the title icon hidden.
            if (categories != null && !categories.isEmpty()) {
                shouldDisplayIconTitle = false;
                iconTitleResource = PoiCategoryCodes.Code.fromString(categories.get(0).getCode()).getRepresentation().getIcon();
            }

            if (geoLocationManager.hasGeoLocation()) {
                final double distance = geoLocationManager.getCurrentLocationAsGeoPoint().distanceTo(location);
                // For category "Cafe" the subtitle reads "Cafe · <at distance>". A category titled
                // "?" or no category gives the distance only.
                if (categories != null && !categories.isEmpty() && !categories.get(0).getTitle(appContext).equals("?"))
                    subtitle = categories.get(0).getTitle(appContext) + " \u00b7 " + appContext.getString(R.string.common_at, Distances.INSTANCE.format(distance, false, false));
                else
                    subtitle = appContext.getString(R.string.common_at, Distances.INSTANCE.format(distance, false, false));
            } else {
                subtitle = "";
            }

            // geocodingPoi is set before the request starts, so the callback can match its POI.
            if (poi.getAddress() != null) {
                subsubtitle = poi.getAddress();
            } else {
                subsubtitle = appContext.getString(R.string.common_loading);
                geocodingPoi = poi;
                reverseGeocodePoi(poi);
            }

            display();

        }
    }

    /**
     * Subtitle example: "<bike station title> <provider name> (<bonus>)". The provider part
     * appears only with a non-null provider, and the bonus part only for bonus stations. The
     * favorite icon reflects isInFavorite.
     */
    public void setBikeStation(BikeStation bikeStation, BikeStationProvider bikeStationProvider, SlideUpAction.Callback favoriteCallback, boolean isInFavorite) {

        if (bikeStation != null) {
            reset();
            location = bikeStation.getPoint();
            title = bikeStation.getLabel();
            subtitle = appContext.getString(R.string.poi_bikeStation_title);

            if (bikeStationProvider != null) {
                subtitle += " " + bikeStationProvider.getBssName();
            }
            if (bikeStation.isBonus()) {
                subtitle += " (" + appContext.getString(R.string.poi_bikeStation_bonus) + ")";
            }
            subsubtitle = bikeStation.getAddress();

            this.favoriteCallback = favoriteCallback;
            if (isInFavorite) {
                this.favoriteIconState = FavoriteIconState.ADDED;
            } else {
                this.favoriteIconState = FavoriteIconState.EMPTY;
            }
            shouldDisplayIconTitle = true;
            iconTitleResource = (R.drawable.ic_poi_bike_station);
            display();
        }
    }

    /**
     * Breaks the line after the first ", " only, e.g. "A, B, C" becomes "A,\nB, C". Text without
     * ", " is returned unchanged.
     */
    public String splitAddress(String addressText) {
        return addressText.replaceFirst(", ", ",\n");
    }
    /**
     * Runs on a background thread. Either callback sets the third line to the result or the
     * unknown-address text, and display moves the view update to the main thread.
     */
    @Background
    public void reverseGeocodeBikeParking(final BikeParking bikeParking) {
        remoteReverseGeocodingDataSource.reverseGeocode(bikeParking.getLatitude(), bikeParking.getLongitude(), new NornetorCallback<>() {

            @Override
            public void onFailure(ClientFailure failure) {
                subsubtitle = appContext.getString(R.string.common_unknownAddress);
                display();
            }

            @Override
            public void onSuccess(ReverseGeocodingResult result) {
                subsubtitle = result.address;
                display();
            }

        });
    }

    /**
     * Both callbacks return early when geocodingPoi no longer refers to this poi, for instance
     * after reset or after another setPoi.
     */
    @Background
    public void reverseGeocodePoi(final Poi poi) {
        remoteReverseGeocodingDataSource.reverseGeocode(poi.getLatitude(), poi.getLongitude(), new NornetorCallback<>() {

            @Override
            public void onFailure(ClientFailure failure) {
                if (geocodingPoi != poi) {
                    return;
                }
                subsubtitle = appContext.getString(R.string.common_unknownAddress);
                display();
            }

            @Override
            public void onSuccess(ReverseGeocodingResult result) {
                if (geocodingPoi != poi) {
                    return;
                }
                subsubtitle = result.address;
                display();
            }

        });
    }

    /**
     * On success the address is stored on the passed GeoAddress itself and then split for the
     * title. On failure the title shows the unknown-address text.
     */
    @Background
    public void reverseGeocodeGeoAddress(final GeoAddress geoAddress) {
        remoteReverseGeocodingDataSource.reverseGeocode(geoAddress.getLatitude(), geoAddress.getLongitude(), new NornetorCallback<>() {

            @Override
            public void onFailure(ClientFailure failure) {
                title = appContext.getString(R.string.common_unknownAddress);
                display();
            }

            @Override
            public void onSuccess(ReverseGeocodingResult result) {
                geoAddress.setAddress(result.address);
                title = splitAddress(geoAddress.getAddress());
                display();
            }

        });
    }

    /**
     * Clears only the content fields, not the views or favoriteCallback. The screen changes on the
     * next display.
     */
    public void reset() {
        location = null;
        title = null;
        subtitle = null;
        subsubtitle = null;
        favoriteIconState = FavoriteIconState.GONE;
        shouldDisplayIconTitle = false;
        iconTitleResource = 0;
        geocodingPoi = null;
    }

}
