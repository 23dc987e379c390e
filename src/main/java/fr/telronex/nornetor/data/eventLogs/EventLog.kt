/*
 * Models the app's diagnostic journal entries and their storage and transport forms. Rows from the
 * database become FromDatabase logs. Each other concrete subclass fixes its Tag and builds a short
 * space-separated title from its constructor arguments, taking the current instant as its creation
 * time. EventLogSerializer packs a log into a three-string array and reads it back as FromDatabase
 * without a session. optimizeEncodedEventLogs takes a payload in which those arrays were embedded
 * as JSON text and turns them back into real JSON.
 */
package fr.telronex.nornetor.data.eventLogs

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.navigation.RecalculationBehavior
import fr.telronex.nornetor.data.activityRecognition.ActivityRecognitionActivity
import fr.telronex.nornetor.data.activityRecognition.ActivityRecognitionState
import fr.telronex.nornetor.data.activityRecognition.ActivityTransition
import fr.telronex.nornetor.data.common.databases.eventLog.EventLogDao
import fr.telronex.nornetor.data.common.serializers.MapOfMissingPermissionsSerializer
import fr.telronex.nornetor.data.common.serializers.serializeWithCondensedTitles
import fr.telronex.nornetor.data.eventLogs.repositories.LocationUpdateSummary
import fr.telronex.nornetor.data.userTraceRecording.CurrentSessionData
import fr.telronex.nornetor.data.userTraceRecording.RecordingEventSource
import fr.telronex.nornetor.data.userTraceRecording.UserTrace
import fr.telronex.nornetor.permissions.Permission
import fr.telronex.nornetor.permissions.PermissionLevel
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

fun List<EventLogDao>.toEventLogList(): List<EventLog> = map {it.toEventLog()}
/**
 * Tag.valueOf throws IllegalArgumentException when the stored tag text is not the name of a
 * current constant, so renaming a Tag constant makes older rows unreadable.
 */
fun EventLogDao.toEventLog(): EventLog = EventLog.FromDatabase(
    created = created,
    sessionId = sessionId,
    title = title,
    tag = EventLog.Tag.valueOf(tag),
)

/**
 * One line of the app's diagnostic journal: when, in which recording session, what (title) and
 * about which part of the app (tag). Stored by EventLogRepository and sent with the user's logs.
 */
@Serializable(with = EventLogSerializer::class)
sealed class EventLog(
    val tag: Tag,
    val title: String,
    val created: Instant = Clock.System.now(),
) {
    /** Set by EventLogRepository when the log is saved during a recording session. */
    var sessionId: String? = null

    // Rows are read back by constant name and EventLogSerializer writes ordinals, so renaming
    // constants breaks database reads and reordering them changes the numbers in encoded payloads.
    enum class Tag { App, Location, LastKnownLocation, Geofence, ActivityRecognition, UserTraceRecording, Navigation }

    // Rebuilds a stored log, keeping its original instant instead of the default now; the title is
    // taken verbatim, not rebuilt from arguments.
    class FromDatabase(created: Instant, sessionId: String?, title: String, tag: Tag) :
        EventLog(tag, title, created) {
        /**
         * The base constructor has no session parameter, so the stored value is copied into the
         * mutable property after construction.
         */
        init {
            this.sessionId = sessionId
        }
    }

    sealed class App(title: String) : EventLog(Tag.App, title) {
        enum class BootSource { PowerOn, NewPackage }

        class Started : App("Started")
        class Terminated : App("Terminated")
        class EnterForeground : App("EnterForeground")
        class EnterBackground : App("EnterBackground")
        class Exception(message: String) : App("Exception $message")
        class System(source: BootSource) : App("System $source")
    }

    sealed class Location(title: String) : EventLog(Tag.Location, title) {
        class StartTrackingForUserTraceRecording : Location("StartForRecording")
        class StartTrackingForBackgroundActivityRecognition : Location("StartForBackgroundAR")
        /**
         * Example: a summary with 3 valid locations and the flag set gives "Updates 3 AR"; without
         * the flag, "Updates 3".
         */
        class Updates(summary: LocationUpdateSummary, forBackgroundActivityRecognition: Boolean) :
            Location("Updates ${summary.nbOfValidLocations}" + if (forBackgroundActivityRecognition) " AR" else "")
        class OldLocationIgnored(createdEpochMilliSecond: Long, geoPoint: GeoPoint) :
            Location("OldIgnored $createdEpochMilliSecond ${geoPoint.latitude},${geoPoint.longitude}")
    }

    sealed class LastKnownLocation(title: String) : EventLog(Tag.LastKnownLocation, title) {
        class Add : LastKnownLocation("Add")
        /**
         * The fully qualified type is needed because inside this sealed class the simple name
         * LastKnownLocation refers to the log class itself.
         */
        class UsedAsFirst(knownLocation: fr.telronex.nornetor.data.activityRecognition.LastKnownLocation) :
            LastKnownLocation("UsedAsFirst ${knownLocation.source} ${knownLocation.created}")
        class Error(cause: Cause) : LastKnownLocation("Error $cause") {
            enum class Cause { NoCurrentLocation }
        }
    }

    sealed class Geofence(title: String) : EventLog(Tag.Geofence, title) {
        /**
         * trim removes the separator space left over when the condensed permission text is blank.
         */
        class NotStarted(missingPermissions: Map<Permission, PermissionLevel>) :
            Geofence("NotStarted ${condensed(missingPermissions)}".trim())
        class Started : Geofence("Started")
        class Stopped : Geofence("Stopped")
        class Restarted : Geofence("Restarted")
        class Add(regionId: String) : Geofence("Add $regionId")
        class Enter(geofenceId: String) : Geofence("Enter $geofenceId")
        class Exit(geofenceId: String) : Geofence("Exit $geofenceId")
        class Error(geofenceId: String, message: String) : Geofence("Error $geofenceId $message")
    }

    sealed class ActivityRecognition(title: String) : EventLog(Tag.ActivityRecognition, title) {
        class Started(missingPermissions: Map<Permission, PermissionLevel>) :
            ActivityRecognition("Started ${condensed(missingPermissions)}".trim())
        /**
         * Title order is reason, then condensed permissions, and trim removes the trailing space
         * when the permission text is blank.
         */
        class NotStarted(
            reason: ActivityRecognitionState.NotRunning.Reason,
            missingPermissions: Map<Permission, PermissionLevel>,
        ) : ActivityRecognition("NotStarted $reason ${condensed(missingPermissions)}".trim())
        /**
         * With the default label, trim removes the trailing space, giving "ActivityUpdate
         * <activity>".
         */
        class ActivityUpdate(activity: ActivityRecognitionActivity, label: String = "") :
            ActivityRecognition("ActivityUpdate ${activity.activity} $label".trim())
        class TransitionUpdate(transition: ActivityTransition) :
            ActivityRecognition("TransitionUpdate ${transition.transitionType}")
        class ActivityTooOld(durationInSeconds: Int) : ActivityRecognition("ActivityTooOld $durationInSeconds")
        class Stopped : ActivityRecognition("Stopped")
        class CancelDelay : ActivityRecognition("CancelDelay")
        class DelayStop : ActivityRecognition("DelayStop")
        class CyclingStarted : ActivityRecognition("CyclingStarted")
        class CyclingStopped : ActivityRecognition("CyclingStopped")
    }

    sealed class UserTraceRecording(title: String) : EventLog(Tag.UserTraceRecording, title) {
        class Started(eventSource: RecordingEventSource, missingPermissions: Map<Permission, PermissionLevel>) :
            UserTraceRecording("Started ${eventSource.toRawValue()} ${condensed(missingPermissions)}".trim())
        class Paused(eventSource: RecordingEventSource) : UserTraceRecording("Paused ${eventSource.toRawValue()}")
        class Resumed(eventSource: RecordingEventSource) : UserTraceRecording("Resumed ${eventSource.toRawValue()}")
        class Stopped(eventSource: RecordingEventSource) : UserTraceRecording("Stopped ${eventSource.toRawValue()}")
        class Saved(userTrace: UserTrace) :
            UserTraceRecording("Saved ${userTrace.localId} ${userTrace.distance}m ${userTrace.duration}s")
        /**
         * The last field is the number of recorded location events, falling back to 0 when the
         * session data or its event list is null, e.g. "NotSaved s1 Invalid 0".
         */
        class NotSaved(sessionId: String, currentSessionData: CurrentSessionData?, reason: Reason) :
            UserTraceRecording("NotSaved $sessionId $reason ${currentSessionData?.locationEvents?.size ?: 0}") {
            enum class Reason { Invalid, SaveDisabled }
        }
    }

    sealed class Navigation(title: String) : EventLog(Tag.Navigation, title) {
        class NotStarted(reason: Reason) : Navigation("NotStarted $reason") {
            enum class Reason { EmptyItineraries }
        }
        /**
         * Ids are joined with commas and no spaces: ["a","b"] gives "Started a,b".
         */
        class Started(itineraryIds: List<String>) : Navigation("Started ${itineraryIds.joinToString(",")}")
        class Resumed : Navigation("Resumed")
        class Paused : Navigation("Paused")
        class Stopped(hasReachedArrival: Boolean) : Navigation("Stopped arrival=$hasReachedArrival")
        class ContinueOnNextItinerary(nextItineraryId: String) : Navigation("ContinueOnNextItinerary $nextItineraryId")
        /**
         * A null point leaves only "OffTrack" after trim; otherwise the title ends with "lat,lon".
         */
        class OffTrack(geoPoint: GeoPoint?) :
            Navigation("OffTrack ${geoPoint?.let { "${it.latitude},${it.longitude}" } ?: ""}".trim())
        /**
         * Nullable values are written through string templates, so a missing speed, bearing,
         * location or behavior appears as the text "null", e.g. "speed=null".
         */
        class RecalculationSuccess(
            itineraryIds: List<String>,
            userSpeedKmh: Double?,
            userBearing: Float?,
            lastKnownLocation: GeoPoint?,
            recalculationBehavior: RecalculationBehavior?,
        ) : Navigation(
            "RecalculationSuccess ${itineraryIds.joinToString(",")} speed=$userSpeedKmh bearing=$userBearing " +
                "location=${lastKnownLocation?.let { "${it.latitude},${it.longitude}" }} behavior=$recalculationBehavior"
        )
        class RecalculationFail(reason: Reason) : Navigation("RecalculationFail $reason") {
            enum class Reason { LastRecalculationTooRecent, OtherRecalculateInProgress, BadAccuracy, UnknownLocation }
        }
    }

    companion object {
        /**
         * Shared by the title builders so that every permission map is rendered the same way.
         */
        private fun condensed(permissions: Map<Permission, PermissionLevel>) =
            MapOfMissingPermissionsSerializer.serializeWithCondensedTitles(permissions)

        /**
         * The events and their tags are encoded by their serializers as JSON text inside a string
         * value; this puts that text back as plain JSON arrays, so the payload carries
         * `"events":[[0,1,"Started"]]` rather than an escaped string.
         */
        fun optimizeEncodedEventLogs(encodedLogs: String): String {
            // The input must parse as a JSON object: malformed text makes parseToJsonElement
            // throw, and a non-object makes jsonObject throw.
            val logs = Json.parseToJsonElement(encodedLogs).jsonObject
            // Only the string values under "events" and "eventsTags" are reparsed; every other key
            // passes through unchanged. A string under those keys that is not valid JSON makes the
            // inner parse throw.
            return JsonObject(logs.mapValues { (key, value) ->
                if ((key == "events" || key == "eventsTags") && value is JsonPrimitive && value.isString) {
                    Json.parseToJsonElement(value.content)
                } else {
                    value
                }
            }).toString()
        }
    }
}

/**
 * Writes one log as `[epochSeconds, tagOrdinal, "title"]` and reads that form back as a
 * FromDatabase log.
 */
object EventLogSerializer : KSerializer<EventLog> {
    /**
     * All three fields travel as strings, so numbers appear quoted: a log created at epoch second
     * 120 with tag App (ordinal 0) and title "Started" becomes ["120","0","Started"].
     */
    private val listSerializer = ListSerializer(String.serializer())

    /**
     * Reusing the list descriptor tells the encoding format that this value is shaped like a list
     * of strings.
     */
    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun serialize(encoder: Encoder, value: EventLog) {
        encoder.encodeSerializableValue(
            listSerializer,
            listOf(value.created.epochSeconds.toString(), value.tag.ordinal.toString(), value.title),
        )
    }

    override fun deserialize(decoder: Decoder): EventLog {
        // Destructuring needs at least three elements and ignores any extra ones; fewer elements
        // throw IndexOutOfBoundsException. Non-numeric time or tag text throws
        // NumberFormatException.
        val (created, tag, title) = decoder.decodeSerializableValue(listSerializer)
        // The array does not carry a session id, so decoded logs have none. An ordinal outside
        // Tag.entries throws when the tag is looked up.
        return EventLog.FromDatabase(
            created = Instant.fromEpochSeconds(created.toLong()),
            sessionId = null,
            title = title,
            tag = EventLog.Tag.entries[tag.toInt()],
        )
    }
}
