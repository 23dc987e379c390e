/*
 * Draws the ic_yes drawable as an icon inside a Box, with a null content description so
 * accessibility services treat it as decorative.
 */
package fr.nornetor.wear.gms.ui.common

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.wear.compose.material.Icon
import fr.nornetor.wear.gms.R

@Composable
fun BoxScope.AlertDialogYesIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_yes),
        contentDescription = null,
    )
}
