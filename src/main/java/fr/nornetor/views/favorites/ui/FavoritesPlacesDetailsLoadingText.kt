/*
 * Defines one composable that shows the common loading string as 16 sp text colored
 * nornetorColors.primaryVeryDarkGray.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

internal val FavoritesPlacesDetailsLoadingText = @Composable {
    // stringResource resolves the text in the locale of the current configuration.
    Text(
        text = stringResource(R.string.common_loading),
        color = nornetorColors.primaryVeryDarkGray,
        fontSize = 16.sp,
    )
}
