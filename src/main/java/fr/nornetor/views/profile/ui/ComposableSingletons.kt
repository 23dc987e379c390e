/*
 * Holds ready-made composable lambdas as fields of two singleton objects, so each piece of UI is
 * built once and then reused. The first object's lambdas show the favorites preview card, its
 * skeleton placeholder, and a row with an icon, a title and a chevron. The second object's lambdas
 * show the impacts preview card and its skeleton. No state is shared, and call order does not
 * matter.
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
import fr.nornetor.views.common.ui.getNornetorColors

/**
 * These fields are internal vars, so code in the same module can swap any of them for another
 * lambda.
 */
object ComposableSingletonsFavoritesCardKt {
    /**
     * An empty click handler means tapping the card here does nothing.
     */
    internal var lambda_1: @Composable () -> Unit = {
        FavoritesPreviewCard(onClickButton = {})
    }

    internal var lambda_2: @Composable () -> Unit = {
        FavoritesPreviewCardSkeletonView()
    }

    /**
     * Box stacks its children, so each child's align places it: the icon at the start, the chevron
     * at the end, and the text beside the icon through its padding.
     */
    internal var lambda_3: @Composable () -> Unit = {
        // Row of the favorites card: icon, title and chevron
        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp).fillMaxWidth()
        ) {
            // A null contentDescription makes accessibility services skip this decorative icon.
            Image(
                painter = painterResource(id = R.drawable.ic_menu_favorite),
                contentDescription = null,
                modifier = Modifier.size(38.dp).align(Alignment.CenterStart),
                colorFilter = ColorFilter.tint(getNornetorColors().primaryMediumBlue)
            )
            // Start padding 52.dp is the 38.dp icon plus a 14.dp gap.
            Text(
                text = stringResource(id = R.string.profile_favorites),
                modifier = Modifier.padding(start = 52.dp, end = 24.dp).align(Alignment.CenterStart),
                color = getNornetorColors().primaryVeryDarkGray,
                fontSize = 16.sp
            )
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(28.dp).align(Alignment.CenterEnd),
                colorFilter = ColorFilter.tint(getNornetorColors().primaryVeryDarkGray)
            )
        }
    }
}

internal object ComposableSingletonsImpactsCardKt {
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        ImpactsPreviewCard(onClickButton = {})
    }

    @JvmField
    val lambda_2: @Composable () -> Unit = {
        ImpactsPreviewCardSkeletonView()
    }
}
