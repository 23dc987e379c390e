/*
 * Edits the description of a saved itinerary and saves it through the view model, either as a new
 * entry or as an update. FavoritesTripsDetailsView takes the itinerary from
 * model.currentSavedItinerary and passes it to FavoritesTripsDetailsContent. It sends that
 * content's save callback to create or update, depending on model.isCreation. It then reacts to
 * model.editState. Loading disables saving. Success clears the edit state and the current
 * itinerary, leaves the screen and shows a confirmation toast. Error shows a toast and clears the
 * edit state. Both back paths clear currentSavedItinerary.
 */
package fr.nornetor.views.favorites.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.core.itinerary.RoadTypeDistances
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.getErrorMessage
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.favorites.viewmodels.FavoritesSavedItinerariesViewModel
import fr.telronex.nornetor.data.savedItineraries.SavedItinerary
import fr.telronex.nornetor.ui.favorites.EditFavoritesSavedItinerariesState

@Composable
fun FavoritesTripsDetailsContent(
    isLoading: Boolean,
    savedItinerary: SavedItinerary,
    onSave: (SavedItinerary) -> Unit,
) {
    // remember has no key, so this keeps the first itinerary passed in. If a later recomposition
    // passes a different itinerary, this state is not replaced.
    val favoriteSavedItinerary = remember {
        mutableStateOf(
            savedItinerary
        )
    }
    // Also keyed to nothing, so the field keeps the user's typing across recompositions. A null
    // description starts as empty text.
    val descriptionState =
        remember { mutableStateOf(TextFieldValue(savedItinerary.description ?: "")) }
    // The selection handles use the main blue, and selected text is highlighted with the same blue
    // at 40% alpha.
    val colors = TextSelectionColors(
        handleColor = nornetorColors.primaryMainBlue,
        backgroundColor = nornetorColors.primaryMainBlue.copy(alpha = 0.4f)
    )

    val customTextFieldColors = OutlinedTextFieldDefaults.colors(
        // Text
        focusedTextColor = nornetorColors.primaryMediumGray,
        unfocusedTextColor = nornetorColors.primaryMediumGray,
        disabledTextColor = nornetorColors.primaryGray,
        // Container
        focusedContainerColor = nornetorColors.primaryWhite,
        unfocusedContainerColor = nornetorColors.primaryWhite,
        disabledContainerColor = nornetorColors.primaryVeryLightGray,
        // Cursor
        cursorColor = nornetorColors.primaryMainBlue,
        // Border
        focusedBorderColor = nornetorColors.primaryLightGray,
        unfocusedBorderColor = nornetorColors.primaryLightGray,
        // Placeholder
        focusedPlaceholderColor = nornetorColors.primaryGray,
        unfocusedPlaceholderColor = nornetorColors.primaryGray,
        disabledPlaceholderColor = nornetorColors.primaryMediumGray,
    )

    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.ride_description),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = nornetorColors.primaryVeryDarkGray
            )

            // Only the text field inside this block gets the custom selection colors.
            CompositionLocalProvider(LocalTextSelectionColors provides colors) {
                // This is a single-line field. Its trailing clear icon empties the text, which
                // also disables the save button below.
                OutlinedTextField(
                    value = descriptionState.value,
                    onValueChange = { newValue -> descriptionState.value = newValue },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusable(),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text
                    ),
                    shape = RoundedCornerShape(8.dp),
                    colors = customTextFieldColors,
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = null,
                            modifier = Modifier.clickable { descriptionState.value = TextFieldValue("") }
                        )
                    }
                )
            }
        }

        // The weight takes the outer Column's remaining vertical space, so the button stays below
        // the description block.
        Spacer(Modifier.weight(1f))

        // Saving is possible only when the description is not empty and no save is in progress.
        // Loading is driven by the edit state in FavoritesTripsDetailsView.
        ButtonPrimary(
            enabled = descriptionState.value.text.isNotEmpty() && !isLoading,
            text = stringResource(R.string.common_action_save),
            onClickButton = {
                if (descriptionState.value.text.isNotEmpty()) {
                    // Writes the new text into the remembered itinerary object itself, and that
                    // same object is then handed to onSave.
                    favoriteSavedItinerary.value.description = descriptionState.value.text
                }

                onSave(favoriteSavedItinerary.value)
            }
        )
    }
}

@Composable
fun FavoritesTripsDetailsView(
    navController: NavController,
    model: FavoritesSavedItinerariesViewModel = hiltViewModel()
) {
    // System back clears the current itinerary before popping. The header's back button below does
    // the same two steps in the opposite order.
    BackHandler(enabled = true) {
        model.currentSavedItinerary = null
        navController.popBackStack()
    }

    val context = LocalContext.current
    // Collecting editState recomposes this function on each new state, which runs the when block
    // at the end.
    val editStateHolder = model.editState.collectAsState()
    // This local flag is kept in sync with the edit state below and passed down to disable the
    // save button.
    val isLoading = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ViewHeaderWithBackButton(
            title = stringResource(R.string.favorites_details_title),
            onBackPressed = {
                navController.popBackStack()
                model.currentSavedItinerary = null
            }
        )

        // With no current itinerary, the screen edits a blank one. It has type USER, empty
        // strings, zero numbers and a default RoadTypeDistances.
        FavoritesTripsDetailsContent(
            isLoading = isLoading.value,
            savedItinerary = model.currentSavedItinerary ?: SavedItinerary(
                0,
                "",
                "",
                SavedItinerary.Type.USER,
                RoadTypeDistances(),
                0
            ),
            onSave = {
                if (model.isCreation) {
                    // A new itinerary is created with an empty list as the second argument.
                    model.createSavedItinerary(it, emptyList())
                } else {
                    // Otherwise the edited itinerary is sent as an update.
                    model.updateSavedItinerary(it)
                }

            }
        )
    }

    // This block runs during composition, so its state writes, navigation and toasts happen each
    // time a new edit state is composed.
    when (val state = editStateHolder.value) {
        is EditFavoritesSavedItinerariesState.Loading -> {
            // This sets loading to true, which disables the save button while the request runs.
            isLoading.value = true
        }

        is EditFavoritesSavedItinerariesState.Success -> {
            isLoading.value = false
            // After a success, the edit state and current itinerary are cleared before leaving the
            // screen. The toast then reads model.isCreation to choose between the create and
            // update confirmation.
            model.editStateReset()
            model.currentSavedItinerary = null
            navController.popBackStack()
            Toast.makeText(
                context, stringResource(
                (if (model.isCreation) R.string.favorites_create_confirmation else R.string.favorites_update_confirmation)
            ), Toast.LENGTH_LONG).show()
        }

        is EditFavoritesSavedItinerariesState.Error -> {
            // After an error, the user stays on the screen with their text kept. The toast shows
            // the message from getErrorMessage for state.error.
            isLoading.value = false
            Toast.makeText(
                context, getErrorMessage(state.error), Toast.LENGTH_LONG
            ).show()
            // The edit state is cleared after the error has been shown.
            model.editStateReset()
        }

        is EditFavoritesSavedItinerariesState.WaitForAction -> {
        }

        else -> {}
    }
}
