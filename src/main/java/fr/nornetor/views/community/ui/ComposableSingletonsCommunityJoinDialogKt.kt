/*
 * Keeps three ready-made composable lambdas for the community join dialog in one object: a close
 * icon, a cancel label and a join-group label. Each is a stored field, so every use reads the same
 * instance instead of building a new lambda.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

/**
 * Lambdas objects for CommunityJoinDialog
 */
object ComposableSingletonsCommunityJoinDialogKt {
    /**
     * The image has a null contentDescription, so accessibility services treat the close icon as
     * decorative.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(id = R.drawable.ic_dialog_close),
            contentDescription = null
        )
    }

    @JvmField
    var lambda_2: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.common_action_cancel),
            color = nornetorColors.secondaryDarkBlue
        )
    }

    @JvmField
    var lambda_3: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.common_action_join_group),
            color = nornetorColors.primaryWhiteGlobal
        )
    }
}
