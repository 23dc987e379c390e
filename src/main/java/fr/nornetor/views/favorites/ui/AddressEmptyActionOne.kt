/*
 * A private object implementing an action that takes no arguments and does nothing.
 */
package fr.nornetor.views.favorites.ui

private object AddressEmptyActionOne : () -> Unit {

    override fun invoke() {}
}
