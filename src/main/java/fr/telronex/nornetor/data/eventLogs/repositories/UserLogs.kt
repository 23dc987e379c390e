/*
 * Builds a serializable snapshot of a logging session and turns it into a JSON string. The
 * snapshot holds device info, event logs, user traces, permission states and unconsolidated
 * sessions. The companion's serialize picks the session start from the events and wraps the three
 * permission maps in a UserPermissionLogs. It then encodes the whole object with the shared JSON
 * encoder and passes the text through EventLog.optimizeEncodedEventLogs before returning it.
 */
package fr.telronex.nornetor.data.eventLogs.repositories

import fr.nornetor.core.commons.clients.serializers.JsonDefaults
import fr.telronex.nornetor.data.common.serializers.ListOfEventLogSerializer
import fr.telronex.nornetor.data.common.serializers.ListOfEventLogTagSerializer
import fr.telronex.nornetor.data.device.UserLogsDeviceInfo
import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.data.eventLogs.UserTraceLog
import fr.telronex.nornetor.data.userTraceRecording.UnconsolidatedSession
import fr.telronex.nornetor.permissions.Permission
import fr.telronex.nornetor.permissions.PermissionLevel
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

/**
 * eventsTags defaults to every EventLog.Tag value and logsVersion defaults to "3".
 * userPermissionLogs is serialized under the name "permissions".
 */
@Serializable
data class UserLogs(
    val userDeviceInfo: UserLogsDeviceInfo,
    var sessionStart: Instant,
    @Serializable(with = ListOfEventLogSerializer::class)
    var events: List<EventLog> = emptyList(),
    var userTraces: List<UserTraceLog> = emptyList(),
    @SerialName("permissions")
    var userPermissionLogs: UserPermissionLogs,
    var unconsolidatedSessions: List<UnconsolidatedSession> = emptyList(),
    @Serializable(with = ListOfEventLogTagSerializer::class)
    var eventsTags: Array<EventLog.Tag> = EventLog.Tag.values(),
    val logsVersion: String = "3",
){

    companion object {
        fun serialize(
            eventLogs: List<EventLog>,
            userDeviceInfo: UserLogsDeviceInfo,
            userTraceLogs: List<UserTraceLog>,
            permissions: Map<Permission, Boolean>,
            activityRecognitionMissingPermissions: Map<Permission, PermissionLevel>,
            manualRecordingMissingPermission: Map<Permission, PermissionLevel>,
            unconsolidatedSessions: List<UnconsolidatedSession>,
        ): String {

            // The session start is the creation time of the first Location event titled
            // "StartForRecording". If there is no such event, the first event's time is used, and
            // if there are no events at all, the current time is used.
            val sessionStart = eventLogs.find {
                it.tag == EventLog.Tag.Location && it.title.contentEquals("StartForRecording")
            }?.created
                ?: if (eventLogs.isEmpty()) Clock.System.now()
                else eventLogs.first().created

            // Only the given fields are set, so eventsTags and logsVersion keep their defaults.
            val logs = UserLogs(
                userDeviceInfo = userDeviceInfo,
                sessionStart = sessionStart,
                events = eventLogs,
                userTraces = userTraceLogs,
                userPermissionLogs = UserPermissionLogs(
                    permissions = permissions,
                    activityRecognitionMissingPermissions = activityRecognitionMissingPermissions,
                    manualRecordingMissingPermission = manualRecordingMissingPermission
                ),
                unconsolidatedSessions = unconsolidatedSessions
            )
            // The JSON text is passed to EventLog.optimizeEncodedEventLogs, and callers receive
            // that method's result rather than the raw encoding.
            val encodedLogs = JsonDefaults.encoder.encodeToString(logs)
            return EventLog.optimizeEncodedEventLogs(encodedLogs)
        }
    }
}
