/*
 * Renders the empty state of a travels favorites tab, with a hotel icon and a travel message,
 * vertically centered in the column's height.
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
fun FavoritesTabTravelsView(navController: NavController) {
    // The 32dp horizontal padding narrows the text so long messages wrap before the screen edges;
    // children are centered horizontally and separated by 24dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // The hotel drawable is tinted light blue and has no content description, so screen
        // readers read only the message.
        Image(
            painter = painterResource(R.drawable.ic_poi_hotel),
            modifier = Modifier.size(96.dp),
            contentDescription = null,
            colorFilter = ColorFilter.tint(nornetorColors.primaryLightBlue)
        )
        Text(
            text = stringResource(R.string.travel_profile_favorite_emptyState),
            modifier = Modifier.fillMaxWidth(),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        // This weight matches the first spacer's; if the two weights differ, the icon and message
        // shift off the vertical center.
        Spacer(modifier = Modifier.weight(1f))
    }
}
