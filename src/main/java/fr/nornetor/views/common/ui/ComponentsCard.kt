/*
 * Small composables for cards: a round avatar that lays a remote photo over a colored initial, a
 * bordered empty state with an icon and one line of text, a label above a value, and a full-width
 * placeholder box of fixed height. ComponentCardAvatar builds the photo URL by appending the photo
 * path to getPhotoServerUrl's result. It draws ComponentCardLetterAvatar underneath the photo, and
 * both take the caller's modifier and a 32dp circle. The letter avatar picks a background color
 * and a text color from two parallel lists with one shared index.
 */
package fr.nornetor.views.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.nornetor.core.common.getPhotoServerUrl

@Composable
fun ComponentCardAvatar(
    modifier: Modifier = Modifier,
    photo: String? = null,
    username: String
) {
    val context = LocalContext.current
    // The photo path is appended to this value with no separator added between them.
    val photoServerUrl = getPhotoServerUrl(context)

    Box {
        // The letter avatar stays visible underneath until the photo is loaded
        ComponentCardLetterAvatar(modifier = modifier, username)
        // When photo is null or empty, takeIf yields null, so the model is null and no URL is
        // built, leaving the letter avatar alone. The same modifier goes here and to the letter
        // avatar, so any size or offset the caller adds applies to both layers.
        AsyncImage(
            model =
                takeIf { !photo.isNullOrEmpty() }?.let {
                    ImageRequest.Builder(context = LocalContext.current)
                        .data("$photoServerUrl${photo}")
                        .crossfade(true).build()
                },
            contentDescription = null,
            modifier = modifier
                .size(32.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun CardEmptyState(
    modifier: Modifier = Modifier,
    iconId: Int,
    text: String,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, nornetorColors.primaryLightGray, RoundedCornerShape(10.dp))
            .padding(vertical = 40.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters here. The border is drawn on the full 40dp circle, then clip and
        // background fill it. The 9dp padding sits inside the background, which leaves 22dp for
        // the icon.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .border(BorderStroke(1.dp, nornetorColors.primaryLightBlue), CircleShape)
                .clip(CircleShape)
                .background(nornetorColors.primaryVeryLightBlue)
                .padding(9.dp)
        )

        // Long messages are cut to one line with an ellipsis, so the card does not grow taller.
        Text(
            text = text,
            color = nornetorColors.primaryMediumGray,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
fun CardUnitValue(
    modifier: Modifier = Modifier,
    unit: String,
    value: String,
) {
    // Stacks the smaller gray unit label above the semibold value, both left-aligned and sized to
    // their text.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = unit,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            color = nornetorColors.primaryMediumGray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )

        Text(
            text = value,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            color = nornetorColors.primaryVeryDarkGray,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
fun CardSkeleton(
    modifier: Modifier = Modifier,
    height: Dp,
) {
    // Takes the caller's height and the full width, with the same 10dp rounded corners as the
    // CardEmptyState border.
    Box(
        modifier
            .fillMaxWidth()
            .height(height)
            .shimmerBackground(nornetorColors.secondaryEmptyView, RoundedCornerShape(10.dp))
    )
}

@Composable
fun ComponentCardLetterAvatar(modifier: Modifier = Modifier, username: String) {
    // Entry i here pairs with entry i of textColors. Both lists must keep the same length, because
    // indexColor is bounded only by backgroundColors.size.
    val backgroundColors = listOf(
        Color(0xFFCDF5E3),
        Color(0xFFFFECA9),
        Color(0xFFD9E7FF),
        Color(0xFFFFD7D7),
        Color(0xFFFFDCC1),
        Color(0xFFF5C7DD),
        Color(0xFFEFC3F5),
        Color(0xFFD0BAFF),
        Color(0xFFC9E9F8),
        Color(0xFFC2E4BF),
        Color(0xFFECD5C8),
    )
    val textColors = listOf(
        Color(0xFF048760),
        Color(0xFFBB8A1A),
        Color(0xFF528BE8),
        Color(0xFFF36565),
        Color(0xFFFA823E),
        Color(0xFFDD428D),
        Color(0xFFCF58E1),
        Color(0xFF743AEF),
        Color(0xFF1589BB),
        Color(0xFF268B1D),
        Color(0xFF846858),
    )

    // An empty username shows '?'. Uppercasing does not change the chosen color, since
    // getNumericValue gives a letter the same value in either case.
    val letter = (username.firstOrNull()?.uppercaseChar() ?: '?')
    // Characters without a numeric value (-1) fall back to the first color
    val indexColor = (Math.max(
        Character.getNumericValue(letter) % backgroundColors.size,
        0
    ))
    // Worked cases: 'A' has value 10, and 10 % 11 = 10 picks the last pair. 'B' gives 11 % 11 = 0.
    // 'L' gives 21 % 11 = 10, the same as 'A'. The digit '7' maps to 7.
    val backgroundColor = backgroundColors[indexColor]
    val color = textColors[indexColor]

    // The padding comes after size, so it sits inside the 32dp circle and leaves the letter 24dp
    // of height.
    Text(
        text = letter.toString(),
        modifier = modifier
            .background(color = backgroundColor, shape = CircleShape)
            .size(32.dp)
            .padding(vertical = 4.dp),
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}
