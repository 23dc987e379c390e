/*
 * Fills a card with one ride's summary: photo, first theme, title, distance from the user, length,
 * duration and point-of-interest count. The view fields start null and are bound after inflation,
 * and that binding then calls init. setRide stores the ride and redraws. displayInformations does
 * nothing until both the title view and a ride exist, so the two can arrive in either order. A
 * click posts two bus events: the root-fragment event first, then one carrying the ride's id.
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

/**
 * Hilt sets the injected fields before the card is used; the bus that onCardClick posts to is set
 * through the base card's injector.
 */
@AndroidEntryPoint
public class RideSearchCardView extends Hilt_RideSearchCardView {

    @Inject
    protected LocalRideDataSource localRideDataSource;

    protected ImageView imgRide;

    protected TextView txtRideTheme;

    protected TextView txtRideTitle;

    protected TextView txtRideDistanceFromLocation;

    protected TextView txtRideDuration;

    protected TextView txtRideDistance;

    protected ImageView imgRidePOI;

    protected TextView txtRidePOI;

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected LocalRideThemeDataSource localRideThemeDataSource;

    @Inject
    protected SharedPreferencesRepository prefs;

    @Inject
    protected Picasso imageLoader;

    /**
     * When true and the ride has both endpoint titles, the title gains a second line with the
     * start and arrival titles.
     */
    protected boolean displayStartAndArrival;

    /**
     * Only setRide replaces this, and only with a non-null ride, so once set it never goes back to
     * null.
     */
    protected Ride ride;

    /**
     * Constructor
     * @param context
     */
    public RideSearchCardView(Context context) {
        super(context);
    }

    /**
     * Constructor
     * @param context
     * @param attrs
     */
    public RideSearchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public RideSearchCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Init cardView
     */
    public void init() {
        // INVISIBLE hides the card but keeps its layout space; the redraw below shows it again if
        // a ride was already set.
        this.setVisibility(INVISIBLE);
        displayInformations();
    }

    /**
     * Display informations of the cardView
     */
    public void displayInformations() {
        // A null title view means the child views are not bound yet, so the whole redraw is
        // skipped; the init call made after binding retries it.
        if (txtRideTitle != null) {
            if (ride != null) {
                this.setVisibility(VISIBLE);

                // The URL is the photo server base followed directly by the thumbnail path, with
                // no separator added between them.
                if (ride.hasPhoto()) {
                    Picasso.get().load(BackendKt.getPhotoServerUrl(appContext) + ride.getMainPhotoThumbnail()).into(imgRide, null);
                } else {
                    imgRide.setImageResource(R.drawable.bg_ride_empty_state);
                }

                // Theme ids are resolved against local storage, and only the first resolved
                // theme's title is shown.
                if (ride.getThemes() != null
                        && ride.getThemes().size() > 0) {
                    List<RideTheme> themes = this.localRideThemeDataSource.getFromIds(ride.getThemes().toObjectArray());
                    txtRideTheme.setVisibility(VISIBLE);
                    txtRideTheme.setText(themes.get(0).getTitle());
                } else {
                    txtRideTheme.setVisibility(GONE);
                }

                // Example: title "Loop" with endpoints "X" and "Y" gives "Loop", a line break,
                // then "X - Y". If either endpoint title is null or empty, only the title shows.
                if (displayStartAndArrival
                        && !Strings.isNullOrEmpty(ride.getGeoPointATitle())
                        && !Strings.isNullOrEmpty(ride.getGeoPointBTitle())) {
                    txtRideTitle.setText(ride.getTitle() + "\n" + ride.getGeoPointATitle() + " - " + ride.getGeoPointBTitle());
                } else {
                    txtRideTitle.setText(ride.getTitle());
                }

                // The distance line needs GPS on, a known fix inside the app's zone bounds, and a
                // ride start; if any of these is missing, the line is removed.
                if (geoLocationManager.isGPSEnabled()
                        && geoLocationManager.hasGeoLocation()
                        && Zones.getBounds(appContext).contains(geoLocationManager.getCurrentLocationAsGeoPoint())
                        && ride.hasStart()) {
                    txtRideDistanceFromLocation.setVisibility(VISIBLE);
                    double distance = ride.distanceTo(geoLocationManager.getCurrentLocationAsGeoPoint());
                    txtRideDistanceFromLocation.setText(appContext.getString(R.string.common_at, Distances.INSTANCE.format(distance, false, false)));
                } else {
                    txtRideDistanceFromLocation.setVisibility(GONE);
                }

                txtRideDistance.setText(Distances.INSTANCE.format(ride.getDistance(), false, false));

                // A stored duration above zero is used as is. Zero or a negative value falls back
                // to an estimate: the distance travelled at the beginner profile's average speed.
                if (ride.getDuration() > 0) {
                    txtRideDuration.setText(Durations.format(ride.getDuration(), false));
                } else {
                    txtRideDuration.setText(Durations.formatHours(Itineraries.getTimeToTravel(ride.getDistance(), ItineraryBikeProfile.BEGINNER.getAverageSpeed()), true, false));
                }

                // A non-null but empty list still shows the row, with the plural form for zero;
                // only a null list hides the icon and text.
                if (ride.getPois() != null) {
                    int poisNumber = ride.getPois().size();
                    imgRidePOI.setVisibility(VISIBLE);
                    txtRidePOI.setVisibility(VISIBLE);
                    txtRidePOI.setText(appContext.getResources().getQuantityString(R.plurals.poi_number_android, poisNumber, poisNumber));
                } else {
                    imgRidePOI.setVisibility(GONE);
                    txtRidePOI.setVisibility(GONE);
                }
            }
        }
    }

    public void onCardClick() {
        // Clicks before any ride is set do nothing.
        if (this.ride == null) return;

        // The root-fragment event is posted before the selection carrying the ride id.
        bus.post(new ShowRootFragmentEvent());
        bus.post(new OnRideSelectedEvent(ride.getId()));
    }

    /**
     * Set the associated ride of this cardView
     * @param ride
     */
    public void setRide(Ride ride, boolean displayStartAndArrival) {
        // The flag is stored even when ride is null, but then no redraw happens, so it only takes
        // effect at the next display.
        this.displayStartAndArrival = displayStartAndArrival;

        // Null is ignored: the previous ride and its display stay as they were.
        if (ride != null) {
            this.ride = ride;
            displayInformations();
        }
    }
}
