/*
 * Singleton no-op callback, for places that need an action but should do nothing.
 */
package fr.nornetor.views.settings.views

object ImageTextAction : () -> Unit {

    override fun invoke() {
        // Do nothing
    }
}
