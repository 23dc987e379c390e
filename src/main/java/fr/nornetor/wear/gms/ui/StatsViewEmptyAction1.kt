package fr.nornetor.wear.gms.ui

/**
 * Invoking this does nothing; it fits any slot that needs a () -> Unit.
 */
internal class StatsViewEmptyAction1 : () -> Unit {
    override fun invoke() {

    }
}
