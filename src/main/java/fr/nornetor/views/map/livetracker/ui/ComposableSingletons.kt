/*
 * Holds one composable row-content lambda that shows the OK action label in upper case, in the
 * theme's primary white colour.
 */
package fr.nornetor.views.map.livetracker.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors
import java.util.Locale

object ComposableSingletons {
    /**
     * Locale.ROOT keeps the upper-casing the same on every device locale.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.account_action_ok).uppercase(Locale.ROOT),
            color = nornetorColors.primaryWhiteGlobal
        )
    }
}
