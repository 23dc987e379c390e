/*
 * Click handler for one type choice: it replaces the favorite place state with a new UserPlace
 * that keeps the id, title, address and geoPoint but takes this handler's type, then closes the
 * type menu.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.runtime.MutableState
import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.data.userPlace.UserPlaceType

internal class SelectUserPlaceType(
    private val userPlaceType: UserPlaceType,
    private val favoriteUserPlace: MutableState<UserPlace>,
    private val typeExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        favoriteUserPlace.value = (
            UserPlace(
                id = favoriteUserPlace.value.id,
                title = favoriteUserPlace.value.title,
                address = favoriteUserPlace.value.address,
                geoPoint = favoriteUserPlace.value.geoPoint,
                type = userPlaceType
            )
        )
        // The menu is closed after the place is updated, so a single pick both sets the type and
        // dismisses the menu.
        typeExpanded.value = false
    }
}
