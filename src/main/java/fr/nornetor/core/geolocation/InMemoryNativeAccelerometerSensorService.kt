/*
 * Forwards Android accelerometer readings to an AccelerometerSensorService.
 * setCommonAccelerometerSensorService must run before start or stop, because it builds the
 * listener both use; otherwise they throw UninitializedPropertyAccessException.
 */
package fr.nornetor.core.geolocation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import fr.telronex.nornetor.location.AccelerometerSensorService
import fr.telronex.nornetor.location.NativeAccelerometerSensorService

class InMemoryNativeAccelerometerSensorService(context: Context) : NativeAccelerometerSensorService {

    lateinit var accelerometerSensorService: AccelerometerSensorService
    lateinit var sensorAccelerometerListener: SensorEventListener

    val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * Resolved once on first use; null when the device has no accelerometer, so start then
     * registers nothing.
     */
    private val sensorAccelerometer: Sensor? by lazy {
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    override fun start() {
        sensorAccelerometer?.let {
            sensorManager.registerListener(sensorAccelerometerListener, it, SensorManager.SENSOR_DELAY_FASTEST)
        }
    }

    override fun stop() {
        sensorManager.unregisterListener(sensorAccelerometerListener, sensorAccelerometer)
    }

    fun setCommonAccelerometerSensorService(service: AccelerometerSensorService) {
        this.accelerometerSensorService = service
        // Calling this again while started replaces the listener, so stop first or the old one
        // stays registered.
        this.sensorAccelerometerListener = object : SensorEventListener {

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                // Do nothing
            }

            override fun onSensorChanged(event: SensorEvent?) {
                // Values 0 to 2 are the x, y and z axes in Android accelerometer events; null
                // events are dropped.
                event?.values?.let { values ->
                    accelerometerSensorService.onAccelerometerDataChange(values[0], values[1], values[2])
                }
            }
        }
    }

}
