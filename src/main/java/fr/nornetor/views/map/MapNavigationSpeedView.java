/*
 * Shows the current speed and its unit in a small map overlay during navigation. After the layout
 * is bound, init fills both text views from Speeds.INSTANCE.getValueUnit(0.0, true). From then on,
 * updateSpeed recomputes them from the GeoLocationManager each time onLocationChanged is called.
 * Location callbacks are registered by onNavigationStarted and removed by onNavigationStopped or
 * by detachment from the window. Bus events for pause, resume and map re-centering only change the
 * visibility of layNavigationSpeed and leave the listener registration alone.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.events.LocationUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationPausedEvent;
import fr.nornetor.core.navigation.events.OnNavigationResumedEvent;
import fr.nornetor.views.map.events.OnNavigationMapBackToCenteringEvent;
import fr.telronex.nornetor.units.Speeds;
import fr.telronex.nornetor.units.ValueUnit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import javax.inject.Inject;

@AndroidEntryPoint
@EViewGroup(R.layout.view_map_navigation_speed)
public class MapNavigationSpeedView extends Hilt_MapNavigationSpeedView 
implements GeoLocationManager.OnLocationChangedListener {
	
    @ViewById
    protected TextView txtSpeedValue;

    @ViewById
    protected TextView txtSpeedUnit;

    @ViewById
    protected ViewGroup layNavigationSpeed;

    @Inject
    protected GeoLocationManager locationManager;

    public MapNavigationSpeedView(Context context) {
        super(context);
    }

    public MapNavigationSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapNavigationSpeedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @AfterViews
    public void init() {
    	
    	ValueUnit speedVU = Speeds.INSTANCE.getValueUnit(0.0, true);

        txtSpeedValue.setText(speedVU.getValue());
        txtSpeedUnit.setText(speedVU.getUnit());
    }

    @UiThread
    public void onNavigationStarted() {
        locationManager.addLocationListener(this);
    }

    @UiThread
    @Subscribe
    public void onNavigationResumed(OnNavigationResumedEvent e) {
        // Refreshes the text before the panel becomes visible again, so it does not show the value
        // left over from before the pause.
        updateSpeed();
        layNavigationSpeed.setVisibility(View.VISIBLE);
    }

    @UiThread
    @Subscribe
    public void onNavigationPaused(OnNavigationPausedEvent e) {
        // INVISIBLE keeps the panel's space in the layout, so surrounding views do not shift while
        // navigation is paused.
        layNavigationSpeed.setVisibility(View.INVISIBLE);
    }

    @UiThread
    public void onNavigationStopped() {
        locationManager.removeLocationListener(this);
    }

    @UiThread
    @Subscribe
    public void onNavigationMapReCentered(OnNavigationMapBackToCenteringEvent e) {
        layNavigationSpeed.setVisibility(View.VISIBLE);
    }

    @UiThread
    public void updateSpeed() {
    	
    	// Holds the speed value and its unit
    	ValueUnit speedVU;

        // Check if a position is available
        if (locationManager.hasGeoLocation()) {
        	
            // The cast drops the fractional part before conversion: a current speed of 12.9 is
            // passed as 12.
            speedVU = Speeds.INSTANCE.getValueUnit((int) locationManager.getCurrentSpeed(), false);
        } else {

            // Without a position, the same zero reading that init shows is displayed.
            speedVU = Speeds.INSTANCE.getValueUnit(0.0, true);
        }

        // Update view
        txtSpeedValue.setText(speedVU.getValue());
        txtSpeedUnit.setText(speedVU.getUnit());
    }

    @Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
        // Unregistering here stops location callbacks from reaching a view that has left the
        // window, even if onNavigationStopped was never called.
        locationManager.removeLocationListener(this);
	}

	@Override
	public void onLocationChanged(LocationUpdatedEvent e) {
		
		// On a MapNavigationSpeedView_ instance this call goes through that class's override,
		// which moves the work to the main thread when needed.
		updateSpeed();		
	}
}
