/*
 * Lays out one onboarding screen as a full-size column. A fixed-height illustration is centered at
 * the top, followed by a bold title and a body description, both left-aligned across the full
 * width and colored with gray shades from the app palette.
 */
package fr.nornetor.views.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.nornetor.views.common.ui.getNornetorColors

@Composable
fun OnboardingPage(
    image: Painter,
    title: String,
    description: String
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null contentDescription marks the image as decorative, so accessibility services
        // skip it. FillHeight scales it to the 200dp height while keeping its aspect ratio, so the
        // width follows the image.
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 56.dp)
                .height(200.dp),
            contentScale = ContentScale.FillHeight
        )

        // The top padding adds to the column's 16dp spacing, giving 32dp between the image block
        // and the title but only 16dp between the title and the description.
        Text(
            text = title,
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            color = getNornetorColors().primaryVeryDarkGray,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )

        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            color = getNornetorColors().primaryMediumGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start
        )
    }
}
