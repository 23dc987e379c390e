/*
 * Shows the empty state of a rides favorites tab: a tinted icon above a centered message, placed
 * in the vertical middle of whatever height the column is given.
 */
package fr.nornetor.views.favorites.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

@Composable
fun FavoritesTabRidesView(navController: NavController) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one at the end carry equal weight 1f, so they split the leftover
        // height in half and center the icon and text; spacedBy still adds 24dp next to each
        // spacer.
        Spacer(modifier = Modifier.weight(1f))
        // A null content description marks the icon as decorative, since the text below carries
        // the message; the tint recolors the drawable's pixels in the light blue.
        Image(
            painter = painterResource(R.drawable.ic_poi_parc),
            modifier = Modifier.size(96.dp),
            contentDescription = null,
            colorFilter = ColorFilter.tint(nornetorColors.primaryLightBlue)
        )
        Text(
            text = stringResource(R.string.ride_profile_favorite_emptyState),
            modifier = Modifier.fillMaxWidth(),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}
