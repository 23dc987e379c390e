/*
 * Shows one ride step's details in a scrolling column. At the top is a 4:3 cropped photo loaded
 * from the photo server, with a circular close button drawn over its top end. Below it come the
 * step title and the step description. All three values are read from RideDetailsViewModel, which
 * Hilt supplies by default, and both text values pass through decodeOrNull before display. The
 * system back action and the close button do the same thing: they pop the navigation back stack.
 */
package fr.nornetor.views.explore.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fr.nornetor.R
import fr.nornetor.core.common.getPhotoServerUrl
import fr.nornetor.views.common.extensions.URLDecoderKt
import fr.nornetor.views.common.extensions.decodeOrNull
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.explore.viewmodels.RideDetailsViewModel

@Composable
fun RideStepDetailsView(
    navController: NavController, model: RideDetailsViewModel = hiltViewModel()
) {
    // This handler takes over system back while the view is composed, so leaving behaves exactly
    // like tapping the close button.
    BackHandler(enabled = true) {
        navController.popBackStack()
    }
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The base URL is joined to the step's photo path by plain string concatenation, so
            // any separator between them must already be part of one of the two strings.
            val photoServerUrl = getPhotoServerUrl(LocalContext.current)
            // A null or empty stepPhoto gives a null model, so no URL is requested. The same
            // empty-state drawable serves as both placeholder and error image, so a missing,
            // loading or failed photo all look the same.
            AsyncImage(
                model = model.stepPhoto?.let { stepPhoto ->
                    if (stepPhoto.isEmpty()) {
                        null
                    } else {
                        val imageUrl = photoServerUrl + stepPhoto
                        // Crossfade animates the change from the placeholder to the loaded photo.
                        ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(true).build()
                    }
                },
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(4f / 3f),
                placeholder = painterResource(R.drawable.bg_ride_empty_state),
                error = painterResource(R.drawable.bg_ride_empty_state),
                contentScale = ContentScale.Crop,
            )
            // The Box stacks its children in order, so this button sits on top of the photo. The
            // padding comes before size, which places the 44dp button 16dp in from the top and end
            // edges, and the clip comes before background, so the white fill is circular.
            IconButton(
                onClick = { navController.popBackStack() },
                modifier = Modifier.align(Alignment.TopEnd).padding(
                    top = 16.dp, end = 16.dp
                ).size(44.dp).clip(CircleShape).background(color = nornetorColors.primaryWhiteGlobal),
                content = { Icon(Icons.Filled.Close, contentDescription = "Close", modifier = Modifier.size(28.dp)) },
            )
        }
        // The title is composed only when it is neither null nor empty. If decoding returns null,
        // an empty Text is still composed and still receives the 24dp column spacing.
        if (!model.stepTitle.isNullOrEmpty()) {
            Text(
                text = URLDecoderKt.decodeOrNull(model.stepTitle) ?: "",
                modifier = Modifier.padding(horizontal = 24.dp),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // The description follows the same rule as the title.
        if (!model.stepDescription.isNullOrEmpty()) {
            Text(
                text = URLDecoderKt.decodeOrNull(model.stepDescription) ?: "",
                modifier = Modifier.padding(horizontal = 24.dp),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}
