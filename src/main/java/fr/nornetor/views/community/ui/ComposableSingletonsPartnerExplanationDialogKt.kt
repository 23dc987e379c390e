/*
 * Holds one composable lambda that draws the dialog's OK button label: the localized OK string in
 * upper case with Locale.ROOT, so the result does not depend on the device locale, colored primary
 * white, and wrapped once so the same instance can be reused.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors
import java.util.Locale

/** Wrapper class for references to Composable lambda functions. */
object ComposableSingletonsPartnerExplanationDialogKt {
    // Label shown inside the dialog's OK button.
    private val buttonContent: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.account_action_ok).uppercase(Locale.ROOT)
        Text(
            text = text,
            color = nornetorColors.primaryWhiteGlobal,
        )
    }

    /**
     * The cast turns the returned ComposableLambda into the RowScope receiver function a button's
     * content expects, which the compiler cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1 = composableLambdaInstance(
        key = 310303371,
        tracked = false,
        block = buttonContent
    ) as @Composable RowScope.() -> Unit
}
