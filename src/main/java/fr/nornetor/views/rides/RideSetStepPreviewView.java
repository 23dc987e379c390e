/*
 * Compact step preview showing a ride's step number and its start and end names, dimmed when the
 * step is not selected. setRide stores the ride, the step number and the selection state, then
 * calls display, which init also calls once the views are bound; display waits for both. Two tap
 * handlers post different bus events. The card asks for the root fragment and a selection by id
 * and update time, while the ride area posts the ride object itself.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.events.ShowRootFragmentEvent;
import fr.nornetor.views.map.events.OnRideSelectedEvent;
import fr.nornetor.views.map.events.RideSelectedEvent;

import javax.inject.Inject;

@AndroidEntryPoint
public class RideSetStepPreviewView extends Hilt_RideSetStepPreviewView {

    /* ********* */
    /* VARIABLES */
    /* ********* */

    protected Ride ride;
    protected int stepNumber;
    /**
     * Starts true, so a preview is drawn at full opacity until setRide says otherwise.
     */
    protected boolean isSelected = true;

    protected TextView txtFrom;
    protected TextView txtTo;
    protected TextView txtStepNumber;
    protected View layUserTripStepPreview;

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected SharedPreferencesRepository prefs;

    /* ************ */
    /* CONSTRUCTORS */
    /* ************ */

    public RideSetStepPreviewView(Context context) {
        super(context);
    }

    public RideSetStepPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RideSetStepPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        if (isInEditMode()) return;

        display();
    }

    public void display() {
        // Returns early until the views are bound and a ride has been set.
        if ((txtFrom == null) || (ride == null)) return;

        txtStepNumber.setText(uiContext.getString(R.string.ride_step, stepNumber));
        txtFrom.setText(ride.getGeoPointATitle());
        txtTo.setText(ride.getGeoPointBTitle());
        // Selected steps are opaque and others are half transparent: alpha 1 versus 0.5.
        layUserTripStepPreview.setAlpha(isSelected ? 1f : 0.5f);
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

    public void onRideClicked() {
        if (ride != null) {
            bus.post(new RideSelectedEvent(ride));
        }
    }

    /* *************** */
    /* PUBLIC METHODS */
    /* *************** */

    public void setRide(Ride ride, int stepNumber, boolean isSelected) {
        // A null ride leaves the previous ride, step number and selection state in place.
        if (ride != null) {
            this.ride = ride;
            this.stepNumber = stepNumber;
            this.isSelected = isSelected;
            display();
        }
    }
}
