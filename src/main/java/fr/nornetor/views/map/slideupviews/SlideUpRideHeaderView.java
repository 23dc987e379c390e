/*
 * A map slide-up header that shows a ride, a ride set or a saved trip step. Each setter copies
 * values from its source object into the public fields below and then calls display(), which
 * pushes those fields into child views that the subclass binds after inflation. Photos and icons
 * load through Picasso from the photo server base URL plus a relative path. Theme labels come from
 * the local theme source, and the distance-from-you line uses the current GPS fix. reset() clears
 * most fields between uses.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.common.BackendKt;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryBikeProfile;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.core.rides.RideTheme;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.usertrips.UserTripStep;
import fr.nornetor.core.utils.Durations;
import fr.nornetor.core.utils.Itineraries;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.Zones;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.telronex.nornetor.units.Distances;
import fr.telronex.nornetor.units.ValueUnit;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class SlideUpRideHeaderView extends Hilt_SlideUpRideHeaderView {

    protected ImageView imgRide;

    protected ShapeableImageView imgRideSetIcon;

    protected TextView txtTheme;

    protected TextView txtTitle;

    protected TextView txtRideDistanceFromLocation;

    protected TextView txtDuration;

    protected TextView txtDistance;

    protected TextView txtPercentFacilities;

    protected ConstraintLayout layDepartureArrival;

    protected TextView txtFrom;

    protected TextView txtTo;

    protected ImageView imgSeparator;

    protected TextView txtDistanceUpElevation;

    protected ImageView imgPositiveElevationArrow;

    @Inject
    protected LocalRideSetDataSource localRideSetDataSource;

    @Inject
    protected LocalRideThemeDataSource localRideThemeDataSource;

    @Inject
    protected SharedPreferencesRepository prefs;

    /**
     * Supplies GPS state and the current position for the distance-from-you line in display().
     */
    @Inject
    protected GeoLocationManager geoLocationManager;

    /**
     * Display state written by the setters and read by display(); because it outlives each call, a
     * later display() redraws whatever item was set last.
     */
    public boolean hasPhoto;
    public String mainPhotoThumbnail;
    public String title;
    public boolean hasIcon;
    public String rideSetIcon;
    public IdList rideThemeList;
    /**
     * Start point of the shown item; display() reads it only when hasStart is true, so the null
     * that setRideSet leaves here is never read.
     */
    public GeoPoint location;
    public String duration;
    public String distanceInt;
    public String distanceDec;
    public String distanceUnit;
    public boolean hasStart;
    public boolean hasPercentFacilities;
    public int recommendedWaysPercent;
    public String departure;
    public String arrival;
    public boolean hasVerticalGain;
    public int verticalGain;

    public SlideUpRideHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpRideHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs once the child views are bound; in the layout editor preview, where isInEditMode() is
     * true, nothing is displayed.
     */
    public void init() {
        if (!isInEditMode()) {
            display();
        }
    }

    public SlideUpRideHeaderView(Context context) {
        super(context);
    }

    /**
     * Does nothing until the views are bound (txtTitle non-null) and a setter has supplied a
     * title; after that, each block shows or hides one part of the header from its flag.
     */
    public void display() {
        if (txtTitle != null) {
            if (title != null) {
                if (hasPhoto) {
                    // The URL joins the photo server base from the app context with the relative
                    // thumbnail path; the null callback means load results are not observed here.
                    Picasso
                            .get()
                            .load(BackendKt.getPhotoServerUrl(this.appContext) + mainPhotoThumbnail)
                            .into(imgRide, null);
                } else {
                    imgRide.setImageResource(R.drawable.bg_ride_empty_state);
                }
                // hasIcon is set only by setRideSet and reset, so setRide and setUserTripStep keep
                // whatever value was there before.
                if (hasIcon) {
                    imgRideSetIcon.setVisibility(VISIBLE);
                    Picasso
                            .get()
                            .load(BackendKt.getPhotoServerUrl(this.appContext) + rideSetIcon)
                            .into(imgRideSetIcon, null);
                } else {
                    imgRideSetIcon.setVisibility(GONE);
                }
                if (rideThemeList != null && rideThemeList.size() > 0) {
                    // Only the first resolved theme labels the header.
                    List<RideTheme> rideThemes = localRideThemeDataSource.getFromIds(rideThemeList.toObjectArray());
                    // the theme with id 3 gets no label
                    if (rideThemes.get(0).getId() != 3) {
                        txtTheme.setVisibility(VISIBLE);
                        txtTheme.setText(rideThemes.get(0).getTitle());
                    } else {
                        txtTheme.setVisibility(GONE);
                    }
                } else {
                    txtTheme.setVisibility(GONE);
                }
                txtTitle.setText(title);
                // The line needs GPS on, a known fix inside the app's zone bounds, and a start
                // point; when hasStart is false the else branch runs, so location is never
                // dereferenced.
                if (geoLocationManager.isGPSEnabled() && geoLocationManager.hasGeoLocation() &&
                        Zones.getBounds(appContext).contains(geoLocationManager.getCurrentLocationAsGeoPoint()) &&
                        hasStart) {
                    txtRideDistanceFromLocation.setVisibility(VISIBLE);
                    txtRideDistanceFromLocation.setText(this.appContext.getString(R.string.common_at,
                            Distances.INSTANCE.format(location.distanceTo(geoLocationManager.getCurrentLocationAsGeoPoint()), false, false)));
                } else {
                    txtRideDistanceFromLocation.setVisibility(GONE);
                }
                txtDuration.setText(duration);
                // With distanceInt "12" and distanceUnit "km" this shows "(12 km)".
                txtDistance.setText("(" + distanceInt + " " + distanceUnit + ")");
                if (hasVerticalGain) {
                    imgPositiveElevationArrow.setVisibility(VISIBLE);
                    txtDistanceUpElevation.setVisibility(VISIBLE);
                    // Vertical gain is formatted with the same distance formatter as the route
                    // length.
                    txtDistanceUpElevation.setText(Distances.INSTANCE.format(verticalGain, false, false));
                } else {
                    imgPositiveElevationArrow.setVisibility(GONE);
                    txtDistanceUpElevation.setVisibility(GONE);
                }
                if (hasPercentFacilities) {
                    imgSeparator.setVisibility(VISIBLE);
                    txtPercentFacilities.setVisibility(VISIBLE);
                    // The integer percent is placed into the localized label, e.g. 25 when a
                    // quarter of the route uses recommended roads.
                    txtPercentFacilities.setText(this.appContext.getString(R.string.itinerary_dedicatedRoads_label_android, recommendedWaysPercent));
                } else {
                    imgSeparator.setVisibility(GONE);
                    txtPercentFacilities.setVisibility(GONE);
                }
                if (hasStart) {
                    layDepartureArrival.setVisibility(VISIBLE);
                    txtFrom.setText(departure);
                    txtTo.setText(arrival);
                } else {
                    layDepartureArrival.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Fills the fields from a ride and its computed itinerary; the itinerary supplies the
     * recommended-road share and vertical gain, so it must be non-null whenever ride is. A null
     * ride leaves every field and the view unchanged.
     */
    public void setRide(Ride ride, Itinerary itinerary) {
        if (ride != null) {
            hasPhoto = ride.hasPhoto();
            mainPhotoThumbnail = ride.getMainPhotoThumbnail();
            title = ride.getTitle();
            rideThemeList = ride.getThemes();

            location = ride.getGeoPointA();

            hasPercentFacilities = true;
            hasVerticalGain = true;
            // The share is truncated: 1000 of 4000 gives 0.25 × 100 = 25, and 2999 of 4000 gives
            // about 74.975, which is cast to 74. A zero total makes the float division NaN or
            // Infinity, which the cast turns into 0 or Integer.MAX_VALUE.
            recommendedWaysPercent = (int) (((float) itinerary.getDistances().getRecommendedRoads() / (float) itinerary.getDistances().getTotal()) * 100);

            // A stored positive duration wins; otherwise the time is estimated from the distance
            // at the beginner profile's average speed.
            if (ride.getDuration() > 0) {
                duration = Durations.format(ride.getDuration(), false);
            } else {
                duration = Durations.formatHours(Itineraries.getTimeToTravel(ride.getDistance(), ItineraryBikeProfile.BEGINNER.getAverageSpeed()), true, false);
            }

            // Casting to long drops any fraction before the unit formatting.
            setDistance((long) ride.getDistance());


            hasStart = ride.hasStart();
            departure = ride.getGeoPointATitle();
            arrival = ride.getGeoPointBTitle();

            verticalGain = itinerary.getVerticalGain();

            display();
        }
    }

    /**
     * Shows a collection of rides with no theme, elevation, recommended-road share, start point or
     * distance-from-you line. A null preview path sets hasPhoto false, so display() falls back to
     * the empty-state drawable.
     */
    public void setRideSet(RideSet rideSet, String previewImagePath) {
        if (rideSet != null) {
            hasPhoto = previewImagePath != null;
            mainPhotoThumbnail = previewImagePath;
            title = rideSet.getTitle();
            hasIcon = rideSet.hasIcon();
            rideSetIcon = rideSet.getIcon();
            rideThemeList = null;

            location = null;

            hasVerticalGain = false;
            hasPercentFacilities = false;

            // In this method the duration is always estimated from the total distance at beginner
            // speed, using the formatter for very long itineraries.
            duration = Durations.formatVeryLongItineraries(appContext, Itineraries.getTimeToTravel(rideSet.getDistance().longValue(), ItineraryBikeProfile.BEGINNER.getAverageSpeed()));

            setDistance(rideSet.getDistance().longValue());

            hasStart = false;

            display();
        }
    }

    /**
     * Builds the header from a saved itinerary, whose start, end and inner itinerary must be
     * non-null when the step is; there is no photo, and the start point and percent lines are
     * shown.
     */
    public void setUserTripStep(UserTripStep userTripStep, SavedItinerary savedItinerary) {
        if (userTripStep != null) {
            hasPhoto = false;
            mainPhotoThumbnail = null;
            departure = getCityOnly(savedItinerary.getStart().getTitle());
            arrival = getCityOnly(savedItinerary.getEnd().getTitle());
            // For example, a start titled "A, B" and an end titled "C, D" give "A -> C" when the
            // step has no title of its own.
            title = userTripStep.getTitle() != null ? userTripStep.getTitle() : (departure + " -> " + arrival);

            hasPercentFacilities = true;
            hasVerticalGain = true;
            hasStart = true;
            location = savedItinerary.getStart().toGeoPoint();
            if (savedItinerary.getDuration() > 0) {
                duration = Durations.format(savedItinerary.getDuration(), false);
            } else {
                duration = Durations.formatHours(Itineraries.getTimeToTravel(savedItinerary.getDistance(), ItineraryBikeProfile.BEGINNER.getAverageSpeed()), true, false);
            }

            verticalGain = savedItinerary.getItinerary().getVerticalGain();

            recommendedWaysPercent = (int) (((float) savedItinerary.getItinerary().getDistances().getRecommendedRoads() / (float) savedItinerary.getItinerary().getDistances().getTotal()) * 100);

            setDistance((long) savedItinerary.getDistance());
            display();
        }
    }

    // Picks the city part of a comma-separated place title
    public static String getCityOnly(String title) {
        // Splits on commas without trimming. "A, B" gives "A"; "A, B, C" gives " B" with its
        // leading space; one part, or four or more, returns the whole title; null or empty returns
        // null. split drops trailing empty parts, so "A," counts as one part and returns "A,".
        String cityTitle = null;
        if (!Strings.isNullOrEmpty(title)) {
            String[] titleArray = title.split(",");
            if (titleArray.length == 2) {
                cityTitle = titleArray[0];
            } else if (titleArray.length == 3) {
                cityTitle = titleArray[1];
            } else {
                cityTitle = title;
            }
        }
        return cityTitle;
    }

    /**
     * Splits a distance into value text and unit text through the shared formatter, without
     * showing decimals.
     */
    private void setDistance(Long distance) {
        ValueUnit valueUnit = Distances.INSTANCE.getValueUnit(distance, false, false);
        distanceInt = valueUnit.getValue();
        distanceUnit = valueUnit.getUnit();
    }

    /**
     * Clears the fields without touching the views. verticalGain, hasVerticalGain and
     * recommendedWaysPercent keep their last values, so the next setter must set them before
     * display().
     */
    public void reset() {
        hasPhoto = false;
        mainPhotoThumbnail = null;
        title = null;
        hasIcon = false;
        rideSetIcon = null;
        rideThemeList = null;
        location = null;
        duration = null;
        hasStart = false;
        hasPercentFacilities = false;
        distanceInt = null;
        distanceDec = null;
        distanceUnit = null;
        departure = null;
        arrival = null;
    }
}
