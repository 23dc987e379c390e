/*
 * Contract for a startable, stoppable source of whole-degree bearings reported to one listener.
 */
package fr.nornetor.core.geolocation;

public interface RotationSensorManager {
    void setListener(GeoLocationManager.OnBearingChangedListener listener);
    void start();
    void stop();

    boolean isStarted();

    int getBearing();
}
