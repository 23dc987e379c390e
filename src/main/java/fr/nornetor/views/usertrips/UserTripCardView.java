/*
 * Card showing one user trip: its title, its duration in days, its formatted distance and, when
 * the trip has ride-set steps, a step count with an icon. setUserTrip stores the trip and calls
 * display. display draws only once both the view references and the trip are present, so whichever
 * arrives last triggers the rendering. The view fields stay null here until a subclass such as
 * UserTripCardView_ binds them. A click posts an OnUserTripSelectedEvent on the bus.
 */
package fr.nornetor.views.usertrips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.usertrips.UserTrip;
import fr.nornetor.views.map.events.OnUserTripSelectedEvent;
import fr.telronex.nornetor.units.Distances;

import javax.inject.Inject;

@AndroidEntryPoint
public class UserTripCardView extends Hilt_UserTripCardView {
    @Inject
    protected GeoLocationManager geoLocationManager;
    @Inject
    protected LocalRideSetDataSource localRideSetDataSource;

    protected UserTrip userTrip;

    protected TextView txtUserTripTitle;
    protected TextView txtUserTripDuration;
    protected TextView txtUserTripDistance;
    protected ImageView imgUserTripNbSteps;
    protected TextView txtUserTripNbSteps;

    public UserTripCardView(Context context) {
        super(context);
    }

    public UserTripCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserTripCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * isInEditMode is true inside layout design tools. Skipping display there keeps the ride-set
     * data source query out of the preview.
     */
    public void init() {
        if (!isInEditMode()) {
            display();
        }
    }

    public void display() {
        // Either missing piece makes this a no-op: the views are not bound yet, or no trip has
        // been set.
        if (txtUserTripTitle != null && userTrip != null) {
            txtUserTripTitle.setText(userTrip.getTitle());
            int nbDays = userTrip.getNbDays();
            // For nbDays = 3 the text is "3 " followed by the plural form that the resources pick
            // for a quantity of 3.
            txtUserTripDuration.setText(nbDays + " " + appContext.getResources().getQuantityString(R.plurals.common_day_android, nbDays));

            String distanceText = Distances.INSTANCE.format(userTrip.getDistance(), false, false);
            txtUserTripDistance.setText(distanceText);

            // The step count is read from the local ride-set store, keyed by the trip id, on every
            // display call rather than being cached.
            int nbSteps = localRideSetDataSource.getRideSetStepsCount(userTrip.getId());
            // A count of zero (or less) hides both the icon and the label, so no "0 steps" text
            // ever appears.
            if (nbSteps > 0) {
                imgUserTripNbSteps.setVisibility(VISIBLE);
                txtUserTripNbSteps.setVisibility(VISIBLE);
                txtUserTripNbSteps.setText(nbSteps + " " + uiContext.getResources().getQuantityString(R.plurals.ride_step_android, nbSteps));
            }
            else {
                imgUserTripNbSteps.setVisibility(View.GONE);
                txtUserTripNbSteps.setVisibility(View.GONE);
            }
        }
    }

    public void onCardClick() {
        // If no trip was ever set, the event carries a null trip.
        bus.post(new OnUserTripSelectedEvent(userTrip));
    }

    public void setUserTrip(UserTrip userTrip) {
        // A null trip is ignored: the previous trip stays and display is not run again.
        if (userTrip == null) {
            return;
        }
        this.userTrip = userTrip;
        display();
    }
}
