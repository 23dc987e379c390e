/*
 * Holds one shared composable lambda for the premium share dialog that draws the compose close
 * icon with no content description, so accessibility services treat it as decorative.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import fr.nornetor.R

/**
 * Lambdas objects for CompanyPremiumShareDialog
 */
object ComposableSingletonsCompanyPremiumShareDialogKt {
    @JvmField
    var lambda_1: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(id = R.drawable.ic_dialog_close_compose),
            contentDescription = null
        )
    }
}
