/*
 * Singleton function object that delegates to checkBrandForFaqLink on every invocation.
 */
package fr.nornetor.views.settings.views

object CheckBrandFaqLinkAction : () -> Unit {

    override fun invoke() {
        checkBrandForFaqLink()
    }
}
