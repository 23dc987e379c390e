package fr.telronex.nornetor.data.common.periods

/**
 * Enumeration representing preconfigured periods.
 *
 * The available preconfigured periods are:
 * - [ALL_TIME]: All time. Example: "all_time".
 * - [TODAY]: Uses the current date. Example: "today".
 * - [YESTERDAY]: Uses the date of the previous day. Example: "yesterday".
 * - [CURRENT_WEEK]: Uses the current week. Example: "current_week".
 * - [LAST_WEEK]: Uses the previous week. Example: "last_week".
 * - [CURRENT_MONTH]: Uses the current month. Example: "current_month".
 * - [LAST_MONTH]: Uses the previous month. Example: "last_month".
 * - [CURRENT_YEAR]: Uses the current year. Example: "current_year".
 * - [LAST_YEAR]: Uses the previous year. Example: "last_year".
 * - [CUSTOM]: Uses custom start and end dates. Example: "custom".
 *
 * @property keyName Technical name associated with each preconfigured period.
 */

enum class PreconfiguredPeriod(val keyName: String) {
    /**
     * Each keyName is the constant name in lower case. A lookup by text must use keyName, because
     * name() differs in case.
     */
    ALL_TIME(keyName = "all_time"),
    TODAY(keyName = "today"),
    YESTERDAY(keyName = "yesterday"),
    CURRENT_WEEK(keyName = "current_week"),
    LAST_WEEK(keyName = "last_week"),
    CURRENT_MONTH(keyName = "current_month"),
    LAST_MONTH(keyName = "last_month"),
    CURRENT_YEAR(keyName = "current_year"),
    LAST_YEAR(keyName = "last_year"),
    /**
     * CUSTOM is the only entry whose range is not implied by the key itself.
     */
    CUSTOM(keyName = "custom");
}
