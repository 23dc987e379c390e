/*
 * Formats a gram weight as a ValueUnit for the measurement system held in LocaleUnits.
 * getValueUnit picks the system: metric stays in grams, while both imperial paths first convert to
 * whole ounces and then choose oz, lb or t by size. Zero yields "0", or "-" when zeroIsNoValue is
 * set, with kg or lb as the unit.
 */
package fr.telronex.nornetor.units

import fr.telronex.nornetor.data.common.formats.DecimalFormat
import kotlin.math.roundToLong

@Suppress("SpellCheckingInspection")
object Weights {

    private const val GRAM2OUNCE = 0.035274

    private const val KILOGRAM2GRAM = 1000.0
    private const val TON2GRAM = 1000.0 * KILOGRAM2GRAM

    private const val LIVRE2OUNCE = 16.0
    /**
     * These are 35840 oz and 32000 oz; the lb limits below switch to "t" at exactly these amounts.
     */
    private const val TONUK2OUNCE = 2240.0 * LIVRE2OUNCE
    private const val TONUS2OUNCE = 2000.0 * LIVRE2OUNCE

    private val weightDecimalFormatDouble = DecimalFormat("##,##0.#")

    /**
     * toLong drops the fraction before formatting, so 999.9 g becomes 999 and shows as grams.
     */
    fun format(weightInGrams: Double): String {
        return getValueUnit(weightInGrams.toLong()).toString()
    }

    fun format(weightInGrams: Long): String {
        return getValueUnit(weightInGrams).toString()
    }

    fun getValueUnit(weightInGrams: Long, zeroIsNoValue: Boolean = false): ValueUnit {
        return if (LocaleUnits.isMetric())
            getValueUnitMetric(weightInGrams, zeroIsNoValue)
        else if (LocaleUnits.isImperialUK())
            // Rounds to the nearest ounce: 1000 g gives 35.274, so 35 oz, which the lb branch
            // turns into 35 / 16 = 2.1875 before formatting.
            getValueUnitImperialUK((weightInGrams * GRAM2OUNCE).roundToLong(),zeroIsNoValue)
        else
            getValueUnitImperialUS((weightInGrams * GRAM2OUNCE).roundToLong(),zeroIsNoValue)
    }


    private fun getValueUnitMetric(weightInGrams: Long, zeroIsNoValue: Boolean = false): ValueUnit {
        return when {
            weightInGrams == 0L ->
                ValueUnit(if (zeroIsNoValue) "-" else "0", "kg")
            // Negative weights also land here and print as whole grams.
            weightInGrams < KILOGRAM2GRAM ->
                ValueUnit(weightInGrams.toString(), "g")
            // Example: 1500 g gives 1.5, which is under 1000, so kg; 2500000 g gives 2500, so it
            // falls through to 2.5 t.
            weightInGrams / KILOGRAM2GRAM < KILOGRAM2GRAM ->
                ValueUnit(weightDecimalFormatDouble.format(weightInGrams / KILOGRAM2GRAM), "kg")
            else ->
                ValueUnit(weightDecimalFormatDouble.format(weightInGrams.toDouble() / TON2GRAM), "t")
        }
    }

    private fun getValueUnitImperialUK(weightInOunces: Long, zeroIsNoValue: Boolean = false): ValueUnit {
        return when {
            weightInOunces == 0L ->
                ValueUnit(if (zeroIsNoValue) "-" else "0", "lb")
            weightInOunces < LIVRE2OUNCE ->
                ValueUnit(weightInOunces.toString(), "oz")
            // A Long divided by a Double compares with its fraction, so 35839 oz is 2239.94 lb and
            // stays in lb.
            weightInOunces / LIVRE2OUNCE < 2240 ->
                ValueUnit(weightDecimalFormatDouble.format(weightInOunces.toDouble() / LIVRE2OUNCE), "lb")
            else ->
                ValueUnit(weightDecimalFormatDouble.format(weightInOunces.toDouble() / TONUK2OUNCE), "t")
        }
    }

    private fun getValueUnitImperialUS(weightInOunces: Long, zeroIsNoValue: Boolean = false): ValueUnit {
        return when {
            weightInOunces == 0L ->
                ValueUnit(if (zeroIsNoValue) "-" else "0", "lb")
            weightInOunces < LIVRE2OUNCE ->
                ValueUnit(weightInOunces.toString(), "oz")
            // The same fractional comparison holds here, so 31999 oz is 1999.94 lb and stays in
            // lb.
            weightInOunces / LIVRE2OUNCE < 2000 ->
                ValueUnit(weightDecimalFormatDouble.format(weightInOunces.toDouble() / LIVRE2OUNCE), "lb")
            else ->
                ValueUnit(weightDecimalFormatDouble.format(weightInOunces.toDouble() / TONUS2OUNCE), "t")
        }
    }

}
