/*
 * Holds one row-scoped composable lambda that shows the discover-premium text in uppercase white.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors

object ComposableSingletonsCommunityCompanyFreeDialogKt {
    /**
     * Kotlin's uppercase() is locale-invariant, so the label's casing does not change with the
     * device language.
     */
    internal val lambda_1: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.community_company_discover_premium).uppercase(), color = nornetorColors.primaryWhiteGlobal)
    }

}
