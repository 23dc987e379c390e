/*
 * Records an event type at an index within a session's geometry; created defaults to the current
 * time when the object is built.
 */
package fr.nornetor.core.usertraces

import org.joda.time.DateTime

class UserTraceEvent(
    var id: Long = 0,
    var created: DateTime? = DateTime(),
    var sessionId: String? = null,
    var indexInGeometry: Int = 0,
    var type: UserTraceEventType? = null
) {
    // constructor for creation
    constructor(
        sessionId: String?,
        indexInGeometry: Int,
        type: UserTraceEventType?
    ) : this() {
        // The secondary constructor runs the primary defaults first, so id stays 0 and created is
        // still timestamped.
        this.sessionId = sessionId
        this.indexInGeometry = indexInGeometry
        this.type = type
    }
}
