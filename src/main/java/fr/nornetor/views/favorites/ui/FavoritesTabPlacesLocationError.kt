package fr.nornetor.views.favorites.ui

/**
 * This object holds no state, so one shared instance serves every lookup.
 */
internal object FavoritesTabPlacesLocationError : (Exception) -> Unit {

    // Location errors are ignored.
    override fun invoke(exception: Exception) {
    }
}
