/*
 * Supplies a zero-argument callback that performs no action when invoked.
 */
package fr.nornetor.wear.gms.ui

internal class FetchAndDisplayLiveTrackingScreenResumeButtonNoOp : () -> Unit {
    override fun invoke() {

    }
}
