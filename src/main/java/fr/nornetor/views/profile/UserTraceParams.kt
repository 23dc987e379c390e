/*
 * Holds an optional trace id and whether the traces view is shown.
 */
package fr.nornetor.views.profile

data class UserTraceParams(
    val traceId: Int? = null,
    val showTracesView: Boolean = false
)
