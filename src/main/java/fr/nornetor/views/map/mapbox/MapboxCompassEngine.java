/*
 * Feeds the Mapbox location component with headings that come from GeoLocationManager bearing
 * updates rather than from device sensors. The engine registers itself as a bearing listener while
 * it has compass listeners, and it keeps the last accepted bearing for getLastHeading. A new
 * bearing is accepted only when it differs significantly from the stored one and navigation is not
 * running. It is forwarded to listeners only after setMonitorBearingChanges(true).
 */
package fr.nornetor.views.map.mapbox;

import android.hardware.SensorManager;

import com.mapbox.mapboxsdk.location.CompassEngine;
import com.mapbox.mapboxsdk.location.CompassListener;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.views.map.mapbox.utils.MapOrientationUtils;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import java.util.ArrayList;
import java.util.List;

public class MapboxCompassEngine implements CompassEngine, GeoLocationManager.OnBearingChangedListener {

    protected List<CompassListener> compassListeners;
    protected float bearing;
    protected boolean monitorBearingChanges;

    protected GeoLocationManager locationManager;
    protected NavigationManager navigationManager;
    protected DebugMetricsService metricsService;

    public MapboxCompassEngine(GeoLocationManager locationManager, NavigationManager navigationManager, DebugMetricsService metricsService) {
        compassListeners = new ArrayList<>();
        this.bearing = 0f;
        this.monitorBearingChanges = false;
        this.locationManager = locationManager;
        this.navigationManager = navigationManager;
        this.metricsService = metricsService;
    }

    @Override
    public void addCompassListener(CompassListener compassListener) {
        compassListeners.add(compassListener);
        // Removing before adding keeps this engine registered only once with the location manager,
        // however many compass listeners are added.
        locationManager.removeBearingListener(this);
        locationManager.addBearingListener(this);
    }

    @Override
    public void onBearingChanged(double bearing) {

        // While navigation runs, updates are dropped without touching the stored value, so
        // getLastHeading keeps the heading from before navigation started.
        if(MapOrientationUtils.Companion.bearingChangedSignificantly(this.bearing, bearing, metricsService) && !navigationManager.isRunning()) {
            this.bearing = (float) bearing;
            // The bearing is stored even when monitoring is off, so getLastHeading stays current
            // while listeners receive nothing.
            if (monitorBearingChanges) {
                for (CompassListener listener : compassListeners) {
                    listener.onCompassChanged((float) bearing);
                }
            }
        }
    }

    @Override
    public void removeCompassListener(CompassListener compassListener) {
        compassListeners.remove(compassListener);
        // Only removing the last listener unregisters from the location manager; with listeners
        // still present, bearing updates keep arriving.
        if (compassListeners.isEmpty()) {
            locationManager.removeBearingListener(this);
        }
    }

    public void setMonitorBearingChanges(boolean monitorBearingChanges) {
        this.monitorBearingChanges = monitorBearingChanges;
    }

    @Override
    public float getLastHeading() {
        return this.bearing;
    }

    /**
     * Always reports high accuracy, because no sensor is read here.
     */
    public int getLastAccuracySensorStatus() {
        return SensorManager.SENSOR_STATUS_ACCURACY_HIGH;
    }

    public void onDestroy() {
        // Iterate over a copy since removeCompassListener modifies the list
        for(CompassListener listener : new ArrayList<>(compassListeners))
            removeCompassListener(listener);
    }
}
