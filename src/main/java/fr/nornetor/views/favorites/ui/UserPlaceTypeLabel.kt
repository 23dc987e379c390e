/*
 * Draws a place type's display name from getUserPlaceTypeName in the primary very dark gray color
 * at 16 sp; the type menu uses it as the text of each item.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.data.userPlace.UserPlaceType

internal class UserPlaceTypeLabel(private val userPlaceType: UserPlaceType) {
    @Composable
    operator fun invoke() {
        Text(
            text = getUserPlaceTypeName(userPlaceType),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 16.sp
        )
    }
}
