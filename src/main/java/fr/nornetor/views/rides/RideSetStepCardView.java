/*
 * Shows one ride as a numbered step card with a photo, a title, start and end names, an optional
 * distance from the user, a duration and a length. setRide stores the ride and step number and
 * calls display, which init also calls once the child views are bound. display returns early until
 * both the views and a ride exist, so either order ends with a filled card. A tap posts a
 * root-fragment event, then a selection of the ride.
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
import fr.nornetor.core.utils.Durations;
import fr.nornetor.core.utils.Itineraries;
import fr.nornetor.core.utils.Zones;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.events.ShowRootFragmentEvent;
import fr.nornetor.views.map.events.OnRideSelectedEvent;
import fr.telronex.nornetor.units.Distances;

import javax.inject.Inject;

@AndroidEntryPoint
public class RideSetStepCardView
         extends Hilt_RideSetStepCardView {

    /* ********* */
    /* VARIABLES */
    /* ********* */

    protected Ride ride;
    protected int stepNumber;

    protected ImageView imgPhoto;
    protected TextView txtTitle;
    protected TextView txtStepNumber;
    protected TextView txtFrom;
    protected TextView txtTo;
    protected TextView txtDistanceFromLocation;
    protected TextView txtDuration;
    protected TextView txtDistance;

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected SharedPreferencesRepository prefs;

    /* ************ */
    /* CONSTRUCTORS */
    /* ************ */

    public RideSetStepCardView(Context context) {
        super(context);
    }

    public RideSetStepCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RideSetStepCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        if (isInEditMode()) return;

        display();
    }

    public void display() {
        // txtFrom serves as the check for all bound views: null means the layout is not bound yet,
        // and a null ride means setRide has not supplied one.
        if ((txtFrom == null) || (ride == null)) return;

        if (ride.hasPhoto()) {
            // The URL is the photo server base with the thumbnail path appended directly, so the
            // path must carry any separator itself.
            Picasso.get().load(BackendKt.getPhotoServerUrl(appContext) + ride.getMainPhotoThumbnail()).into(imgPhoto);
        } else {
            imgPhoto.setImageResource(R.drawable.bg_ride_empty_state);
        }

        txtStepNumber.setText(String.format("%d", stepNumber));
        txtTitle.setText(uiContext.getString(R.string.ride_step, stepNumber));
        txtFrom.setText(ride.getGeoPointATitle());
        txtTo.setText(ride.getGeoPointBTitle());
        // The distance row shows only when GPS is on, a fix exists, that fix lies inside the zone
        // bounds and the ride has a start; any failed check hides it.
        if (geoLocationManager.isGPSEnabled() && geoLocationManager.hasGeoLocation() &&
            Zones.getBounds(appContext).contains(geoLocationManager.getCurrentLocationAsGeoPoint()) && ride.hasStart()) {
            txtDistanceFromLocation.setVisibility(VISIBLE);
            txtDistanceFromLocation.setText(appContext.getString(R.string.common_at, Distances.INSTANCE.format(ride.distanceTo(geoLocationManager.getCurrentLocationAsGeoPoint()), false, false)));
        } else {
            txtDistanceFromLocation.setVisibility(GONE);
        }

        // A stored duration above zero is shown as is; zero or a negative value falls back to an
        // hours estimate from the ride's distance at the beginner profile's average speed.
        if (ride.getDuration() > 0) {
            txtDuration.setText(Durations.format(ride.getDuration(), false));
        } else {
            txtDuration.setText(Durations.formatHours(Itineraries.getTimeToTravel(ride.getDistance(), ItineraryBikeProfile.BEGINNER.getAverageSpeed()), true, true));
        }
        txtDistance.setText(Distances.INSTANCE.format(ride.getDistance(), false, false));
    }

    /* ********* */
    /* LISTENERS */
    /* ********* */

    public void onCardClick() {
        if (ride != null) {
            bus.post(new ShowRootFragmentEvent());
            bus.post(new OnRideSelectedEvent(ride.getId(), ride.getUpdated()));
        }
    }

    /* *************** */
    /* PUBLIC METHODS */
    /* *************** */

    public void setRide(Ride ride, int stepNumber) {
        // A null ride is ignored, leaving the previous ride and step number on screen.
        if (ride != null) {
            this.ride = ride;
            this.stepNumber = stepNumber;
            display();
        }
    }
}
