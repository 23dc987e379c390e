/*
 * Renders one compact chip inside a scaling lazy list, with a two-line label, a text icon slot and
 * a fixed background colour, whose click runs the supplied launch callback.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.CompactChip
import androidx.wear.compose.material.Text

@Composable
internal fun ScalingLazyListItemScope.NavigationEmptyStateItem(
    onLaunchAppClicked: () -> Unit
) {
    // Keying remember on the callback rebuilds the listener only when a different callback
    // arrives, so recompositions with the same one keep the same onClick object.
    CompactChip(
        onClick = remember(onLaunchAppClicked) { LaunchAppClickListener(onLaunchAppClicked) },
        label = { Text(text = "Aucune navigation\nactive") },
        icon = { Text("Démarrer navigation sur téléphone") },
        colors = ChipDefaults.chipColors(backgroundColor = Color(0xFFDAF3DF))
    )
}
