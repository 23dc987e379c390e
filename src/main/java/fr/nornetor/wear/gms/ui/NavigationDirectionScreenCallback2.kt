package fr.nornetor.wear.gms.ui

/**
 * No-op singleton callback; the same instance is reused at every use.
 */
private object NavigationDirectionScreenCallback2 : () -> Unit {
    override fun invoke() {}
}
