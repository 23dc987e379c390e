/*
 * Shows a modal dialog that asks the user to confirm deleting one saved itinerary.
 * FavoritesTripsDeleteDialog sets up the themed dialog window and a card, and places the close
 * header above the content. The content shows a short summary of the itinerary and the cancel and
 * confirm buttons. Confirming asks the view model to delete the itinerary. The outcome comes back
 * only through the view model's editState flow, and each terminal state resets that flow, then
 * calls one of the two callbacks and shows a toast.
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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import fr.nornetor.views.common.ui.getErrorMessage
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.favorites.viewmodels.FavoritesSavedItinerariesViewModel
import fr.telronex.nornetor.data.savedItineraries.SavedItinerary
import fr.telronex.nornetor.ui.favorites.EditFavoritesSavedItinerariesState
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Durations

/**
 * Builds the dialog body and reacts to the delete result. The model defaults to the Hilt-scoped
 * view model, so the dialog shares whatever editState that instance holds when it opens.
 */
@Composable
fun FavoritesTripsDeleteDialogContent(
    onDeleted: () -> Unit,
    onDismiss: () -> Unit,
    savedItinerary: SavedItinerary,
    model: FavoritesSavedItinerariesViewModel = hiltViewModel(),
) {

    val context = LocalContext.current

    // Each new value emitted by editState recomposes this function and re-runs the when block at
    // its end.
    val uiState: EditFavoritesSavedItinerariesState by model.editState.collectAsState()

    // This flag survives recompositions but is lost when the dialog leaves composition. Only the
    // when block below writes it, so the spinner and the disabled confirm button follow the last
    // state that was observed.
    val isLoadingData = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = stringResource(R.string.favorites_trips_delete_description),
                color = getNornetorColors().primaryVeryDarkGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            // The summary row has a light blue rounded background, padded inside by 16dp, with the
            // icon and the text column 10dp apart.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .background(
                        getNornetorColors().secondaryToastsLightBlue,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = R.drawable.ic_itinerary_overview),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(getNornetorColors().primaryMainBlue)
                )
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null description becomes an empty string, which leaves a blank first line
                    // rather than failing. Long descriptions are cut to one line with an ellipsis.
                    Text(
                        text = savedItinerary.description.orEmpty(),
                        fontSize = 14.sp,
                        color = getNornetorColors().primaryVeryDarkGrayGlobal,
                        lineHeight = 16.sp,
                        softWrap = false,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Joins the formatted duration and total distance with a bullet, in the form
                    // "<duration> • <distance>". toLong drops any fractional part if the total is
                    // a floating value, before Distances.format sees it.
                    Text(
                        text = Durations.format(savedItinerary.duration) + " • " + Distances.format(
                            savedItinerary.distances.total.toLong()
                        ),
                        color = getNornetorColors().primaryMediumGrayGlobal,
                        fontSize = 12.sp,
                        lineHeight = 14.sp,
                        softWrap = false,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            // Both buttons take weight 1f, so they split the row width equally, 16dp apart.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel has no enabled flag, so it still dismisses while a delete is in progress.
                ButtonSecondary(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.common_action_cancel),
                    onClickButton = { onDismiss() }
                )
                // Confirm is disabled while loading, so a second tap cannot start another delete
                // before the first one reports back. The click only starts the delete; closing the
                // dialog waits for a Success or Error state.
                ButtonPrimary(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.common_action_yes),
                    enabled = !isLoadingData.value,
                    onClickButton = {
                        model.deleteSavedItinerary(savedItinerary)
                    }
                )
            }
        }
        // The spinner is drawn last in the Box and centred, so it sits over the buttons and
        // summary instead of replacing them.
        if (isLoadingData.value) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.Center),
                color = getNornetorColors().primaryMainBlue,
                strokeWidth = 5.dp
            )
        }
    }

    // This runs during composition on every pass, so each branch acts again whenever the same
    // state is seen on a later recomposition.
    when (val state = uiState) {
        is EditFavoritesSavedItinerariesState.Loading -> {
            // Setting the flag recomposes the body, which shows the spinner and disables confirm.
            isLoadingData.value = true
        }

        is EditFavoritesSavedItinerariesState.Success -> {
            isLoadingData.value = false
            // editStateReset is called before onDeleted, so the view model is told to leave
            // Success before the caller removes the dialog.
            model.editStateReset()
            onDeleted()
            // stringResource is allowed here because the when block runs inside the composable
            // body.
            Toast.makeText(
                context,
                stringResource(R.string.favorites_delete_confirmation),
                Toast.LENGTH_LONG
            ).show()
        }


        is EditFavoritesSavedItinerariesState.Error -> {
            isLoadingData.value = false
            // The error path mirrors success, except that it closes the dialog through onDismiss
            // and shows the message mapped from state.error.
            model.editStateReset()
            onDismiss()
            Toast.makeText(
                context,
                getErrorMessage(state.error),
                Toast.LENGTH_LONG
            ).show()
        }

        is EditFavoritesSavedItinerariesState.WaitForAction -> {}

        else -> {}
    }

}

/**
 * Draws only a 20dp close icon in the top-end corner, inset by 24dp, which calls onDismiss.
 */
@Composable
fun FavoritesTripsDeleteDialogHeader(
    onDismiss: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        IconButton(
            modifier = Modifier
                .padding(top = 24.dp, end = 24.dp)
                .size(20.dp)
                .align(
                    Alignment.TopEnd
                ),
            onClick = {
                onDismiss()
            },
        ) {
            Icon(
                painterResource(R.drawable.ic_itinerary_clear),
                null,
                tint = getNornetorColors().primaryVeryDarkGrayGlobal
            )
        }
    }
}

/**
 * Entry point that callers use. It wraps everything in NornetorTheme so getNornetorColors resolves
 * inside the dialog window.
 */
@Composable
fun FavoritesTripsDeleteDialog(
    savedItinerary: SavedItinerary,
    onDeleted: () -> Unit,
    onDismiss: () -> Unit,
) {
    NornetorTheme {
        // Back press and taps outside both go to onDismiss. With usePlatformDefaultWidth off, the
        // card can span the screen minus its 16dp padding. The line below casts the view's parent
        // to DialogWindowProvider to set a half-strength dim behind the window.
        Dialog(
            onDismissRequest = {
                onDismiss()
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            (LocalView.current.parent as DialogWindowProvider).window.setDimAmount(0.5f)
            Card(
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(
                    containerColor = getNornetorColors().primaryWhite
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 8.dp
                )
            ) {
                FavoritesTripsDeleteDialogHeader(onDismiss)
                // The content gets no explicit model, so it takes the default hiltViewModel
                // instance.
                FavoritesTripsDeleteDialogContent(onDeleted, onDismiss, savedItinerary)
            }
        }
    }
}
