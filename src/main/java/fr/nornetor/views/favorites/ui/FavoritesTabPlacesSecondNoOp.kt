/*
 * A stateless singleton callback that takes no arguments; invoking it does nothing.
 */
package fr.nornetor.views.favorites.ui

internal object FavoritesTabPlacesSecondNoOp : () -> Unit {

    override fun invoke() {
    }
}
