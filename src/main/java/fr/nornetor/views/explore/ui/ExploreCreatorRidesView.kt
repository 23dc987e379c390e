/*
 * Shows one creator's rides: a header, then a loading, list or error view chosen from the
 * ViewModel's state flow. Loading starts once, on first composition, and the error view's retry
 * repeats it with the same creator id. Back presses from the system or the header pop the back
 * stack, or open the explore hub when this is the only entry. The title starts from the creator
 * name and, if that is missing, takes the first loaded ride's creator username.
 */
package fr.nornetor.views.explore.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.MainErrorView
import fr.nornetor.views.common.ui.NavigatorRoute
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.explore.viewmodels.RideListViewModel
import fr.telronex.nornetor.ui.explore.GroupRideState
import androidx.compose.runtime.collectAsState

@Composable
fun CreatorRidesView(
    navController: NavController,
    model: RideListViewModel = hiltViewModel<RideListViewModel>(LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))
) {
    // remember runs the load only on first composition, not on every recomposition, and its result
    // is unused.
    remember {
        model.loadWithCreatorId(model.creatorId)
    }

    BackHandler (enabled = true)
    {
        // When no entry lies beneath this screen, the explore hub is opened instead of popping.
        if (navController.previousBackStackEntry != null){
            navController.popBackStack()
        } else {
             navController.navigate(ExploreRoutes.ExploreHub.createRoute())
        }
    }
    // collectAsState recomposes the view each time the model's state emits.
    val rideState = model.state.collectAsState()
    // Kept in mutable state so that filling it from loaded rides below updates the header.
    var title by remember { mutableStateOf(model.creatorName ?: "") }
    NornetorTheme(false) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(nornetorColors.primaryWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ViewHeaderWithBackButton(
                title = title,
                onBackPressed = {
                    if (navController.previousBackStackEntry != null){
                        navController.popBackStack()
                    } else {
                         navController.navigate(ExploreRoutes.ExploreHub.createRoute())
                    }
                }

            )
           // Binding groupState lets each branch use the smart-cast subtype's items or error; any
           // other state draws nothing.
           when (val groupState = rideState.value){
                is GroupRideState.Loading -> {
                    FavoritesFullRidesStateLoading()
                }
                is GroupRideState.Display-> {
                    // Without a given creator name, the title falls back to the first ride's creator
                    if (title.isBlank()) {
                        if (groupState.items.isNotEmpty()) {
                            // This runs only while the title is blank, so once set it stays. A
                            // null creator gives an empty title, and the check repeats on the next
                            // recomposition.
                            title = groupState.items.first().creator?.username ?: ""
                        }
                    }
                    FavoritesFullRidesStateDisplay(favoriteRidesPreviewList = groupState.items, navController = navController)
                }
                is GroupRideState.Error -> {
                    MainErrorView(type = groupState.error, onClickRetry = { model.loadWithCreatorId(model.creatorId) })
                }
               else -> {}
            }

        }
    }
}
