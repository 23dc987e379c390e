/*
 * Shows a modal confirmation dialog for deleting one community group news item and reports the
 * result with a toast. CommunityNewsDeleteDialog hosts a themed dialog card holding a close header
 * and the content. The content sends the item to the view model's delete when Yes is tapped, then
 * reacts to the view model's state. Loading disables Yes and shows a spinner, Success calls
 * onDeleted and shows a confirmation toast, and Error closes the dialog and shows the error text.
 * The caller decides when the dialog is shown and removes it through onDeleted or onDismiss.
 */
package fr.nornetor.views.community.ui

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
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
import fr.nornetor.views.community.viewmodels.CommunityGroupNewsDeletionViewModel
import fr.telronex.nornetor.data.community.CommunityGroupNews
import fr.telronex.nornetor.ui.community.NewsDeletionState

/**
 * Builds the description text and the Cancel and Yes buttons, and maps each deletion state to the
 * busy flag and the result callbacks. The view model comes from Hilt unless the caller passes one.
 */
@Composable
fun NewsDeleteDialogContent(
    onDeleted: () -> Unit,
    onDismiss: () -> Unit,
    communityGroupNews: CommunityGroupNews,
    model: CommunityGroupNewsDeletionViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val state by model.state.collectAsState()
    // Starts false so Yes is enabled before any request. Only the when block below changes it, and
    // a change recomposes the button and spinner.
    var isDeleting by remember { mutableStateOf(false) }
    Box (
        Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 64.dp),
                text = stringResource(id = R.string.community_news_delete_description),
                color = nornetorColors.primaryVeryDarkGray,
                fontWeight = FontWeight.SemiBold,
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Cancel only forwards to onDismiss and never talks to the view model.
                ButtonSecondary(
                    text = stringResource(id = R.string.common_action_cancel),
                    modifier = Modifier.weight(1f),
                    onClickButton = { onDismiss() }
                )
                // The tap only starts the request. Yes stays enabled until the view model emits
                // Loading and the when block sets isDeleting.
                ButtonPrimary(
                    text = stringResource(id = R.string.common_action_yes),
                    modifier = Modifier.weight(1f),
                    onClickButton = {
                        model.delete(communityGroupNews)
                    },
                    enabled = !isDeleting
                )
            }
        }
        // Drawn after the Column inside the same Box, so the spinner sits centred on top of the
        // text and buttons.
        if (isDeleting) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(48.dp)
                    .align (alignment = Alignment.Center),
                color = nornetorColors.primaryMainBlue,
                strokeWidth = 5.dp
            )
        }
    }

    // Runs after the layout is declared, on every recomposition driven by a new state.
    // WaitingForAction leaves isDeleting as it was.
    when(val s = state) {
        is NewsDeletionState.Loading -> {
            isDeleting = true
        }
        is NewsDeletionState.Success -> {
            isDeleting = false
            // Runs once per Success state rather than on every recomposition, so the string is
            // read from the context instead of through stringResource.
            LaunchedEffect(s) {
                onDeleted()
                Toast.makeText(
                    context,
                    context.getString(R.string.community_news_delete_confirmation),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        is NewsDeletionState.Error -> {
            // Error clears the busy flag, closes the dialog through the caller's onDismiss, and
            // shows the text that getErrorMessage builds from the state's error.
            isDeleting = false
            onDismiss()
            Toast.makeText(
                context,
                getErrorMessage(s.error),
                Toast.LENGTH_LONG
            ).show()
        }
        is NewsDeletionState.WaitingForAction -> {}
    }
}

/**
 * Draws a 20dp close icon in the top-end corner that calls onDismiss. The icon has no content
 * description.
 */
@Composable
fun NewsDeleteDialogHeader(onDismiss: () -> Unit) {
    Box(Modifier.fillMaxWidth()) {
        IconButton(
            onClick = { onDismiss() },
            modifier = Modifier
                .padding(top = 24.dp, end = 24.dp)
                .size(20.dp)
                .align(Alignment.TopEnd)

        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }
    }
}

/**
 * Entry point for callers: wraps the header and content in the app theme and a full-width dialog.
 * Back press and taps outside the card both go to onDismiss.
 */
@Composable
fun CommunityNewsDeleteDialog(
    communityGroupNews: CommunityGroupNews,
    onDeleted: () -> Unit,
    onDismiss: () -> Unit
) {
    NornetorTheme {
        // usePlatformDefaultWidth is false, so the card spans the window less its 16dp padding
        // instead of the platform's default dialog width.
        Dialog(
            onDismissRequest = { onDismiss() },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // background dimming
            val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
            // The hosting view's parent is cast to DialogWindowProvider to reach the dialog
            // window, and its dim is set to half strength.
            dialogWindowProvider.window.setDimAmount(0.5f)
            Card(
                modifier = Modifier
                    .padding(16.dp),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(
                    containerColor = nornetorColors.primaryWhite
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 8.dp
                )
            ) {
                // Header and content share the same onDismiss, so the close icon, Cancel, an
                // error, back press and an outside tap all end in the same caller callback.
                NewsDeleteDialogHeader(onDismiss)
                NewsDeleteDialogContent(
                    onDeleted = onDeleted,
                    onDismiss = onDismiss,
                    communityGroupNews = communityGroupNews
                )
            }
        }
    }
}
