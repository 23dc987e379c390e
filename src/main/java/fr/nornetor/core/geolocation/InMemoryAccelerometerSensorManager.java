/*
 * Turns raw accelerometer readings into one motion-intensity number. sensorAccelerometerListener
 * buffers x, y and z samples, and once at least 100 ms have passed since the last computation, the
 * static helpers compute the mean and variance of each axis over the buffer. The sum of the three
 * variances is reported as log10 of that sum times 1000, truncated to an int, to the listener set
 * by setListener, and the buffers then start over. The helpers write their results into shared
 * static arrays, so every call overwrites the arrays returned by the previous one.
 */
package fr.nornetor.core.geolocation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.nornetor.core.utils.Logs;
import fr.telronex.nornetor.kalman.KalmanLocationService;

import gnu.trove.list.array.TFloatArrayList;

public class InMemoryAccelerometerSensorManager implements AccelerometerSensorManager {
    public final SensorManager sensorManager;
    public final Sensor sensorAccelerometer;
    public boolean isStarted = false;
    public GeoLocationManager.OnAccelerometerChangedListener listener = null;
    public final Logs logger;
    public final KalmanLocationService kalmanLocationService;
    public SensorEventListener sensorAccelerometerListener = new SensorEventListener() {
        // Per-axis sample buffers for the current window; they are cleared after each computation
        // and grow past the initial capacity of 100 if needed.
        public final TFloatArrayList accelXMeanList = new TFloatArrayList(100);
        public final TFloatArrayList accelYMeanList = new TFloatArrayList(100);
        public final TFloatArrayList accelZMeanList = new TFloatArrayList(100);
        public long lastCalcul = 0;
        public long elapsedTime;
        public long currentTimeLog;
        public double[] accelMeans;
        public double[] variances;
        public double variance;
        public float x;
        public float y;
        public float z;
        // Guards the buffers and the computation so that samples are not added while a window is
        // being averaged and cleared.
        public final Object syncObject = new Object();
        public boolean triggerData = false;
        public Integer data = 0;
        public final float[] linearAcceleration = new float[4];

        @Override
        public void onSensorChanged(SensorEvent event) {
            // The first event starts the window, so its elapsed time is 0 and it only fills the
            // buffers.
            if (lastCalcul == 0) {
                lastCalcul = System.currentTimeMillis();
            }
            currentTimeLog = System.currentTimeMillis();
            elapsedTime = currentTimeLog - lastCalcul;
            x = event.values[0];
            y = event.values[1];
            z = event.values[2];
            synchronized (syncObject) {
                accelXMeanList.add(x);
                accelYMeanList.add(y);
                accelZMeanList.add(z);
                if (elapsedTime > 0) {
                    // Example: with events about 20 ms apart, a window closes at roughly the sixth
                    // sample and averages those samples.
                    if (elapsedTime >= 100) {
                        accelMeans = calculateAverages(accelXMeanList, accelYMeanList, accelZMeanList);
                        variances = calculateVariances(accelXMeanList, accelYMeanList, accelZMeanList, accelMeans);
                        variance = variances[0] + variances[1] + variances[2];
                        accelXMeanList.clear();
                        accelYMeanList.clear();
                        accelZMeanList.clear();
                        lastCalcul = System.currentTimeMillis();
                        // log10(0) would be negative infinity, so a window with no variation
                        // reports null instead. Otherwise a variance of 0.01 gives -2000, and a
                        // variance of 2 gives about 301.
                        if (variance == 0) {
                            data = null;
                        } else {
                            data = (int) (Math.log10(variance) * 1000);
                        }
                        triggerData = true;
                    }
                }
            }
            // The listener is called outside the synchronized block, once per finished window, and
            // the flag is reset even when no listener is set.
            if (triggerData) {
                if (listener != null) {
                    listener.onAccelerationChanged(data);
                }
                triggerData = false;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Static result arrays shared by every instance; the arrays returned by calculateAverages and
     * calculateVariances are these same objects, so their values hold only until the next call.
     */
    public static final double[] distancesTab = {0.0, 0.0, 0.0};
    public static final double[] vars = {0.0, 0.0, 0.0};
    public static int averageArraysSize = 0;
    public static int varianceArraysSize = 0;

    public InMemoryAccelerometerSensorManager(Context context, Logs logger, KalmanLocationService kalmanLocationService) {
        this.logger = logger;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.kalmanLocationService = kalmanLocationService;
        sensorAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public void setListener(GeoLocationManager.OnAccelerometerChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Sums each axis and divides by the X list's size, so the Y and Z lists must be at least as
     * long as X; an empty X list returns zeros.
     */
    public static double[] calculateAverages(final TFloatArrayList accelXMeanList, TFloatArrayList accelYMeanList, TFloatArrayList accelZMeanList) {
        distancesTab[0] = 0.0;
        distancesTab[1] = 0.0;
        distancesTab[2] = 0.0;

        averageArraysSize = accelXMeanList.size();
        if (averageArraysSize > 0) {
            for (int i = 0; i < averageArraysSize; i++) {
                distancesTab[0] += (double) accelXMeanList.getQuick(i);
                distancesTab[1] += (double) accelYMeanList.getQuick(i);
                distancesTab[2] += (double) accelZMeanList.getQuick(i);
            }
            distancesTab[0] /= (double) averageArraysSize;
            distancesTab[1] /= (double) averageArraysSize;
            distancesTab[2] /= (double) averageArraysSize;
        }
        return distancesTab;
    }

    /**
     * Population variance, dividing by n: X samples 1 and 3 have mean 2 and variance (1 + 1) / 2 =
     * 1. accelMeans must hold the means of these same lists, and an empty X list returns zeros.
     */
    public static double[] calculateVariances(final TFloatArrayList accelXMeanList, TFloatArrayList accelYMeanList, TFloatArrayList accelZMeanList, double[] accelMeans) {
        vars[0] = 0.0;
        vars[1] = 0.0;
        vars[2] = 0.0;

        varianceArraysSize = accelXMeanList.size();
        if (varianceArraysSize > 0) {
            for (int i = 0; i < varianceArraysSize; i++) {
                vars[0] += (accelXMeanList.getQuick(i) - accelMeans[0]) * (accelXMeanList.getQuick(i) - accelMeans[0]);
                vars[1] += (accelYMeanList.getQuick(i) - accelMeans[1]) * (accelYMeanList.getQuick(i) - accelMeans[1]);
                vars[2] += (accelZMeanList.getQuick(i) - accelMeans[2]) * (accelZMeanList.getQuick(i) - accelMeans[2]);
            }
            vars[0] /= (double) varianceArraysSize;
            vars[1] /= (double) varianceArraysSize;
            vars[2] /= (double) varianceArraysSize;
        }
        return vars;
    }
}
