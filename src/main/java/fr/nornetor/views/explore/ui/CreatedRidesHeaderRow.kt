/*
 * Defines a reusable header row for the created rides section, with a title on the left and a
 * chevron on the right. Both are drawn in the same dark gray, inside 16dp padding on every side.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

internal val createdRidesHeaderRow: @Composable () -> Unit =
    @Composable {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.explore_created_rides),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )

            // Weight 1f gives this spacer all the width the text leaves over, which pins the
            // chevron to the row's right edge; without it the chevron would sit directly after the
            // title.
            Spacer(Modifier.weight(1f))

            // Tinting recolors the drawable to match the title, and its null description leaves it
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(nornetorColors.primaryVeryDarkGray)
            )
        }
    }
