package fr.telronex.nornetor.units

import fr.telronex.nornetor.data.common.formats.DecimalFormat
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Converts speeds given in km/h to the locale's unit, using 0.621371 mph per km/h, and returns
 * them as text or numbers. Values that are already whole are shown without decimals, and
 * wholeNumber forces that form.
 */
object Speeds {

    private val speedDecimalFormatDouble = DecimalFormat("##0.#")
    private val speedDecimalFormatInt = DecimalFormat("##0")

    fun format(
        speedInKmPerHour: Double,
        wholeNumber: Boolean = false
    ): String {
        return getValueUnit(speedInKmPerHour = speedInKmPerHour, wholeNumber = wholeNumber).toString()
    }

    fun format(
        speedInKmPerHour: Long,
        wholeNumber: Boolean = false
    ): String {
        return getValueUnit(speedInKmPerHour = speedInKmPerHour.toDouble(), wholeNumber = wholeNumber).toString()
    }

    fun getValueUnit(
        speedInKmPerHour: Double,
        wholeNumber: Boolean = false
    ): ValueUnit {
        val unit = if (LocaleUnits.isMetric()) "km/h" else "mph"
        val value = if (LocaleUnits.isMetric()) {
            speedInKmPerHour
        } else {
            speedInKmPerHour * 0.621371
        }
        // A whole value such as 12.0 prints with the integer pattern; 12.35 goes to the
        // one-decimal pattern.
        return if (wholeNumber || value == ceil(value)) {
            ValueUnit(speedDecimalFormatInt.format(value), unit)
        } else {
            ValueUnit(speedDecimalFormatDouble.format(value), unit)
        }
    }

    /**
     * Numeric counterpart of getValueUnit: it converts the same way and rounds to the nearest
     * integer when the value is whole or wholeNumber is set.
     */
    fun getValue(
        speedInKmPerHour: Double,
        wholeNumber: Boolean
    ): Double {
        val value = if (LocaleUnits.isMetric()) {
            speedInKmPerHour
        } else {
            speedInKmPerHour * 0.621371
        }
        return if (wholeNumber || value == ceil(value)) {
            value.roundToInt().toDouble()
        } else {
            value
        }
    }

    /**
     * Divides by the factor instead of multiplying, which undoes the conversion in getValue: in
     * imperial, an input of 10 gives about 16.09.
     */
    fun getBaseUnitValue(
        speedInKmPerHour: Double,
        wholeNumber: Boolean
    ): Double {
        val value = if (LocaleUnits.isMetric()) {
            speedInKmPerHour
        } else {
            speedInKmPerHour / 0.621371
        }
        return if (wholeNumber || value == ceil(value)) {
            value.roundToInt().toDouble()
        } else {
            value
        }
    }

}
