/*
 * Turns rotation-vector sensor events into a whole-degree compass bearing from 0 to 359, stores
 * it, and pushes it to one optional listener. start calls stop first and then registers the sensor
 * listener. stop unregisters it, and both keep isStarted in step with the registration. getBearing
 * returns the latest stored value, which is 0 until the first event arrives.
 */
package fr.nornetor.core.geolocation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.nornetor.core.utils.Logs;
import fr.telronex.nornetor.kalman.KalmanLocationService;

public class InMemoryRotationSensorManager implements RotationSensorManager {
    public final Logs logger;
    public final SensorManager sensorManager;
    public final Sensor sensorRotationVector;
    public final KalmanLocationService kalmanLocationService;

    /**
     * Latest bearing in whole degrees, 0..359, overwritten on each handled sensor event.
     */
    protected int bearing = 0;

    /**
     * Guard set while one event is being converted and delivered, so a re-entrant onSensorChanged
     * call during that time is ignored.
     */
    public boolean isUpdatingBearing = false;
    public boolean isStarted = false;

    public GeoLocationManager.OnBearingChangedListener listener= null;

    public InMemoryRotationSensorManager(final Context context, final Logs logger, final KalmanLocationService kalmanLocationService) {
        this.logger = logger;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.kalmanLocationService = kalmanLocationService;
        sensorRotationVector = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    @Override
    public void setListener(GeoLocationManager.OnBearingChangedListener listener) {
        this.listener = listener;
    }

    public final SensorEventListener sensorRotationListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (!isUpdatingBearing) {
                isUpdatingBearing = true;

                // The rotation vector becomes a 3x3 rotation matrix and then azimuth, pitch and
                // roll in radians; only the azimuth at index 0 is used.
                final float[] rMat = new float[9];
                SensorManager.getRotationMatrixFromVector(rMat, event.values);
                final float[] orientation = new float[3];
                SensorManager.getOrientation(rMat, orientation);

                double deltaX = orientation[0];
                // The azimuth is in -π..π radians, so this gives -180..180 degrees.
                double deltaDeg = deltaX * 180 / Math.PI;

                // The cast applies to deltaDeg + 360 before the modulo, so the value is truncated
                // and then wrapped: -90.7 gives (int) 269.3 = 269, and 45.2 gives 405 % 360 = 45.
                bearing = (int) (deltaDeg + 360) % 360;

                if(listener != null){
                    listener.onBearingChanged(bearing);
                }

                // Cleared only after the listener returns, so events arriving during delivery are
                // dropped rather than queued.
                isUpdatingBearing = false;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    public void start() {
        // Unregistering first means repeated start calls leave a single registration of the same
        // listener.
        this.stop();
        if (sensorManager != null) {
            sensorManager.registerListener(sensorRotationListener, sensorRotationVector, SensorManager.SENSOR_DELAY_NORMAL);
            isStarted = true;
        } else if (logger != null) {
            logger.w(this, "sensorManager is null, can't register rotation listener");
        }
    }

    @Override
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorRotationListener, sensorRotationVector);
            isStarted = false;
        } else if (logger != null) {
            logger.w(this, "sensorManager is null, can't unregister rotation listener");
        }
    }

    @Override
    public boolean isStarted() {
        return isStarted;
    }

    @Override
    public int getBearing() {
        return bearing;
    }


}
