/*
 * Fills the type dropdown, inside a ColumnScope, with one DropdownMenuItem for each entry of
 * userPlaceTypeList, in list order. Each item shows its type's label, and a click runs a
 * SelectUserPlaceType handler that writes that type into the favorite place and closes the menu.
 * An empty list gives an empty menu.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.data.userPlace.UserPlaceType

private class UserPlaceTypeMenuContent(
    private val userPlaceTypeList: List<UserPlaceType>,
    private val favoriteUserPlace: MutableState<UserPlace>,
    private val typeExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        userPlaceTypeList.forEach { userPlaceType ->

            val onClickItem = remember(favoriteUserPlace, userPlaceType, typeExpanded) {

                // Remembered per item and keyed on the type and both states, so each item keeps
                // its own handler across recompositions.
                SelectUserPlaceType(
                    userPlaceType = userPlaceType,
                    favoriteUserPlace = favoriteUserPlace,
                    typeExpanded = typeExpanded
                )
            }
            DropdownMenuItem(
                text = { UserPlaceTypeLabel(userPlaceType)() },
                onClick = onClickItem
            )
        }
    }
}
