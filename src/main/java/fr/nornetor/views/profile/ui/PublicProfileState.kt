/*
 * Two composables draw the loading and error states of a public profile screen. Both use the same
 * full-size white column with the header on top and user state turned off, then add different
 * content below it. The loading state adds a centered progress spinner, and the error state adds
 * the shared error view.
 */
package fr.nornetor.views.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.nornetor.views.common.ui.MainErrorView
import fr.nornetor.views.common.ui.nornetorColors
import fr.telronex.nornetor.ui.common.ErrorStateType

@Composable
fun PublicProfileStateLoading(navController: NavController) {
    Column(
        Modifier
            .fillMaxSize()
            .background(nornetorColors.primaryWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header gets the nav controller but hides user state, because no profile data is
        // shown in this state.
        PublicProfileHeader(
            navController = navController,
            displayProfileUserState = false
        )
        // The Box fills the space under the header; the spinner's own align(Center) overrides the
        // TopStart default, so it sits in the middle of that area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(nornetorColors.primaryWhite),
            contentAlignment = Alignment.TopStart
        ) {
            // No progress value is passed, so the indicator spins with no set end.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.Center),
                color = nornetorColors.primaryMainBlue,
                strokeWidth = 5.dp
            )
        }
    }
}

@Composable
fun PublicProfileStateError(
    navController: NavController,
    type: ErrorStateType,
    onClickRetry: () -> Unit
) {
    Column(
        Modifier
            .fillMaxSize()
            .background(nornetorColors.primaryWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PublicProfileHeader(
            navController = navController,
            displayProfileUserState = false
        )
        // The error type and retry callback go straight to MainErrorView, which decides what the
        // error looks like and when retry is called.
        MainErrorView(type, onClickRetry)
    }
}
