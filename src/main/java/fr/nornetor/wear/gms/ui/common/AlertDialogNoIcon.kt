/*
 * Draws the ic_no drawable as an icon inside a Box; its content description is null, so
 * accessibility services skip it as decorative.
 */
package fr.nornetor.wear.gms.ui.common

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.wear.compose.material.Icon
import fr.nornetor.wear.gms.R

@Composable
fun BoxScope.AlertDialogNoIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_no),
        contentDescription = null,
    )
}
