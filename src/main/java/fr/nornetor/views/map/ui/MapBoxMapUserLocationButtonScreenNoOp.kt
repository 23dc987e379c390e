package fr.nornetor.views.map.ui

/**
 * Callback vide, sans argument
 */
internal object MapBoxMapUserLocationButtonScreenNoOp : () -> Unit {
    /**
     * Does nothing; one shared instance serves every no-argument callback.
     */
    override fun invoke() {
        // ignore
    }
}
