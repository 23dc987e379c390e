package fr.nornetor.views.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.nornetor.core.common.getPhotoServerUrl
import fr.telronex.nornetor.data.common.Photo

@Composable
fun HorizontalPhotoList(
    photoList: List<Photo>,

    ) {

    val scrollState = rememberScrollState()
    Row(
        modifier = Modifier
            .horizontalScroll(scrollState),
        Arrangement.Start,
        Alignment.Top
    )
    {
        for (photo in photoList) {
            val photoServerUrl = getPhotoServerUrl(LocalContext.current)
            // A null or empty url gives a null model, so AsyncImage still draws the 239×132 white
            // rounded box and every photo keeps its slot in the row.
            val imageRequest = if (photo.url?.isNotEmpty() == true) {
                ImageRequest.Builder(LocalContext.current)
                    .data(photoServerUrl + photo.url)
                    .crossfade(true)
                    .build()
            } else null
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .width(239.dp)
                    .height(132.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(nornetorColors.primaryWhiteGlobal),
                contentScale = ContentScale.Crop,
                alpha = 1f // 1 means no transparency
            )
            // This spacer also follows the last photo, leaving a trailing 16 dp gap at the end of
            // the scroll.
            Spacer(modifier = Modifier.width(16.dp))
        }

    }
}

@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    percentValue: Int,
    showValue: Boolean = true,
    height: Dp = 12.dp,
    progessColor: Color = nornetorColors.primaryMainBlue,
    backgroundColor: Color = nornetorColors.primaryVeryLightGray
) {
    // Clamped so the bar and the label agree, e.g. 150 shows 100 % and -5 shows 0 %.
    val percent = percentValue.coerceIn(0, 100)
    // For example, 45 becomes 0.45f.
    val progress = percent.toFloat() / 100
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // Without the label, this bar is the only weighted child and takes the full width.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .weight(0.8F, true)
                .height(height)
                .clip(RoundedCornerShape(height)),
            color = progessColor,
            backgroundColor = backgroundColor
        )
        if (showValue) {
            // "%%" prints a literal percent sign, e.g. "45 %".
            Text(
                text = String.format("%d %%", percent),
                modifier = Modifier.weight(0.2F, true),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.End
            )
        }
    }
}
