package fr.nornetor.views.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

/**
 * Each field holds one composable content lambda, created once with the object and reused by every
 * caller instead of being rebuilt on each composition.
 */
object ComposableSingletonsRewardsCardKt {
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_dialog_close_compose), null)
    }
    @JvmField
    var lambda_2: @Composable () -> Unit = {
        Text(
            stringResource(R.string.common_action_understood),
            color = nornetorColors.primaryWhiteGlobal
        )
    }
    @JvmField
    var lambda_3: @Composable () -> Unit = {
        Text(
            stringResource(R.string.profile_rewards_close_action)
        )
    }
    @JvmField
    var lambda_4: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_arrow_back_compose), null)
    }
    @JvmField
    var lambda_5: @Composable () -> Unit = {
        Text(
            stringResource(R.string.common_action_back)
        )
    }
    @JvmField
    var lambda_6: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_share), null)
    }
    /**
     * Same content as lambda_1 but kept as a separate field, so reassigning one leaves the other
     * unchanged.
     */
    @JvmField
    var lambda_7: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_dialog_close_compose), null)
    }
    /**
     * The RowScope receiver lets this lambda go into Row-scoped content slots, such as a Material
     * button body, which the plain lambdas cannot fill.
     */
    @JvmField
    var lambda_8: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.common_action_understood),
            color = nornetorColors.primaryWhiteGlobal
        )
    }
}
