/*
 * A singleton no-argument function object with an empty body, passable as a () -> Unit.
 */
package fr.nornetor.views.explore.ui

object ValueSelectorCallback : Function0<Unit> {
    override fun invoke() {
    }
}
