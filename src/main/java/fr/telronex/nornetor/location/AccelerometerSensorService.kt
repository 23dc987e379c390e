package fr.telronex.nornetor.location

import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.math.log10
import kotlin.time.Duration.Companion.milliseconds

/**
 * Sums up the shaking of the phone while recording: the readings are grouped in windows of at
 * least 100 ms and each window gives log10 of the summed per-axis variance, times 1000. popData
 * hands over the windows gathered since the previous call.
 */
class AccelerometerSensorService(
    val supervisorScope: CoroutineScope,
    private val nativeAccelerometerSensorService: NativeAccelerometerSensorService,
) {
    private val windowDuration = 100.milliseconds

    private val xs = mutableListOf<Float>()
    private val ys = mutableListOf<Float>()
    private val zs = mutableListOf<Float>()
    private var windowStart: Instant? = null
    private val data = mutableListOf<Int>()

    fun start() {
        nativeAccelerometerSensorService.start()
    }

    fun stop() {
        nativeAccelerometerSensorService.stop()
        synchronized(this) {
            xs.clear()
            ys.clear()
            zs.clear()
            windowStart = null
        }
    }

    fun onAccelerometerDataChange(x: Float, y: Float, z: Float) {
        val now = Clock.System.now()
        synchronized(this) {
            val start = windowStart ?: now.also { windowStart = it }
            xs.add(x)
            ys.add(y)
            zs.add(z)
            if (now - start >= windowDuration) {
                val variance = variance(xs) + variance(ys) + variance(zs)
                // A still phone gives no variance, whose logarithm does not exist.
                if (variance > 0.0) data.add((log10(variance) * 1000).toInt())
                xs.clear()
                ys.clear()
                zs.clear()
                windowStart = now
            }
        }
    }

    fun popData(): List<Int> = synchronized(this) {
        data.toList().also { data.clear() }
    }

    private fun variance(values: List<Float>): Double {
        val mean = values.sumOf { it.toDouble() } / values.size
        return values.sumOf { (it - mean) * (it - mean) } / values.size
    }
}
