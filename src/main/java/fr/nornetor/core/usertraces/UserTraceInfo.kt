/*
 * Describes a recording session: its local and backend identifiers, the sources that started and
 * stopped recording, and an optional computed route.
 */
package fr.nornetor.core.usertraces

import org.joda.time.DateTime

class UserTraceInfo(
    var id: Long = 0,
    var created: DateTime? = null,
    var sessionId: String? = null,
    var backendId: Long = 0,
    var computedRouteId: String? = null,
    var recordSource: UserTraceRecordSource? = null,
    var stopRecordSource: UserTraceStopRecordSource = UserTraceStopRecordSource.UNKNOWN
) {
    // constructor for creation
    constructor(
        sessionId: String?,
        recordSource: UserTraceRecordSource?,
        computedRouteId: String?
    ) : this() {
        // Creation leaves created null and backendId 0, unlike UserTraceEvent, and
        // stopRecordSource stays UNKNOWN until it is set.
        this.sessionId = sessionId
        this.recordSource = recordSource
        this.computedRouteId = computedRouteId
    }
}
