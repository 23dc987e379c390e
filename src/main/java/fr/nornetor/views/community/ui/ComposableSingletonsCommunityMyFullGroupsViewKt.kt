/*
 * Supplies three composable lambdas for the full groups view: a left chevron tinted very dark
 * gray, a plus icon tinted main blue, and a list-item body that shows the loading placeholder.
 * Each is stored once in the object, so every use shares the same lambda instance.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

/**
 * Lambdas objects for CommunityMyFullGroupsView
 */
object ComposableSingletonsCommunityMyFullGroupsViewKt {

    @JvmField
    var lambda_1: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_chevron_left),
            contentDescription = null,
            colorFilter = ColorFilter.tint(nornetorColors.primaryVeryDarkGray)
        )
    }

    @JvmField
    var lambda_2: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(id = R.drawable.ic_add),
            contentDescription = null,
            colorFilter = ColorFilter.tint(nornetorColors.primaryMainBlue)
        )
    }

    /**
     * The Int item index is ignored, so every item renders the same loading state.
     */
    @JvmField
    var lambda_3: @Composable LazyItemScope.(Int) -> Unit =
        @Composable {
            FullCommunitiesStateLoading()
        }
}
