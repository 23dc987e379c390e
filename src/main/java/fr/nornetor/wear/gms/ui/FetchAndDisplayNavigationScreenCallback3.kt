package fr.nornetor.wear.gms.ui

/**
 * Shared no-op instance; invoking it has no effect and no state.
 */
private object FetchAndDisplayNavigationScreenCallback3 : () -> Unit {
    override fun invoke() {}
}
