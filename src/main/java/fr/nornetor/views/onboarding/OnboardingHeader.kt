/*
 * Draws the onboarding header: an image 200dp tall, a 20dp gap, then a bold 22sp dark-gray title
 * across the full width. It emits these three children with no container of its own, so the
 * caller's layout decides how they are arranged.
 */
package fr.nornetor.views.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fr.nornetor.views.common.ui.nornetorColors

@Composable
fun OnboardingHeader(image: Painter, title: String)
{
    // With a null contentDescription, accessibility services skip the image. FillHeight scales it
    // to the 200dp height while keeping its aspect ratio.
    Image(
        painter = image,
        contentDescription = null,
        modifier = Modifier.height(200.dp),
        contentScale = ContentScale.FillHeight
    )
    Spacer(modifier = Modifier.height(20.dp))
    // The 24dp top padding adds to the preceding 20dp spacer, so the title starts 44dp below the
    // image.
    Text(
        text = title,
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxWidth(),
        color = nornetorColors.primaryVeryDarkGray,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start
    )
}
