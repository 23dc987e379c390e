/*
 * Builds a readable report of the device's motion and position sensors from the Android
 * SensorManager. For each of six sensor types it asks for the default sensor and, only when one
 * exists, appends a line with its name, type code, vendor and minimum delay in microseconds, each
 * line ending in CRLF. Errors go to ExceptionsHandler, and whatever text was built so far is
 * returned.
 */
package fr.nornetor.core.usertraces.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import fr.nornetor.core.utils.ExceptionsHandler

object IfpenUtils {

    /**
     * Returns an empty string when none of the listed sensors exists or when the lookup fails. For
     * example, a device with only an accelerometer and a magnetometer yields two lines,
     * 'Accelerometer: ...' then 'MagneticField: ...', always in the fixed order below.
     */
    fun getSensorInfo(context: Context?): String {
        val str = StringBuilder()
        try {
            // A null context makes the safe call yield null, and casting null to the non-null
            // SensorManager throws, so the catch below returns an empty string.
            val sensorManager: SensorManager =
                context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
                // getDefaultSensor is called a second time here; the 'Not found' text is used only
                // if this second call returns null.
                val acc: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                str.append("Accelerometer: ").append(
                    if (acc != null) "name: [${acc.name}] type: [${acc.type}] vendor: [${acc.vendor}] min delay: [${acc.minDelay}] microSec"
                    else "Not found"
                )
                str.append("\r\n")
            }
            if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null) {
                val gyro: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
                str.append("Gyroscope: ").append(
                    if (gyro != null) "name: [${gyro.name}] type: [${gyro.type}] vendor: [${gyro.vendor}] min delay: [${gyro.minDelay}] microSec"
                    else "Not found"
                )
                str.append("\r\n")
            }
            if (sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) != null) {
                val gravity: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
                str.append("Gravity: ").append(
                    if (gravity != null) "name: [${gravity.name}] type: [${gravity.type}] vendor: [${gravity.vendor}] min delay: [${gravity.minDelay}] microSec"
                    else "Not found"
                )
                str.append("\r\n")
            }
            if (sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION) != null) {
                val linAcc: Sensor? =
                    sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
                str.append("LinearAcceleration: ").append(
                    if (linAcc != null) "name: [${linAcc.name}] type: [${linAcc.type}] vendor: [${linAcc.vendor}] min delay: [${linAcc.minDelay}] microSec"
                    else "Not found"
                )
                str.append("\r\n")
            }
            if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
                val mag: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                str.append("MagneticField: ").append(
                    if (mag != null) "name: [${mag.name}] type: [${mag.type}] vendor: [${mag.vendor}] min delay: [${mag.minDelay}] microSec"
                    else "Not found"
                )
                str.append("\r\n")
            }
            if (sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null) {
                val rot: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
                str.append("Rotation: ").append(
                    if (rot != null) "name: [${rot.name}] type: [${rot.type}] vendor: [${rot.vendor}] min delay: [${rot.minDelay}] microSec"
                    else "Not found"
                )
                str.append("\r\n")
            }
        } catch (e: Exception) {
            // An exception stops the remaining sensor checks, but lines already appended stay in
            // the returned text.
            ExceptionsHandler.handle(e)
        }
        return str.toString()
    }
}
