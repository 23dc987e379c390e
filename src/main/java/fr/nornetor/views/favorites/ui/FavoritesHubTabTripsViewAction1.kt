/*
 * A callback object that does nothing when invoked and returns Unit.
 */
package fr.nornetor.views.favorites.ui

internal object FavoritesHubTabTripsViewAction1 : () -> Unit {
  override fun invoke() {}
}
