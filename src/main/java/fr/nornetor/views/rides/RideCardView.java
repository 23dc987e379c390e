/*
 * Shows a ride summary card with the photo or a placeholder, the first theme, the title, the
 * distance from the user, the length, the duration and the point-of-interest count. setRide stores
 * the ride and redraws. displayInformations returns early until both the child views and the ride
 * are present, so whichever of the two arrives last triggers the real draw. Tapping the card posts
 * two bus events: one to show the root fragment, then one carrying the ride id and update stamp.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.common.BackendKt;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.ItineraryBikeProfile;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideTheme;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.utils.Durations;
import fr.nornetor.core.utils.Itineraries;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.Zones;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.events.ShowRootFragmentEvent;
import fr.nornetor.views.map.events.OnRideSelectedEvent;
import fr.telronex.nornetor.units.Distances;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class RideCardView extends Hilt_RideCardView {

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected LocalRideDataSource localRideDataSource;

    @Inject
    protected LocalRideThemeDataSource localRideThemeDataSource;

    @Inject
    protected Picasso imageLoader;

    @Inject
    protected SharedPreferencesRepository prefs;

    public RideCardView(Context context) {
        super(context);
    }

    public RideCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RideCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected ImageView imgRide;
    protected ImageView imgRidePOI;

    protected TextView txtRideTitle;
    protected TextView txtRideTheme;
    protected TextView txtRideDistanceFromLocation;
    protected TextView txtRideDuration;
    protected TextView txtRideDistance;
    protected TextView txtRidePOI;

    protected Ride ride;

    /**
     * Only read when displayInformations next runs, which is why setRide assigns it before
     * drawing.
     */
    protected boolean displayStartAndArrival;

    public void init() {

        // The card stays hidden until displayInformations has both a ride and bound views, and it
        // remains hidden if init runs before setRide.
        setVisibility(INVISIBLE);

        displayInformations();
    }

    public void displayInformations() {

        // txtRideTitle stands in for all child views, since they are looked up together, and a
        // null ride also leaves the card invisible.
        if (txtRideTitle == null || ride == null) return;

        setVisibility(VISIBLE);

        // Ride picture
        if (ride.hasPhoto()) {
            Picasso.get().load(BackendKt.getPhotoServerUrl(appContext) + ride.getMainPhotoThumbnail()).into(imgRide, null);
        } else {
            imgRide.setImageResource(R.drawable.bg_ride_empty_state);
        }

        // Ride theme
        if (ride.getThemes() != null && ride.getThemes().size() > 0) {
            // Only the first returned theme's title is shown, even when the ride has several
            // themes.
            List<RideTheme> themes = localRideThemeDataSource.getFromIds(ride.getThemes().toObjectArray());
            txtRideTheme.setVisibility(VISIBLE);
            txtRideTheme.setText(themes.get(0).getTitle());
        } else {
            txtRideTheme.setVisibility(GONE);
        }

        // Ride name

        if (displayStartAndArrival && !Strings.isNullOrEmpty(ride.getGeoPointATitle()) && !Strings.isNullOrEmpty(ride.getGeoPointBTitle())) {
            txtRideTitle.setText(ride.getTitle()
                    + "\n" + ride.getGeoPointATitle() + " - " + ride.getGeoPointBTitle());
        } else {
            txtRideTitle.setText(ride.getTitle());
        }

        // Ride distance from current location
        if (geoLocationManager.isGPSEnabled() && geoLocationManager.hasGeoLocation() && Zones.getBounds(appContext).contains(geoLocationManager.getCurrentLocationAsGeoPoint()) && ride.hasStart()) {
            txtRideDistanceFromLocation.setVisibility(VISIBLE);
            txtRideDistanceFromLocation.setText( appContext.getString(R.string.common_at, Distances.INSTANCE.format(ride.distanceTo(geoLocationManager.getCurrentLocationAsGeoPoint()), false, false)));
        } else {
            txtRideDistanceFromLocation.setVisibility(GONE);
        }
        // Ride distance
        txtRideDistance.setText(Distances.INSTANCE.format(ride.getDistance(), false, false));

        // Ride duration
        if (ride.getDuration() > 0) {
            txtRideDuration.setText(Durations.format(ride.getDuration(), false));
        } else {
            // No known duration: estimate it at a beginner's average speed
            txtRideDuration.setText(Durations.formatHours(Itineraries.getTimeToTravel(ride.getDistance(), ItineraryBikeProfile.BEGINNER.getAverageSpeed()), true, false));
        }

        // Ride POI
        if (ride.getPois() != null) {
            int pois = ride.getPois().size();
            imgRidePOI.setVisibility(VISIBLE);
            txtRidePOI.setVisibility(VISIBLE);
            txtRidePOI.setText(appContext.getResources().getQuantityString(R.plurals.poi_number_android, pois, pois));
        } else {
            imgRidePOI.setVisibility(GONE);
            txtRidePOI.setVisibility(GONE);
        }

    }

    public void onCardClick() {
        // Both events go through the inherited bus, and the ride's id and update stamp are read
        // when the click is handled.
        bus.post(new ShowRootFragmentEvent());
        bus.post(new OnRideSelectedEvent(ride.getId(), ride.getUpdated()));
    }


    /**
     * A null ride keeps the previous ride and what is displayed, but the flag is still updated and
     * takes effect at the next draw.
     */
    public void setRide(Ride ride, boolean displayStartAndArrival) {
        this.displayStartAndArrival = displayStartAndArrival;
        if (ride == null) return;
        this.ride = ride;
        displayInformations();
    }
}
