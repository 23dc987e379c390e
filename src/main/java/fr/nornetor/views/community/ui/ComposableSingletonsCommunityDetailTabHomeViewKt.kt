/*
 * Holds one row-scoped composable lambda that shows the leave-community label in secondary red at
 * 16 sp.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

object ComposableSingletonsCommunityDetailTabHomeViewKt {
    /**
     * The RowScope receiver lets this lambda be passed wherever a RowScope content slot is
     * expected, such as a button's content.
     */
    internal val lambda_1: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.community_action_leave), color = nornetorColors.secondaryRed, fontSize = 16.sp)
    }

}
