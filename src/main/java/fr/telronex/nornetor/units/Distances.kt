/*
 * Turns distances in meters into locale-aware strings, either short phrases for voice output or
 * value and unit pairs for display. LocaleUnits.isMetric picks a metric or imperial branch. Each
 * branch splits distances into bands and passes a larger rounding step to roundToNearest as the
 * band grows. The format overloads go through getValueUnit and render with ValueUnit.toString. The
 * three DecimalFormat instances are shared by every call.
 */
package fr.telronex.nornetor.units

import fr.telronex.nornetor.data.common.formats.DecimalFormat
import fr.telronex.nornetor.units.Rounds.roundToNearest
import kotlin.math.ceil
import kotlin.math.roundToLong

object Distances {

    /**
     * Used for km or mile values with a fractional part; the pattern keeps at most one decimal
     * place.
     */
    private val hundredsDistanceDecimalFormatDouble = DecimalFormat("##,##0.#")

    private val hundredsDistanceDecimalFormatInt = DecimalFormat("##,##0")

    private val longDistanceDecimalFormat = DecimalFormat("##,###,###,##0")

    /**
     * 3.28084 is the number of feet in one meter.
     */
    fun formatForVoice(distanceInMeters: Double): String {
        return if (LocaleUnits.isMetric()) {
            formatForVoiceMetric(distanceInMeters)
        } else {
            val distanceInFeet = distanceInMeters * 3.28084
            formatForVoiceImperial(distanceInFeet)
        }
    }

    fun formatForVoiceMetric(distanceInMeters: Double): String {
        // toLong truncates, so 49.9 m becomes 49 and lands in the under-50 band.
        val distance = distanceInMeters.toLong()
        return when {
            // The steps are 5 below 50 m, 10 below 300 m, 50 below 1000 m and 100 below 10000 m.
            distance < 50 ->  roundToNearest(distance, 5).toString() + "\u00a0" + LocaleUnits.getDistanceUnit(
                LocaleUnits.DistanceUnit.METER
            )

            distance < 300 -> roundToNearest(distance, 10).toString() + "\u00a0" + LocaleUnits.getDistanceUnit(
                LocaleUnits.DistanceUnit.METER
            )

            distance < 1000 -> roundToNearest(distance, 50).toString() + "\u00a0" + LocaleUnits.getDistanceUnit(
                LocaleUnits.DistanceUnit.METER
            )

            // From 10000 m the kilometer count is truncated before rounding with step 1, so 12999
            // m becomes 12.
            distance < 10000 -> roundToNearest(distance, 100).toString() + "\u00a0" + LocaleUnits.getDistanceUnit(
                LocaleUnits.DistanceUnit.METER
            )
            else -> roundToNearest(
                (distance / 1000.0).toLong(),
                1
            ).toString() + "\u00a0" + LocaleUnits.getDistanceUnit(LocaleUnits.DistanceUnit.KILOMETER)
        }
    }

    fun formatForVoiceImperial(distanceInFeet: Double): String {
        // Despite the name, the value is truncated and not rounded: 199.9 ft becomes 199.
        val distanceInFeetRounded = distanceInFeet.toLong()
        return when {
            distanceInFeetRounded < 200 -> roundToNearest(distanceInFeetRounded, 10).toString() + "\u00a0" + LocaleUnits.getDistanceUnit(LocaleUnits.DistanceUnit.FEET)

            distanceInFeetRounded < 1000 -> roundToNearest(distanceInFeetRounded, 20).toString() + "\u00a0" + LocaleUnits.getDistanceUnit(LocaleUnits.DistanceUnit.FEET)

            distanceInFeetRounded < 5000 -> roundToNearest(distanceInFeetRounded, 50).toString() + "\u00a0" + LocaleUnits.getDistanceUnit(LocaleUnits.DistanceUnit.FEET)

            // Above this band, integer division truncates to whole miles, so 60000 ft becomes 11.
            distanceInFeetRounded < 50000 -> roundToNearest(distanceInFeetRounded, 100).toString() + "\u00a0" + LocaleUnits.getDistanceUnit(LocaleUnits.DistanceUnit.FEET)

            else -> roundToNearest(distanceInFeetRounded / 5280, 1).toString() + "\u00a0" + LocaleUnits.getDistanceUnit(LocaleUnits.DistanceUnit.MILE)
        }
    }


    /**
     * Truncates to whole meters first, so 0.9 m is treated as zero and takes the zero branch.
     */
    fun format(
        distanceInMeters: Double,
        wholeNumber: Boolean = false,
        zeroAsDash: Boolean = false
    ): String {
        return getValueUnit(
            distanceInMeters.toLong(),
            wholeNumber = wholeNumber,
            zeroAsDash = zeroAsDash
        ).toString()
    }

    fun format(
        distanceInMeters: Long,
        wholeNumber: Boolean = false,
        zeroAsDash: Boolean = false
    ): String {
        return getValueUnit(
            distanceInMeters,
            wholeNumber = wholeNumber,
            zeroAsDash = zeroAsDash
        ).toString()
    }


    fun getValueUnit(
        distanceInMeters: Long,
        wholeNumber: Boolean = false,
        zeroAsDash: Boolean = false
    ): ValueUnit {
        return if (LocaleUnits.isMetric()) getValueUnitMetric(
            distanceInMeters = distanceInMeters,
            wholeNumber = wholeNumber,
            zeroAsDash = zeroAsDash
        ) else {
            // Rounds to whole feet and passes them under the parameter name distanceInMeters, so
            // every threshold in getValueUnitImperial is in feet.
            getValueUnitImperial(
                distanceInMeters = (distanceInMeters * 3.28084).roundToLong(),
                wholeNumber = wholeNumber,
                zeroAsDash = zeroAsDash
            )
        }
    }

    fun getValueUnitMetric(
        distanceInMeters: Long,
        wholeNumber: Boolean,
        zeroAsDash: Boolean
    ): ValueUnit {
        return when {
            // Zero shows the km unit, even though values just above zero are shown in meters.
            distanceInMeters == 0L -> {
                ValueUnit(
                    value = if (zeroAsDash) "-" else "0",
                    unit = "km"
                )
            }

            // Below 100 m the exact meter count is shown without rounding.
            distanceInMeters < 100 -> {
                ValueUnit(
                    value = distanceInMeters.toString(),
                    unit = "m"
                )
            }

            distanceInMeters < 300 -> {
                ValueUnit(
                    value = roundToNearest(distanceInMeters, 10).toString(),
                    unit = "m"
                )
            }

            distanceInMeters < 950 -> {
                ValueUnit(
                    value = roundToNearest(distanceInMeters, 50).toString(),
                    unit = "m"
                )
            }

            // Rounds to 100 m steps and converts to km. For example 2000 m gives 2.0, which equals
            // its ceiling and prints with the integer pattern, while 2300 m gives 2.3 and uses the
            // one-decimal pattern. wholeNumber forces the integer pattern.
            distanceInMeters < 25000 -> {
                val distanceInKm = roundToNearest(distanceInMeters, 100).toFloat() / 1000.0
                if (wholeNumber || distanceInKm == ceil(distanceInKm)) {
                    ValueUnit(
                        value = hundredsDistanceDecimalFormatInt.format(distanceInKm),
                        unit = "km"
                    )
                } else {
                    ValueUnit(
                        value = hundredsDistanceDecimalFormatDouble.format(distanceInKm),
                        unit = "km"
                    )
                }
            }

            else -> {
                // From 25000 m on, the value is rounded with a step of 1000 m and shown as whole
                // kilometers with the grouping pattern.
                val distanceInKm = roundToNearest(distanceInMeters, 1000).toFloat() / 1000.0
                ValueUnit(
                    value = longDistanceDecimalFormat.format(distanceInKm),
                    unit = "km"
                )
            }
        }
    }

    fun getValueUnitImperial(
        distanceInMeters: Long,
        wholeNumber: Boolean,
        zeroAsDash: Boolean
    ): ValueUnit {
        return when {
            // Zero shows the mi unit, while small nonzero values are shown in feet.
            distanceInMeters == 0L -> {
                ValueUnit(
                    value = if (zeroAsDash) "-" else "0",
                    unit = "mi"
                )
            }

            // Thresholds are in feet: step 5 below 300, step 50 below 1000 and step 100 below
            // 3000.
            distanceInMeters < 300 -> {
                ValueUnit(
                    value = roundToNearest(distanceInMeters, 5).toString(),
                    unit = "ft"
                )
            }

            distanceInMeters < 1000 -> {
                ValueUnit(
                    value = roundToNearest(distanceInMeters, 50).toString(),
                    unit = "ft"
                )
            }

            distanceInMeters < 3000 -> {
                ValueUnit(
                    value = roundToNearest(distanceInMeters, 100).toString(),
                    unit = "ft"
                )
            }

            distanceInMeters < 100000 -> {
                // Rounds to 500 ft steps and then divides by 5280 ft per mile. For example 7500 ft
                // gives about 1.42, which is not whole, so it uses the one-decimal pattern unless
                // wholeNumber is set.
                val distanceInMiles = roundToNearest(distanceInMeters, 500).toDouble() / 5280
                if (wholeNumber || distanceInMiles == ceil(distanceInMiles)) {
                    ValueUnit(
                        value = hundredsDistanceDecimalFormatInt.format(distanceInMiles),
                        unit = "mi"
                    )
                } else {
                    ValueUnit(
                        value = hundredsDistanceDecimalFormatDouble.format(distanceInMiles),
                        unit = "mi"
                    )
                }
            }

            else -> {
                // Holds miles despite its name: feet rounded with a step of 1000 and divided by
                // 5280.
                val distanceInKm = roundToNearest(distanceInMeters, 1000).toFloat() / 5280
                ValueUnit(
                    value = longDistanceDecimalFormat.format(distanceInKm.toDouble()),
                    unit = "mi"
                )
            }
        }
    }

}
