package fr.telronex.nornetor.units

object Calories {
    private const val CALORIES_PER_HOUR = 450.0

    /**
     * Calories burnt riding for [durationInSeconds], at a flat 450 kcal an hour.
     */
    fun getValue(durationInSeconds: Double): Int = (durationInSeconds / 3600.0 * CALORIES_PER_HOUR).toInt()
}
