/*
 * Shows a rotating arrow pointing back to the itinerary, but only while the map is not
 * route-oriented. Orientation events record the mode, show or hide the view, and turn the arrow
 * from the last bearing to the new one. Progress events only reapply visibility from the last
 * recorded mode.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.navigation.events.OnNavigationOrientationChangedEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;

@AndroidEntryPoint
public class MapNavigationGetBackToItineraryView extends Hilt_MapNavigationGetBackToItineraryView {

    protected ImageView imgRejoinItinerary;

    /**
     * Starts true, so progress updates keep the view hidden until an orientation event reports
     * another mode.
     */
    protected boolean isRouteOriented = true;
    /**
     * Last bearing animated to, used as the start angle of the next rotation.
     */
    protected double bearing = 0;
    protected boolean isFollowOrientation = false;
    protected long startTime = 0L;

    public MapNavigationGetBackToItineraryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Subscribe
    public void onNavigationStateUpdated(OnNavigationProgressUpdatedEvent event) {
        if (isRouteOriented) {
            //View is hidden in route orientation mode
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }
    }

    @Subscribe
    public void OnNavigationOrientationChanged(OnNavigationOrientationChangedEvent event) {
        // Check if the event here or not null
        if (event == null) {
            return;
        }

        // Check if we are in route oriented mode or not
        if (isRouteOriented = event.isRouteOriented) {
            isFollowOrientation = false;
            this.setVisibility(GONE);
        } else {
            if (!isFollowOrientation) {
                isFollowOrientation = true;
            }
            this.setVisibility(VISIBLE);
            // With a stored bearing of 30 and an event bearing of 90, the arrow animates from -30
            // to -90 degrees, and then 90 is stored.
            adjustArrow((float) bearing, (float) event.bearing);
            bearing = event.bearing;
        }
    }

    public final void adjustArrow(float oldBearing, float newBearing) {
        // Angles are negated so the arrow turns against the bearing; the pivot is the image's
        // centre.
        Animation an = new RotateAnimation(-oldBearing, -newBearing,
                Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        an.setDuration(100); //100 ms rotation
        an.setRepeatCount(0);
        // Keeps the final angle after the animation ends, so the next rotation starts from where
        // this one stopped.
        an.setFillAfter(true);

        // imgRejoinItinerary has to be bound before the first non-route-oriented event arrives.
        imgRejoinItinerary.startAnimation(an);
    }
}
