package fr.nornetor.views.map.ui

/**
 * Callback vide avec un int en argument
 */
internal object MapBoxMapIntLambda : (Int) -> Unit {
    /**
     * Does nothing; as an object, every use shares one instance.
     */
    override fun invoke(p1: Int) {
        // ignore
    }
}
