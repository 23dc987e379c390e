/*
 * Draws the landing screen's record icon; as a BoxScope extension it can only be called from
 * inside a Box content lambda.
 */
package fr.nornetor.wear.gms.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.wear.compose.material.Icon
import fr.nornetor.wear.gms.R

object LandingScreenRecordIcon {
    @Composable
    fun BoxScope.invoke() {
        // The drawable gets a fixed opaque tint, and a null description keeps the icon out of
        // accessibility announcements.
        Icon(
            painter = painterResource(id = R.drawable.ic_record_full),
            contentDescription = null,
            tint = Color(0xFFD34949),
        )
    }
}
