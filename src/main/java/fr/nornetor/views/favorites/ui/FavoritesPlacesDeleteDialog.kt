/*
 * Shows a modal confirmation dialog for deleting a saved place and runs the delete through
 * FavoritesPlacesViewModel. FavoritesPlacesDeleteDialog builds the dimmed dialog window and card,
 * then stacks a header with a close button above the content. The content collects the view
 * model's editState; tapping the confirm button calls deleteUserPlace, and each recomposition then
 * checks the current state for Loading, Success or Error. On Success or Error, editStateReset is
 * called before onDeleted or onDismiss, and a toast reports the outcome.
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
import fr.nornetor.views.favorites.viewmodels.FavoritesPlacesViewModel
import fr.telronex.nornetor.data.userPlace.UserPlace
import fr.telronex.nornetor.data.userPlace.UserPlaceType
import fr.telronex.nornetor.ui.favorites.EditFavoritesPlacesState

@Composable
fun FavoritesPlacesDeleteDialog(
    userPlace : UserPlace,
    onDeleted: () -> Unit,
    onDismiss: () -> Unit,
) {
    NornetorTheme {
        // Back presses and outside taps both go to onDismiss. Because usePlatformDefaultWidth is
        // false, the card is not held to the platform dialog width and keeps only its own 16dp
        // padding from the window edges.
        Dialog(
            onDismissRequest = { onDismiss() },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
            )
        ) {
            // Dim the screen behind the dialog window
            val view = LocalView.current
            // view.parent is cast directly, so a parent that does not implement
            // DialogWindowProvider would throw ClassCastException here.
            val dialogWindowProvider = view.parent as DialogWindowProvider
            // A dim amount of 0.5 darkens the screen behind the dialog by half. The call runs
            // again on every recomposition of the dialog content.
            dialogWindowProvider.window.setDimAmount(0.5f)
            Card(
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = nornetorColors.primaryWhite),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 8.dp
                )  ) {
                // The header's close button and the dialog's own dismissal paths all lead to the
                // same onDismiss callback.
                FavoritesPlacesDeleteDialogHeader { onDismiss() }
                FavoritesPlacesDeleteDialogContent(
                    onDeleted = { onDeleted () },
                    onDismiss = { onDismiss () },
                    userPlace = userPlace
                )
            }
        }
    }

}

@Composable
fun FavoritesPlacesDeleteDialogHeader(
    onDismiss: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The align call overrides the Box's TopStart contentAlignment for this child and pins the
        // 20dp button to the top-end corner, inset 24dp.
        IconButton(
            onClick = { onDismiss() },
            modifier = Modifier
                .padding(top = 24.dp, end = 24.dp)
                .size(20.dp)
                .align(Alignment.TopEnd)
        ) {
        }
    }
}
/**
 * model defaults to hiltViewModel(), so it comes from the nearest ViewModelStoreOwner unless a
 * caller passes one in. The confirm button and the state handling below use this same instance.
 */
@Composable
fun FavoritesPlacesDeleteDialogContent(
    onDeleted: () -> Unit,
    onDismiss: () -> Unit,
    userPlace : UserPlace,
    model: FavoritesPlacesViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // collectAsState recomposes this function on each editState emission, and the when block at
    // the end then runs again against the new value.
    val favoritesState = model.editState.collectAsState()
    // isLoading is local UI state that follows editState. It disables the confirm button and shows
    // the spinner. Being remembered, it lasts only as long as this composable stays in
    // composition.
    val isLoading = remember{mutableStateOf(false)}

    Box (
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ){
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Text(
                text = stringResource(R.string.favorites_places_delete_description),
                modifier = Modifier.padding(top = 24.dp),
                color = nornetorColors.primaryVeryDarkGray,
                textAlign = TextAlign.Center,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .background(
                        color = nornetorColors.secondaryToastsLightBlue,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ){
                // This when is exhaustive over HOME, WORK and OTHER. A new UserPlaceType would
                // need a branch here and in the title selection below.
                val icon = when (userPlace.type){
                    UserPlaceType.HOME -> R.drawable.ic_home
                    UserPlaceType.WORK -> R.drawable.ic_work
                    UserPlaceType.OTHER -> R.drawable.ic_favorite_address
                }
                Image(
                    painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(nornetorColors.primaryMainBlue)
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // HOME and WORK fall back to a localized default label when the title is null
                    // or empty. For example, HOME with title "" shows poi_userPlace_home, while
                    // HOME with "Lake house" shows "Lake house". OTHER shows the title as it is,
                    // or an empty string when it is null.
                    val title = when (userPlace.type) {
                        UserPlaceType.HOME -> {
                            if (userPlace.title.isNullOrEmpty())
                                stringResource(R.string.poi_userPlace_home)
                            else userPlace.title ?: ""

                        }
                        UserPlaceType.WORK -> {
                            if (userPlace.title.isNullOrEmpty())
                                stringResource(R.string.poi_userPlace_work)
                            else userPlace.title ?: ""
                        }
                        UserPlaceType.OTHER -> userPlace.title ?: ""
                    }
                    Text(
                        color = nornetorColors.primaryVeryDarkGrayGlobal,
                        fontSize = 14.sp,
                        text = title,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // A null or empty address shows the common_unknownAddress string instead.
                    // Otherwise the stored address is shown on one ellipsized line.
                    val address = if (userPlace.address.isNullOrEmpty()) {
                        stringResource(id = R.string.common_unknownAddress)
                    } else userPlace.address ?: ""

                    Text(
                        color = nornetorColors.primaryMediumGrayGlobal,
                        fontSize = 12.sp,
                        text = address,
                        lineHeight = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ){
                ButtonSecondary(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.common_action_cancel),
                    onClickButton = {
                        onDismiss()
                    }
                )
                // The button is disabled while isLoading is true, so it cannot send another
                // deleteUserPlace once the Loading state has been observed.
                ButtonPrimary(
                    enabled = !isLoading.value,
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.common_action_yes),
                    onClickButton = {
                        model.deleteUserPlace(userPlace)
                    }
                )
            }
        }
        // Drawn after the Column in the same Box, the spinner sits centered on top of the dialog
        // content instead of pushing it down.
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.Center),
                strokeWidth = 5.dp,
                color = nornetorColors.primaryMainBlue
            )
        }
    }

    // React to the result of the delete request
    when (val state = favoritesState.value) {
        is EditFavoritesPlacesState.Loading -> {
            // Loading only switches on the spinner and disables the button. It has no callback and
            // no reset, so the dialog stays open until Success or Error arrives.
            isLoading.value = true
        }

        is EditFavoritesPlacesState.Success -> {
            isLoading.value = false
            // editStateReset is called before control goes back to the caller. The toast below
            // uses stringResource, which works here because this block runs inside composition.
            model.editStateReset()
            onDeleted()
            Toast.makeText(
                context,
                stringResource(R.string.favorites_delete_confirmation),
                Toast.LENGTH_LONG
            ).show()
        }

        is EditFavoritesPlacesState.WaitForAction -> {}

        is EditFavoritesPlacesState.Error -> {
            // The Error branch closes the dialog through onDismiss, not onDeleted, so the caller
            // is told nothing was deleted. The toast text comes from getErrorMessage applied to
            // state.error.
            isLoading.value = false
            model.editStateReset()
            onDismiss()
            Toast.makeText(
                context,
                getErrorMessage(state.error),
                Toast.LENGTH_LONG
            ).show()
        }
        else -> {}
    }

}
