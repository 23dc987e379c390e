/*
 * String change callback that discards every value it receives.
 */
package fr.nornetor.views.favorites.ui

private class IgnoreStringChange : (String) -> Unit {
    override fun invoke(value: String) {}
}
