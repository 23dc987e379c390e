package fr.nornetor.views.map.ui

/**
 * Callback vide avec un int en argument
 */
internal object MapBoxMapClickNoOp : (Int) -> Unit {
    /**
     * Does nothing; as an object, every use shares one instance.
     */
    override fun invoke(dataId: Int) {
        // ignore
    }
}
