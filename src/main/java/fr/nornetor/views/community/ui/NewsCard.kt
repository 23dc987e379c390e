/*
 * Renders community news posts as Compose UI: a detailed layout with a header row, and a compact
 * card where the date, HTML body, illustration and link sit beside a smaller logo, plus skeleton
 * placeholders for loading. Both layouts build image URLs by appending a relative path to the
 * prefix returned by getPhotoServerUrl, then load them with Coil's AsyncImage using crossfade and
 * fallback drawables. The external link is an AnnotatedString, and taps open whatever "URL" string
 * annotation covers the tapped character through LocalUriHandler. The composables hold no state,
 * so what they show depends only on their parameters.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.nornetor.R
import fr.nornetor.core.common.getPhotoServerUrl
import fr.nornetor.views.common.ui.CardSkeleton
import fr.nornetor.views.common.ui.HtmlText
import fr.nornetor.views.common.ui.nornetorColors

/**
 * Shows a loading list of exactly three skeleton cards, stacked 48dp apart and centered
 * horizontally.
 */
@Composable
fun CommunityNewsCardSkeletonView() {
    Column(verticalArrangement = Arrangement.spacedBy(48.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        NewsCardSkeletonView()
        NewsCardSkeletonView()
        NewsCardSkeletonView()
    }
}
/**
 * Detailed layout with no outer padding: a header with a 48dp logo, an optional community name
 * above the date, then the HTML body, an optional illustration and an optional link, stacked full
 * width.
 */
@Composable
fun DetailNewsCard(
    communityLogo: String?,
    communityName: String?,
    date: String,
    text: String,
    illustration: String? = null,
    externalLink: AnnotatedString?
) {
    // Read once and used for both the logo and the illustration. Paths are joined by plain
    // concatenation, so the separator must already be in one of the two parts.
    val photoServerUrl = getPhotoServerUrl(LocalContext.current)
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = if (communityLogo.isNullOrEmpty()) {
                    null
                } else {
                    ImageRequest.Builder(LocalContext.current)
                        .data(
                            photoServerUrl + communityLogo
                        )
                        .crossfade(true)
                        .build()
                },
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .border(BorderStroke(1.dp, nornetorColors.primaryLightGray), CircleShape)
                    .clip(CircleShape)
                    .background(nornetorColors.primaryWhiteGlobal),
                placeholder = painterResource(id = R.drawable.ic_community_empty_state),
                error = painterResource(id = R.drawable.ic_community_empty_state),
                contentScale = ContentScale.Crop,
            )
            Column(
            ) {
                // With a null name, no text is emitted for it and the date sits alone beside the
                // logo.
                communityName?.let {
                    Text(
                        text = it,
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Text(
                    text = date,
                    color = nornetorColors.primaryMediumGray,
                    fontSize = 14.sp
                )
            }
        }
        // HtmlText takes its font size as a raw Float and its color as an ARGB Int, which is why
        // the theme color is converted with toArgb.
        HtmlText(
            text,
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            fontSize = 16f,
            textColor = nornetorColors.primaryDarkGray.toArgb())
        // Skipped when the path is null or ends with "/null". For example, "news/12/null" shows
        // nothing, while "news/12/pic.jpg" loads photoServerUrl + "news/12/pic.jpg" and scales it
        // to the full width.
        if (illustration != null && !illustration.endsWith("/null")) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(
                        photoServerUrl + illustration
                    )
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp)),
                placeholder = painterResource(R.drawable.bg_ride_empty_state),
                error = painterResource(R.drawable.bg_ride_empty_state),
                contentScale = ContentScale.FillWidth,
            )
        }
        // The icon and link row appear only when a link was passed. Its 16dp top spacing comes
        // from padding because the parent Column has no spacing of its own.
        externalLink?.let {
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_hyperlink),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                // Read here in composable scope because a CompositionLocal cannot be read inside
                // the non-composable onClick lambda below.
                val uriHandler = LocalUriHandler.current
                ClickableText(
                    text = externalLink,
                    style = TextStyle(
                        color = nornetorColors.primaryMainBlue,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    ),
                    onClick = { offset ->
                        externalLink.getStringAnnotations("URL", offset, offset).firstOrNull()?.let {
                            // The tap offset is matched against annotations tagged "URL" that
                            // cover that single character, and the first match's item is opened. A
                            // tap on plain text, or on a string with no such annotation, does
                            // nothing.
                            uriHandler.openUri(it.item)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Compact card with 24dp padding all round, a 40dp logo and no community name. Everything else
 * sits in a column to the right of the logo, so the body wraps beside it rather than under it.
 */
@Composable
fun NewsCard(
    communityLogo: String?,
    date: String,
    text: String,
    illustration: String? = null,
    externalLink: AnnotatedString?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Same concatenation rule as the detailed card. It is read inside the Row so that the
            // logo and the illustration, both nested here, share it.
            val photoServerUrl = getPhotoServerUrl(LocalContext.current)
            AsyncImage(
                model = if (communityLogo.isNullOrEmpty()) {
                    null
                } else {
                    ImageRequest.Builder(LocalContext.current)
                        .data(
                            photoServerUrl + communityLogo
                        )
                        .crossfade(true)
                        .build()
                },
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .border(BorderStroke(1.dp, nornetorColors.primaryLightGray), CircleShape)
                    .clip(CircleShape)
                    .background(nornetorColors.primaryWhiteGlobal),
                placeholder = painterResource(id = R.drawable.ic_community_empty_state),
                error = painterResource(id = R.drawable.ic_community_empty_state),
                contentScale = ContentScale.Crop,
            )
            // The 8dp start padding plus the 40dp logo indent the date, body, illustration and
            // link by 48dp from the card's content edge.
            Column(
                modifier = Modifier.padding(start = 8.dp)
            ) {
                Text(
                    text = date,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = nornetorColors.primaryMediumGray,
                    fontSize = 12.sp
                )
                // Uses a smaller body size than the detailed card: 14f here, 16f there, passed as
                // a raw Float.
                HtmlText(
                    text,
                    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                    fontSize = 14f,
                    textColor = nornetorColors.primaryDarkGray.toArgb()
                )
                // Same "/null" suffix rule as the detailed card, but the corners are rounded by
                // 10dp instead of 8dp.
                if (illustration != null && !illustration.endsWith("/null")) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(
                                photoServerUrl + illustration
                            )
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp)),
                        placeholder = painterResource(R.drawable.bg_ride_empty_state),
                        error = painterResource(R.drawable.bg_ride_empty_state),
                        contentScale = ContentScale.FillWidth,
                    )
                }
                externalLink?.let {
                    Row(
                        modifier = Modifier.padding(top = 18.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_hyperlink),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp)
                        )
                        // Read outside the click lambda for the same CompositionLocal reason as in
                        // the detailed card.
                        val uriHandler = LocalUriHandler.current
                        // Spacing here comes from 10dp start padding rather than the row's
                        // spacedBy, and the text is not bold. The tap handling is the same: only a
                        // "URL" annotation under the tapped offset opens anything.
                        ClickableText(
                            text = externalLink,
                            modifier = Modifier.padding(start = 10.dp).wrapContentHeight(),
                            style = TextStyle(
                                color = nornetorColors.primaryMainBlue,
                                fontSize = 12.sp,
                            ),
                            onClick = { offset ->
                                externalLink.getStringAnnotations("URL", offset, offset).firstOrNull()?.let {
                                    uriHandler.openUri(it.item)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun NewsCardSkeletonView() {
    // A single fixed-height 300dp placeholder per card, whatever the size of the real content.
    CardSkeleton(height = 300.dp)
}
