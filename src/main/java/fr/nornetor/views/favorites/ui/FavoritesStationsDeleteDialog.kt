/*
 * Shows a modal confirmation before a bike station is removed from the user's favorites. It is
 * built from a header with a close button and a content section that shows the station and
 * Cancel/Yes buttons. Tapping Yes asks the view model to delete the station, and the view model's
 * edit state then drives the UI. Loading disables the button and overlays a spinner. Error calls
 * onDismiss and toasts the error, while Success calls onDeleted and toasts a confirmation.
 */
package fr.nornetor.views.favorites.ui

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.hilt.navigation.compose.hiltViewModel
import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.ButtonSecondary
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getErrorMessage
import fr.nornetor.views.favorites.viewmodels.FavoritesBikeStationsViewModel
import fr.telronex.nornetor.data.stations.BikeStation
import fr.telronex.nornetor.ui.favorites.EditFavoritesStationsState

@Composable
fun FavoritesStationsDeleteDialog(bikeStation: BikeStation, onDeleted: () -> Unit, onDismiss: () -> Unit) {
    NornetorTheme {
        // Back presses and outside taps both go to onDismiss. usePlatformDefaultWidth = false lets
        // the card span the screen width, minus its 16.dp padding, instead of the platform's
        // default dialog width.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Inside a Compose Dialog the content view's parent implements DialogWindowProvider,
            // which exposes the dialog window. The cast throws ClassCastException if this content
            // is composed outside a Dialog. Dim is set to half strength and is reapplied on each
            // recomposition.
            val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
            dialogWindowProvider.window.setDimAmount(0.5f)

            Card(
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = nornetorColors.primaryWhite),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                // Header and content stack vertically in the card, with the close button above the
                // text and buttons.
                FavoritesStationsDeleteDialogHeader(onDismiss)
                FavoritesStationsDeleteDialogContent(onDeleted, onDismiss, bikeStation)
            }
        }
    }
}

@Composable
fun FavoritesStationsDeleteDialogHeader(onDismiss: () -> Unit) {
    // The box fills the card width so that TopEnd alignment puts the close button at the right
    // edge, 24.dp in from the top and end.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        IconButton(
            onClick = onDismiss,
            modifier = Modifier
                .padding(top = 24.dp, end = 24.dp)
                .size(20.dp)
                .align(Alignment.TopEnd),
            content = { Icon(Icons.Outlined.Close, "", tint = nornetorColors.primaryVeryDarkGray) }
        )
    }
}

/**
 * The model parameter defaults to the Hilt-provided view model, so the dialog only passes the
 * station and callbacks, while callers can inject their own instance.
 */
@Composable
fun FavoritesStationsDeleteDialogContent(
    onDeleted: () -> Unit,
    onDismiss: () -> Unit,
    bikeStation: BikeStation,
    model: FavoritesBikeStationsViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    // Collecting editState as Compose state means each emission recomposes this function, which
    // re-runs the when block at the bottom.
    val state = model.editState.collectAsState()
    // The flag survives recomposition through remember. It is written only from the when block
    // below and controls both the Yes button and the spinner overlay.
    val isLoading = remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = stringResource(R.string.favorites_stations_delete_description),
                color = nornetorColors.primaryVeryDarkGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            // Padding before background leaves a 24.dp gap above the tinted area, and the padding
            // after background adds 16.dp inside it.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .background(nornetorColors.secondaryToastsLightBlue, RoundedCornerShape(8.dp))
                .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_poi_bike_station),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(nornetorColors.primaryMainBlue)
                )
                Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(
                        modifier = Modifier,
                        text = bikeStation.label,
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 16.sp,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // A null provider or null bssName still renders this Text with no characters,
                    // so the row keeps its three-line layout.
                    Text(
                        modifier = Modifier,
                        text = bikeStation.provider?.bssName.orEmpty(),
                        color = nornetorColors.primaryVeryDarkGray,
                        fontSize = 14.sp,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // Address is nullable too and is handled the same way, drawn in a lighter gray
                    // as the least important line.
                    Text(
                        modifier = Modifier,
                        text = bikeStation.address.orEmpty(),
                        color = nornetorColors.primaryGray,
                        fontSize = 14.sp,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons take weight 1f, so they share the row width equally after the 16.dp
                // gap.
                ButtonSecondary(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.common_action_cancel),
                    onClickButton = onDismiss
                )
                // Tying enabled to isLoading stops repeat taps while a deletion is Loading. The
                // click only starts the call, and its outcome returns through editState.
                ButtonPrimary(
                    modifier = Modifier.weight(1f),
                    enabled = !isLoading.value,
                    text = stringResource(R.string.common_action_yes),
                    onClickButton = { model.deleteUserBikeStation(bikeStation) }
                )
            }
        }

        // The spinner is placed after the Column in the same Box, so it draws on top of the
        // content, centered.
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.Center),
                color = nornetorColors.primaryMainBlue,
                strokeWidth = 5.dp
            )
        }
    }

    // This check runs during composition; Error and Success reset the state, so their toast and
    // callbacks fire once.
    when (state.value) {
        is EditFavoritesStationsState.Error -> {
            // Clearing the flag first re-enables Yes in case the caller keeps the dialog open.
            // onDismiss runs before the toast, and the reset comes last so the state leaves Error.
            isLoading.value = false
            onDismiss()
            Toast.makeText(
                context,
                getErrorMessage((state.value as EditFavoritesStationsState.Error).error),
                Toast.LENGTH_LONG
            ).show()
            model.editStateReset()
        }
        is EditFavoritesStationsState.Loading -> {
            // This branch does not reset the state, so the flag stays true through every
            // recomposition until Error or Success arrives.
            isLoading.value = true
        }
        is EditFavoritesStationsState.Success -> {
            // Unlike the Error branch, the reset happens before onDeleted here, so the state is
            // back to its idle value by the time the caller reacts. stringResource can be called
            // because this block runs in the composable scope.
            isLoading.value = false
            model.editStateReset()
            onDeleted()
            Toast.makeText(
                context,
                stringResource(R.string.favorites_delete_confirmation),
                Toast.LENGTH_LONG
            ).show()
        }
        else -> Unit
    }
}
