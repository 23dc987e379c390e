package fr.nornetor.wear.gms.ui

/**
 * Stateless no-op object; every reference resolves to one shared instance.
 */
private object NavigationViewCallback2 : () -> Unit {
    override fun invoke() {}
}
