package fr.nornetor.views.favorites.ui

/**
 * FavoritesTabPlacesLocationRequest passes this object as its error callback to
 * getCurrentLocation.
 */
internal object FavoritesTabPlacesRequestedLocationError : (Exception) -> Unit {

    // Location errors are ignored.
    override fun invoke(exception: Exception) {
    }
}
