/*
 * Holds shared composable lambdas for ride navigation dialogs: a dark gray close icon and two
 * white ride-action labels. Each field is built once, when the object is first used, so every
 * caller reuses the same lambda instance. Two come from the private factory functions below and
 * one is written inline.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

@StabilityInferred(parameters = 0)
object ComposableSingletonsExploreRideNavigationDialogsKt {
    @JvmField
    val lambda1 : @Composable () -> Unit = exploreRideNavigationDialogsCloseIcon()

    @JvmField
    val lambda2 : @Composable RowScope.() -> Unit = exploreRideNavigationDialogsJoinStartLabel()

    /**
     * Unlike the other two, this label is written inline rather than through a factory. Its
     * RowScope receiver lets it be passed as row-style content, such as a button's.
     */
    @JvmField
    val lambda3: @Composable RowScope.() -> Unit = @Composable {
            Text(
                text = stringResource(R.string.ride_action_join_nearest),
                color = nornetorColors.primaryWhiteGlobal
            )
    }
}

/** The dialog header's close icon. */
private fun exploreRideNavigationDialogsCloseIcon(): @Composable () -> Unit = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = stringResource(R.string.global_close),
        tint = nornetorColors.primaryVeryDarkGray,
    )
}

/** The join-from-start ride label in white. */
private fun exploreRideNavigationDialogsJoinStartLabel(): @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(R.string.ride_action_join_start),
        color = nornetorColors.primaryWhiteGlobal
    )
}
