/*
 * Trace count with an optional unit; the defaults give zero traces and no unit.
 */
package fr.telronex.nornetor.ui.profile

data class TotalProfileTraces(
    val count: Int = 0,
    val unit: String? = null
)
