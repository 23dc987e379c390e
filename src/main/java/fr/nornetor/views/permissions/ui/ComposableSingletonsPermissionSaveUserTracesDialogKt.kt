/*
 * Holds one reusable composable lambda for the save-user-traces permission dialog.
 */
package fr.nornetor.views.permissions.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import fr.nornetor.R

// Composable lambdas shared by the save-user-traces permission dialog.
internal object ComposableSingletonsPermissionSaveUserTracesDialogKt {

   /**
    * Draws the close icon without a content description, so accessibility services skip it.
    */
   internal val `lambda-1`: @Composable () -> Unit = {
      Image(
         painter = painterResource(R.drawable.ic_dialog_close_compose),
         contentDescription = null,
      )
   }
}
