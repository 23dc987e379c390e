/*
 * Mutable data record of a trace problem; problemType defaults to NONE and all timestamps start
 * null.
 */
package fr.nornetor.core.usertraces

import org.joda.time.DateTime

data class UserTraceProblem(
    var created: DateTime? = null,
    var updated: DateTime? = null,
    var problemType: UserTraceProblemType = UserTraceProblemType.NONE,
    var comment: String? = null,
    var fixDatetime: DateTime? = null
)
