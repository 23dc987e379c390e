package fr.nornetor.views.map.ui

/**
 * Callback vide avec un double en argument
 */
internal object MapBoxMapBearingChangedNoOp : (Double) -> Unit {
    /**
     * Does nothing; the default onBearingChanged of MapBoxMap.
     */
    override fun invoke(bearing: Double) {
        // ignore
    }
}
