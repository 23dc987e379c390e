/*
 * Singleton no-op callback, for places that need an action but should do nothing.
 */
package fr.nornetor.views.settings.views

object ImageTextDescriptionAction : () -> Unit {

    override fun invoke() {
        // Do nothing
    }
}
