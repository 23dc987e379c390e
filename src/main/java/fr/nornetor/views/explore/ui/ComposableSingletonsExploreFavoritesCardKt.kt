/*
 * Holds three composable lambdas, each built once by composableLambdaInstance under a fixed
 * integer key and cast to a plain function of Composer and Int, so every read of a field returns
 * the same instance. The first two wrap the itinerariesCreatedCardSample and createdRidesHeaderRow
 * values as they stand. The third builds its own content inline. The false flag is passed the same
 * way for all three.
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fr.nornetor.R
import fr.nornetor.views.common.ui.getNornetorColors

object ComposableSingletonsExploreFavoritesCardKt {
    /**
     * The integer key identifies this lambda's group in composition, so each field in this object
     * uses a different one.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2001177903, false,
            itinerariesCreatedCardSample) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1976997396, false,
            createdRidesHeaderRow) as Function2<Composer, Int, Unit>

    // Header row of the created trips card: title, spacer and chevron
    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1963731221, false, @Composable {
                // The 16.dp padding applies on all four sides, and vertical centering lines up the
                // 16.sp title with the taller 32.dp chevron.
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = stringResource(R.string.explore_created_trips), color =
                            getNornetorColors().primaryVeryDarkGray,
                        fontWeight =
                            FontWeight.Normal, fontSize = 16.sp
                    )
                    // As the only weighted child, the spacer takes all the width left over after
                    // the text and the 32.dp icon, which pushes the chevron to the far end of the
                    // row.
                    Spacer(
                        modifier =
                            Modifier.weight(1f)
                    )
                    // A null contentDescription marks the chevron as decorative for accessibility
                    // services, and the tint reuses the title's color so both match.
                    Image(
                        painter =
                            painterResource(R.drawable.ic_arrow_chevron_right),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        colorFilter =
                            ColorFilter.tint(color =
                                getNornetorColors().primaryVeryDarkGray)
                    )
                }
        }) as Function2<Composer, Int, Unit>
}
