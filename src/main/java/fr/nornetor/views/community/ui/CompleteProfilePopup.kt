/*
 * Shows a card, rounded only at the top, that asks the user to complete their profile. It has a
 * circular avatar, a title, a description and one primary button. The avatar is loaded from the
 * photo server URL joined with the photo path. If there is no photo, or loading fails, a drawable
 * chosen by isPrivate is shown. The button first runs the completion callback and then the dismiss
 * callback.
 */
package fr.nornetor.views.community.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.nornetor.R
import fr.nornetor.core.common.getPhotoServerUrl
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors

@Composable
internal fun CompleteProfilePopup(
    photo: String?,
    isPrivate: Boolean,
    onClickComplete: () -> Unit,
    onDismiss: () -> Unit,
) {
    NornetorTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(nornetorColors.primaryWhite, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .padding(start = 24.dp, end = 24.dp, top = 40.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The base URL and photo are joined by plain concatenation with no separator added, so
            // the photo value must already fit the base's trailing form.
            val serverUrl = getPhotoServerUrl(LocalContext.current)
            // A null or empty photo builds no request. A null model makes Coil skip the fetch and
            // show the error drawable, so a bare base URL is never requested.
            val model = if (photo.isNullOrEmpty()) {
                null
            } else {
                ImageRequest.Builder(LocalContext.current)
                    .data(serverUrl + photo)
                    .crossfade(true)
                    .build()
            }
            // The placeholder appears while the request loads. isPrivate true picks the private
            // icon, otherwise the enterprise icon.
            val placeholderPainterRes = if (isPrivate) {
                R.drawable.ic_community_empty_state_private
            } else {
                R.drawable.ic_community_empty_state_enterprise
            }
            // Uses the same mapping as the placeholder, so a failed load looks the same as one
            // still in progress.
            val errorPainterRes = if (isPrivate) {
                R.drawable.ic_community_empty_state_private
            } else {
                R.drawable.ic_community_empty_state_enterprise
            }
            // The border is drawn before the clip, and the background after it, so the fill stays
            // inside the 88dp circle. Crop scales the photo to cover the whole circle.
            AsyncImage(
                model = model,
                contentDescription = null,
                modifier = Modifier
                    .size(88.dp)
                    .border(BorderStroke(1.dp, nornetorColors.primaryLightGray), CircleShape)
                    .clip(CircleShape)
                    .background(nornetorColors.primaryWhiteGlobal),
                placeholder = painterResource(placeholderPainterRes),
                error = painterResource(errorPainterRes),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = stringResource(R.string.community_complete_profile_title),
                color = nornetorColors.primaryVeryDarkGray,
                fontWeight = FontWeight.Bold,
                fontSize = 24.sp,
            )
            Text(
                text = stringResource(R.string.community_complete_profile_description),
                color = nornetorColors.primaryVeryDarkGray,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
            )
            // onClickComplete runs before onDismiss, so the caller's completion action starts
            // while the popup is still shown.
            ButtonPrimary(
                text = stringResource(R.string.community_complete_profile_action),
                onClickButton = {
                    onClickComplete()
                    onDismiss()
                },
            )
        }
    }
}
