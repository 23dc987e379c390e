/*
 * Holds one recorded trace: parallel per-point lists (positions, speeds, accuracies, timestamps,
 * accelerometer samples), summary values (distance, duration, elevation, calories) and device and
 * sync metadata. The secondary constructor builds a trace from a list of location events. It takes
 * the time bounds from the first and last event, derives a title and a duration, appends each
 * event's values to the lists, and sums the distance between consecutive points. Validity is
 * decided by UserTraceValidator from those summary values. The string forms are short summaries
 * for logs. Equality and hashing cover every constructor property.
 */
package fr.nornetor.core.usertraces

import fr.nornetor.core.common.DateTimeList
import fr.nornetor.core.common.DoubleList
import fr.nornetor.core.common.IntegerList
import fr.nornetor.core.common.IntegerListOfList
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.geolocation.history.LocationEvent
import fr.nornetor.core.utils.DateTimes
import fr.nornetor.core.utils.Strings
import fr.telronex.nornetor.UserTraceValidator

import java.util.ArrayList

import org.joda.time.DateTime

/**
 * Every property has a default, so an empty trace can be created and filled field by field. The
 * list properties start as empty lists, except elevations, which starts as null.
 */
class UserTrace(var localId: Long = 0,

                var sessionId: String = "",

                var id: Long = 0,

                var created: DateTime? = null,

                var computedRouteId: String? = null,

                var title: String? = null,

                var preview: String? = null,

                var geometry: ArrayList<GeoPoint>? = ArrayList(),

                var speeds: DoubleList? = DoubleList(),

                var accuracies: DoubleList? = DoubleList(),

                var elevations: DoubleList? = null,

                var accelerometer: IntegerListOfList? = IntegerListOfList(),

                var datetimes: DateTimeList? = DateTimeList(),

                var distance: Long = 0,

                var averageSpeed: Double = 0.0,

                var startDateTime: DateTime? = null,

                var endDateTime: DateTime? = null,

                var duration: Long = 0,

                var calories: Long = 0,

                var verticalLoss: Long = 0,

                var verticalGain: Long = 0,

                var appVersion: String? = null,

                var osVersion: String? = null,

                var phoneModel: String? = null,

                var deviceInfo: String? = null,

                var debugInfo: String? = null,

                var recordSource: UserTraceRecordSource? = null,

                var cleanStatus: UserTraceCleanStatus? = null,

                var pauseIndices: IntegerList? = IntegerList(),

                var hasProblem: Boolean = false) {

    // The event list must not be empty, because the first and last elements are read without a
    // check. Delegating to this() first is what gives the lists their empty starting values, so
    // the loop below appends to fresh lists.
    constructor(sessionId: String,
                geoLocations: List<LocationEvent>,
                recordSource: UserTraceRecordSource?) : this() {

        this.sessionId = sessionId
        this.recordSource = recordSource

        // The distance is summed as a Double and truncated only once, at the end, so fractions are
        // not lost at each step; for example, 1234.9 is stored as 1234.
        var distance = 0.0
        var firstLocalization = true
        var previousLocalization: LocationEvent? = null

        // Compute some data from the locations
        this.startDateTime = geoLocations[0].created
        // The start and end come from list order, not from the smallest and largest timestamps, so
        // the events are expected to be in chronological order.
        this.endDateTime = geoLocations[geoLocations.size - 1].created

        // If either bound has no timestamp, the title stays null and the duration stays 0.
        if (this.startDateTime != null && this.endDateTime != null) {
            // On the same day the end shows only the time, for example "05 Mar 14h30 - 15h10".
            // Across days the end also shows its date, for example "05 Mar 23h50 - 06 Mar 00h20".
            title = this.startDateTime!!.toString("dd MMM HH'h'mm") + " - " + (
                    if (DateTimes.isSameDay(this.startDateTime!!, this.endDateTime!!))
                        this.endDateTime!!.toString("HH'h'mm")
                    else
                        this.endDateTime!!.toString("dd MMM HH'h'mm"))

            // The result is whole seconds, with the milliseconds truncated by Long division; for
            // example, 90 500 ms gives 90.
            duration = (this.endDateTime!!.millis - this.startDateTime!!.millis) / 1000
        }

        // Save all the data to the session
        for (localization in geoLocations) {
            // Timestamps, speeds and accuracies each get one entry per event, so their indices
            // line up with geometry. Any of these lists that has been set to null is skipped by
            // the safe calls.
            datetimes?.add(localization.created)

            speeds?.add(localization.locationProviderSpeed)

            accuracies?.add(localization.accuracy)

            // Accelerometer data is appended only when present, so its indices can drift from the
            // other lists.
            if (localization.accelerometer != null) {
                accelerometer?.add(localization.accelerometer)
            }
            if (geometry != null) {
                geometry!!.add(localization.geoPoint())
            }

            // The first point has no predecessor and adds nothing to the distance. Every later
            // point adds its straight distance to the point just before it.
            if (firstLocalization) {
                firstLocalization = false
            } else if (previousLocalization != null) {
                distance += localization.geoPoint().distanceTo(previousLocalization.geoPoint())
            }

            previousLocalization = localization
        }

        this.distance = distance.toLong()
    }

    // A trace with a missing start or end is rejected before the validator runs. A null geometry
    // counts as zero points.
    val isValid: Boolean
        get() {

            if (startDateTime == null) {
                return false
            }
            val startTimeMs = startDateTime!!.millis
            if (endDateTime == null) {
                return false
            }
            val endTimeMs = endDateTime!!.millis
            val numberOfPoints = geometry?.size ?: 0

            return UserTraceValidator(
                    distance.toDouble(),
                    duration.toDouble(),
                    numberOfPoints,
                    startTimeMs.toDouble(),
                    endTimeMs.toDouble()
            ).isValid()
        }

    // At least two points are needed, that is, at least one segment.
    val hasValidGeometry: Boolean
        get() {
            val numberOfPoints = geometry?.size ?: 0
            return numberOfPoints > 1
        }

    // The created timestamp is treated as the marker that the trace has been synced.
    val isSynced: Boolean
        get() = created != null

    // The result is a compact log label, for example "title (42, 120pts, 3500m, 1800s, abbr)". An
    // id of 0 or below prints "?", and a null geometry or record source prints "null".
    fun toSimplifiedTitle(): String {
        val localIdStr = if (id > 0) {
            id.toString()
        } else {
            "?"
        }
        val pointCount = geometry?.size

        return "$title ($localIdStr, ${pointCount}pts, ${distance}m, ${duration}s, ${recordSource?.abbreviation})"
    }

    override fun toString(): String {
        val startDateTimeStr = if (startDateTime != null) startDateTime!!.toString("yyyy-MM-dd'T'HH:mm:ssZ") else null
        val endDateTimeStr = if (endDateTime != null) endDateTime!!.toString("yyyy-MM-dd'T'HH:mm:ssZ") else null
        // A null or empty route id leaves the field out completely. An id longer than 4 characters
        // keeps its first 4 and last 4 characters; for example, "abcdefghij" becomes
        // "abcd...ghij". For lengths 5 to 8 the two parts overlap.
        val computedRouteIdStr = if (Strings.isNullOrEmpty(computedRouteId)) "" else {
            var routeIdFull = computedRouteId
            var routeIdReduced = computedRouteId
            if (routeIdFull!!.length > 4) {
                routeIdReduced =
                        computedRouteId!!.substring(0, 4) +
                        "..." +
                        computedRouteId!!.substring(computedRouteId!!.length - 4) }
            ", routeId='$routeIdReduced'"
        }
        // Only list sizes are printed, not their contents, and a null list prints "null".
        return ("UserTrace{" +
               "title='" + title +
               "', source='" + recordSource +
               "', startDateTime=" + startDateTimeStr +
               ", endDateTime=" + endDateTimeStr +
               computedRouteIdStr +
               ", distance=" + distance +
               ", duration=" + duration +
               ", isSynced=" + isSynced +
               ", geometry=" + geometry?.size +
               ", speeds=" + speeds?.size +
               ", datetimes=" + datetimes?.size +
               '}')
    }

    // All properties are compared, including the contents of the lists through their own equals.
    // Two traces with the same data but different local ids are therefore not equal.
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is UserTrace) return false

        if (localId != other.localId) return false
        if (sessionId != other.sessionId) return false
        if (id != other.id) return false
        if (created != other.created) return false
        if (computedRouteId != other.computedRouteId) return false
        if (title != other.title) return false
        if (preview != other.preview) return false
        if (geometry != other.geometry) return false
        if (speeds != other.speeds) return false
        if (accuracies != other.accuracies) return false
        if (elevations != other.elevations) return false
        if (accelerometer != other.accelerometer) return false
        if (datetimes != other.datetimes) return false
        if (distance != other.distance) return false
        // The average speed is compared with compareTo rather than the equality operator.
        if (averageSpeed.compareTo(other.averageSpeed) != 0) return false
        if (startDateTime != other.startDateTime) return false
        if (endDateTime != other.endDateTime) return false
        if (duration != other.duration) return false
        if (calories != other.calories) return false
        if (verticalLoss != other.verticalLoss) return false
        if (verticalGain != other.verticalGain) return false
        if (appVersion != other.appVersion) return false
        if (osVersion != other.osVersion) return false
        if (phoneModel != other.phoneModel) return false
        if (deviceInfo != other.deviceInfo) return false
        if (debugInfo != other.debugInfo) return false
        if (recordSource != other.recordSource) return false
        if (cleanStatus != other.cleanStatus) return false
        if (pauseIndices != other.pauseIndices) return false
        if (hasProblem != other.hasProblem) return false

        return true
    }

    // The same properties feed the hash, in the same order, with a multiplier of 31 at each step.
    // Null counts as 0 and hasProblem as 1 or 0, so traces that are equal under equals also hash
    // equally.
    override fun hashCode(): Int {
        var hash = localId.hashCode()
        hash = 31 * hash + sessionId.hashCode()
        hash = 31 * hash + id.hashCode()
        hash = 31 * hash + (created?.hashCode() ?: 0)
        hash = 31 * hash + (computedRouteId?.hashCode() ?: 0)
        hash = 31 * hash + (title?.hashCode() ?: 0)
        hash = 31 * hash + (preview?.hashCode() ?: 0)
        hash = 31 * hash + (geometry?.hashCode() ?: 0)
        hash = 31 * hash + (speeds?.hashCode() ?: 0)
        hash = 31 * hash + (accuracies?.hashCode() ?: 0)
        hash = 31 * hash + (elevations?.hashCode() ?: 0)
        hash = 31 * hash + (accelerometer?.hashCode() ?: 0)
        hash = 31 * hash + (datetimes?.hashCode() ?: 0)
        hash = 31 * hash + distance.hashCode()
        hash = 31 * hash + averageSpeed.hashCode()
        hash = 31 * hash + (startDateTime?.hashCode() ?: 0)
        hash = 31 * hash + (endDateTime?.hashCode() ?: 0)
        hash = 31 * hash + duration.hashCode()
        hash = 31 * hash + calories.hashCode()
        hash = 31 * hash + verticalLoss.hashCode()
        hash = 31 * hash + verticalGain.hashCode()
        hash = 31 * hash + (appVersion?.hashCode() ?: 0)
        hash = 31 * hash + (osVersion?.hashCode() ?: 0)
        hash = 31 * hash + (phoneModel?.hashCode() ?: 0)
        hash = 31 * hash + (deviceInfo?.hashCode() ?: 0)
        hash = 31 * hash + (debugInfo?.hashCode() ?: 0)
        hash = 31 * hash + (recordSource?.hashCode() ?: 0)
        hash = 31 * hash + (cleanStatus?.hashCode() ?: 0)
        hash = 31 * hash + (pauseIndices?.hashCode() ?: 0)
        hash = 31 * hash + (if (hasProblem) 1 else 0)
        return hash
    }

    companion object

}
