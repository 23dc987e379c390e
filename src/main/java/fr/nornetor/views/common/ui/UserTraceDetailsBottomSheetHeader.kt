/*
 * Stacks its content in one centred column with 8.dp gaps and fixed padding. Its text colours come
 * from nornetorColors, so they follow the light or dark set only when it is composed under
 * NornetorTheme.
 */
package fr.nornetor.views.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Top of a trace's bottom sheet: an icon, a title, a description, then the sheet's buttons.
 */
@Composable
fun UserTraceDetailsBottomSheetHeader(
    title: String,
    description: String,
    icon: Painter,
    actions: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription leaves the icon out of accessibility services, so the title
        // and description Texts carry the meaning.
        Image(painter = icon, contentDescription = null, modifier = Modifier.size(56.dp))
        Text(
            text = title,
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = description,
            color = nornetorColors.primaryDarkGray,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        // The caller's buttons are emitted as further children of this Column, so they get the
        // same centring and 8.dp spacing as the text above.
        actions()
    }
}
