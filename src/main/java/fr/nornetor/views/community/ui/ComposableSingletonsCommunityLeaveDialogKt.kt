/*
 * Holds three fixed composable lambdas for the community leave dialog: a close icon, a cancel
 * label and a yes label. Each sits in a @JvmField var on a singleton object, so Java code reaches
 * it as a plain static field and one instance is shared across uses.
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
 * Lambda variables from CommunityLeaveDialog
 */
object ComposableSingletonsCommunityLeaveDialogKt {
    @JvmField
    var lambda_1: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(id = R.drawable.ic_dialog_close),
            contentDescription = null
        )
    }

    /**
     * Cancel uses secondaryButtonsBlue here, while the join dialog's cancel uses
     * secondaryDarkBlue.
     */
    @JvmField
    var lambda_2: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.common_action_cancel),
            color = nornetorColors.secondaryButtonsBlue
        )
    }

    @JvmField
    var lambda_3: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.common_action_yes),
            color = nornetorColors.primaryWhiteGlobal
        )
    }
}
