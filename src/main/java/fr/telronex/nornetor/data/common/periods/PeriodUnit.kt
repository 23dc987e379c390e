package fr.telronex.nornetor.data.common.periods

/**
 * Enumeration representing units of periods.
 *
 * The available units are:
 * - [UNIQUE]: Represents a unique period. Example: "unique".
 * - [DAY]: Represents a period measured in days. Example: "day".
 * - [MONTH]: Represents a period measured in months. Example: "month".
 *
 * @property keyName Technical name associated with each period unit.
 */
enum class PeriodUnit(val keyName: String) {
    /**
     * keyName, not the constant name, holds the lowercase text form, so each can be renamed
     * without changing the other.
     */
    UNIQUE(keyName = "unique"),
    DAY(keyName = "day"),
    MONTH(keyName = "month")
}
