/*
 * Keeps one reusable composable for a full-width "learn more" row: a text label anchored to the
 * start and a 20 dp icon anchored to the end of the same Box, both tinted in the secondary blue.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

internal object ComposableSingletonsProfileImpactsViewKt {
    /**
     * "Learn more" row: label on the left, icon on the right.
     */
    internal val `lambda-1`: (@Composable () -> Unit) = {
        Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp).fillMaxWidth()) {
            // The 24 dp end padding keeps the label clear of the 20 dp icon, so a long label stops
            // about 4 dp short of it rather than running under it.
            Text(
                text = stringResource(R.string.profile_impacts_learnMore),
                modifier = Modifier.padding(end = 24.dp).align(Alignment.CenterStart),
                color = nornetorColors.secondaryButtonsBlue,
                fontSize = 14.sp
            )
            // Drawn after the Text, so inside the Box it sits on top wherever the two overlap.
            Image(
                painter = painterResource(R.drawable.ic_learn_more),
                contentDescription = null,
                modifier = Modifier.size(20.dp).align(Alignment.CenterEnd),
                colorFilter = ColorFilter.tint(nornetorColors.secondaryButtonsBlue)
            )
        }
    }
}
