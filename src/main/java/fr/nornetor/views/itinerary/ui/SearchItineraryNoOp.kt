/*
 * Defines a shared, stateless no-argument action whose invocation does nothing.
 */
package fr.nornetor.views.itinerary.ui

private object SearchItineraryNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
