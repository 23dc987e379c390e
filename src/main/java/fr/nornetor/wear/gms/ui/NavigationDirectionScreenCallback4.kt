package fr.nornetor.wear.gms.ui

/**
 * Singleton no-op, so equality checks between uses always succeed.
 */
private object NavigationDirectionScreenCallback4 : () -> Unit {
    override fun invoke() {}
}
