package fr.telronex.nornetor.location

/**
 * The platform's accelerometer; its readings go to AccelerometerSensorService.
 */
interface NativeAccelerometerSensorService {
    fun start()
    fun stop()
}
