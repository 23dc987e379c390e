/*
 * Holds the app-wide measurement system and localized distance unit names in one singleton, so
 * every caller reads the same settings. The system changes only through updateMeasurementSystem.
 * The names array is replaced as a whole and read by enum ordinal.
 */
package fr.telronex.nornetor.units

@Suppress("MemberVisibilityCanBePrivate")
object LocaleUnits {

    @Suppress("unused")
    enum class MeasurementSystem {
        SI,         // Metric
        UK,
        US
    }

    enum class DistanceUnit {
        METER,
        KILOMETER,
        FEET,
        MILE
    }

    var measurementSystem: MeasurementSystem = MeasurementSystem.SI
        private set

    fun isMetric() = measurementSystem == MeasurementSystem.SI

    fun isImperialUK() = measurementSystem == MeasurementSystem.UK

    fun isImperialUS() = measurementSystem == MeasurementSystem.US

    /**
     * Maps a preference index: 1 is UK and 2 is US, while 0 or any other value falls back to SI.
     */
    fun updateMeasurementSystem(prefsPosition: Int) {
        measurementSystem = when (prefsPosition) {
            1 -> MeasurementSystem.UK
            2 -> MeasurementSystem.US
            else -> MeasurementSystem.SI
        }
    }


    private var distancesUnitsStr: Array<String> = arrayOf("meters", "kilometers", "feet", "miles")


    fun updateDistancesUnitsStr(distancesUnitsStr: Array<String>) {
        this.distancesUnitsStr = distancesUnitsStr
    }

    /**
     * Indexes by ordinal, so MILE reads entry 3; a replacement array shorter than four entries
     * throws for the later units.
     */
    fun getDistanceUnit(distanceUnit: DistanceUnit): String {
        return distancesUnitsStr[distanceUnit.ordinal]
    }
}
