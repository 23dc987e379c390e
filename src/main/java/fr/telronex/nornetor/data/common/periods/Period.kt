package fr.telronex.nornetor.data.common.periods

/**
 * Enumeration representing different time periods.
 *
 * The available periods are:
 * - [WEEKS]: Represents a period measured in weeks.
 * - [MONTHS]: Represents a period measured in months.
 * - [YEARS]: Represents a period measured in years.
 *
 */
enum class Period {
    /**
     * Declaration order sets ordinal and compareTo among the periods.
     */
    WEEKS,
    MONTHS,
    YEARS
}
