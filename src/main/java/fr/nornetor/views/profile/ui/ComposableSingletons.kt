package fr.nornetor.views.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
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
 * Each lambda is built once, when this object is first used, and the same instance is shared by
 * every caller instead of a new one per composition.
 */
object `ComposableSingletons$FavoritesCardKt` {
    /**
     * The key 656228114 names this lambda's group and is passed again to traceEventStart; each
     * lambda here uses its own key, and the pairs must stay matched.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(656228114, false) { composer: Composer, i: Int ->
            // Skips when the caller reports no changes
            if (((i and 0xb) == 0x2) && composer.skipping) {
                // Keeps the output from the previous pass; the return is needed so the body is not
                // emitted a second time.
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            // Every traceEventStart must be closed by traceEventEnd; the early return comes before
            // the start, so no trace is left open, and a new return between the two would break
            // that.
            if (isTraceInProgress()) {
                traceEventStart(
                    656228114, i, -1,
                    "fr.nornetor.views.profile.ui.ComposableSingletons\$FavoritesCardKt.lambda-1.<anonymous> (FavoritesCard.kt:29)"
                )
            }
            // changed = 6 is 0b011 shifted to the first parameter's bits (3 shl 1), marking the
            // empty onClick as static so it is never compared.
            FavoritesPreviewCard(onClick = {}, composer = composer, changed = 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-92486109, false) { composer: Composer, i: Int ->
            if (((i and 0xb) == 0x2) && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -92486109, i, -1,
                    "fr.nornetor.views.profile.ui.ComposableSingletons\$FavoritesCardKt.lambda-2.<anonymous> (FavoritesCard.kt:39)"
                )
            }
            FavoritesPreviewCardSkeletonView(composer = composer, changed = 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2004567182, false) { composer: Composer, i: Int ->
            if (((i and 0xb) == 0x2) && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -2004567182, i, -1,
                    "fr.nornetor.views.profile.ui.ComposableSingletons\$FavoritesCardKt.lambda-3.<anonymous> (FavoritesCard.kt:61)"
                )
            }
            // Row of the favorites card: icon, title and chevron
            Box(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp).fillMaxWidth(),
                composer = composer,
                changed = 0
            ) {
                // A null contentDescription leaves this icon out of accessibility; the title text
                // already labels the row.
                Image(
                    painter = painterResource(id = R.drawable.ic_menu_favorite, composer = composer, changed = 0),
                    contentDescription = null,
                    modifier = Modifier.size(38.dp).align(Alignment.CenterStart),
                    colorFilter = ColorFilter.tint(getNornetorColors(composer, 0).primaryMediumBlue),
                    composer = composer,
                    changed = 56
                )
                // Start padding 52.dp is the 38.dp icon plus a 14.dp gap; changed = 3072 is 0b011
                // shifted to the fourth parameter's bits (1 + 3 * 3 = 10), marking the constant
                // fontSize as static.
                Text(
                    text = stringResource(id = R.string.profile_favorites, composer = composer, changed = 0),
                    modifier = Modifier.padding(start = 52.dp, end = 24.dp).align(Alignment.CenterStart),
                    color = getNornetorColors(composer, 0).primaryVeryDarkGray,
                    fontSize = 16.sp,
                    composer = composer,
                    changed = 3072
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_chevron_right, composer = composer, changed = 0),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp).align(Alignment.CenterEnd),
                    colorFilter = ColorFilter.tint(getNornetorColors(composer, 0).primaryVeryDarkGray),
                    composer = composer,
                    changed = 56
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>
}

internal object `ComposableSingletons$ImpactsCardKt` {
    @JvmField
    val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1506334310, false) { composer: Composer, i: Int ->
            if (((i and 0xb) == 0x2) && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    1506334310, i, -1,
                    "fr.nornetor.views.profile.ui.ComposableSingletons\$ImpactsCardKt.lambda-1.<anonymous> (ImpactsCard.kt:30)"
                )
            }
            // As above, changed = 6 marks the empty onClick as static.
            ImpactsPreviewCard(onClick = {}, composer = composer, changed = 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    @JvmField
    val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-76697757, false) { composer: Composer, i: Int ->
            if (((i and 0xb) == 0x2) && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -76697757, i, -1,
                    "fr.nornetor.views.profile.ui.ComposableSingletons\$ImpactsCardKt.lambda-2.<anonymous> (ImpactsCard.kt:40)"
                )
            }
            ImpactsPreviewCardSkeletonView(composer = composer, changed = 0x0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>
}
