/*
 * Accelerometer source that reports acceleration changes to a listener set through setListener.
 */
package fr.nornetor.core.geolocation;

public interface AccelerometerSensorManager {

    void setListener(GeoLocationManager.OnAccelerometerChangedListener accelerometerListener);
}
