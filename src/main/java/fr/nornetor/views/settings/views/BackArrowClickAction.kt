/*
 * Wraps a back-arrow callback as a function object; invoking it forwards the call unchanged.
 */
package fr.nornetor.views.settings.views

class BackArrowClickAction(
    private val onBackArrowClicked:  () -> Unit
) : () -> Unit {

    override fun invoke() {
        onBackArrowClicked.invoke()
    }
}
