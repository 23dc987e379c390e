/*
 * Holds one composable lambda that draws the dialog close icon; it has no content description, so
 * screen readers announce no label for it.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import fr.nornetor.R

object ComposableSingletonsChallengeScoreDialogKt {
    internal val lambda_1: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_dialog_close_compose), contentDescription = null)
    }

}
