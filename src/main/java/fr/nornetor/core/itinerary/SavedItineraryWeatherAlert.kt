package fr.nornetor.core.itinerary

import org.joda.time.DateTime

/**
 * A weather alert set on a saved itinerary. The departure time is "hour:minute" (e.g. "9:5" or
 * "09:05") and the departure date "yyyy-MM-dd"; flexibility and notificationPriorDelay are in
 * seconds.
 */
data class SavedItineraryWeatherAlert(
    var id: Long = 0,
    var savedItineraryId: Long = 0,
    var isActive: Boolean = false,
    var isPersistent: Boolean = false,
    var departureDate: String? = null,
    var departureTime: String? = null,
    var onMonday: Boolean = false,
    var onTuesday: Boolean = false,
    var onWednesday: Boolean = false,
    var onThursday: Boolean = false,
    var onFriday: Boolean = false,
    var onSaturday: Boolean = false,
    var onSunday: Boolean = false,
    var flexibility: Int = 0,
    var notificationPriorDelay: Int = 0
) {

    /**
     * A new alert for a saved itinerary, active from its creation.
     */
    constructor(savedItineraryId: Long, departureTime: String) :
            this(savedItineraryId = savedItineraryId, departureTime = departureTime, isActive = true)

    /**
     * Hour of the departure time, 0 when no time is set.
     */
    fun getHour(): Int = departureTimePart(0)

    /**
     * Minute of the departure time, 0 when no time is set.
     */
    fun getMinute(): Int = departureTimePart(1)

    fun setDepartureTime(hour: Int, minute: Int) {
        departureTime = "$hour:$minute"
    }

    /**
     * A null date clears it.
     */
    fun setDepartureDate(date: DateTime?) {
        departureDate = date?.toString("yyyy-MM-dd")
    }

    /**
     * The departure time as "HH:mm", e.g. "09:05".
     */
    fun getDisplayableDepartureTime(): String = String.format("%02d:%02d", getHour(), getMinute())

    private fun departureTimePart(index: Int): Int =
        departureTime?.split(":")?.getOrNull(index)?.trim()?.toIntOrNull() ?: 0
}
