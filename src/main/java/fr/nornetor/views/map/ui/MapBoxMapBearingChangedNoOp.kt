package fr.nornetor.views.map.ui

/**
 * Callback vide avec un double en argument
 */
internal object MapBoxMapBearingChangedNoOp : (Double) -> Unit {
    /**
     * Does nothing; one shared instance serves every double callback.
     */
    override fun invoke(bearing: Double) {
        // ignore
    }
}
