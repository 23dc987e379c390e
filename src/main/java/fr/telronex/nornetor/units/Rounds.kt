package fr.telronex.nornetor.units

import kotlin.math.roundToLong

object Rounds {
    /**
     * Rounds to the nearest multiple of [toNearest], halves away from zero: 1234 to the nearest
     * 100 gives 1200, 1250 gives 1300.
     */
    fun roundToNearest(value: Long, toNearest: Long): Long =
        (value.toDouble() / toNearest).roundToLong() * toNearest
}
