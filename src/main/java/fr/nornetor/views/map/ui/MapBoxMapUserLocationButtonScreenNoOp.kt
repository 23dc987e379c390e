package fr.nornetor.views.map.ui

/**
 * Callback vide, sans argument
 */
internal object MapBoxMapUserLocationButtonScreenNoOp : () -> Unit {
    /**
     * Does nothing; the default showUserLocationButtonScreen of MapBoxMap.
     */
    override fun invoke() {
        // ignore
    }
}
