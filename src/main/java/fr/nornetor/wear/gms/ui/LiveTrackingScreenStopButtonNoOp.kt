/*
 * Supplies a zero-argument callback that does nothing when it is called.
 */
package fr.nornetor.wear.gms.ui

internal class LiveTrackingScreenStopButtonNoOp : () -> Unit {
    override fun invoke() {

    }
}
