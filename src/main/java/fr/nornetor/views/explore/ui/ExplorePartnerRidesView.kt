/*
 * Shows the rides of one partner. On first composition it asks the view model to load by partner
 * id, then collects the view model's state flow and shows a loading, list or error view under a
 * header. System back and the header's back button behave the same way. The header title starts
 * from the partner name. While the title is blank, it is taken from the first shown ride through
 * getCreatorName.
 */
package fr.nornetor.views.explore.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.MainErrorView
import fr.nornetor.views.common.ui.NavigatorRoute
import fr.nornetor.views.common.ui.ViewHeaderWithBackButton
import fr.nornetor.views.common.ui.getNornetorColors
import fr.nornetor.views.explore.viewmodels.RideListViewModel
import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.ui.explore.GroupRideState

@Composable
fun PartnerRidesView(navController: NavController, model: RideListViewModel = hiltViewModel()) {
  // Load ONLY when not already loaded (recomposition-proof)
  remember { model.loadWithPartnerId(model.partnerId) }

  // When there is no entry behind this screen, back opens the explore hub instead of popping.
  BackHandler {
    if (navController.previousBackStackEntry != null) {
      navController.popBackStack()
    } else {
      navController.navigate(ExploreRoutes.ExploreHub.createRoute())
    }
  }
  val groupRideState by model.state.collectAsState()

  // The title is remembered across recompositions. A null partner name becomes "", so the blank
  // check below can still fill it from a ride.
  var title by remember { mutableStateOf(model.partnerName ?: "") }
  NornetorTheme {
    Column(
        Modifier.fillMaxWidth().fillMaxHeight().background(getNornetorColors().primaryWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
          ViewHeaderWithBackButton(
              title = title,
              onBackPressed = {
                if (navController.previousBackStackEntry != null) {
                  navController.popBackStack()
                } else {
                  navController.navigate(
                      ExploreRoutes.ExploreHub.createRoute())
                }
              },
          )
          when (val rideState = groupRideState) {
            is GroupRideState.Loading -> FavoritesFullRidesStateLoading()
            is GroupRideState.Display -> {
              val items = rideState.items
              // for partner id 1, keep only the rides that have a single partner
              val filteredItems =
                  if (model.partnerId == 1L) {
                    // For example, rides with 1, 2 and 1 partners leave two rides in the list.
                    items.filter { it.partners.size == 1 }
                  } else {
                    items
                  }
              // Setting this state during composition triggers another recomposition. The title is
              // then no longer blank, so it is set at most once per non-blank value. For example,
              // a null partnerName and a first ride whose partners are "nornetor" and "X" titled
              // "Y" give "Y".
              if (title.isBlank() && filteredItems.isNotEmpty()) {
                title = filteredItems.first().getCreatorName()
              }
              // The filtered list is passed on, so rides removed for partner id 1 are never shown.
              FavoritesFullRidesStateDisplay(filteredItems, navController = navController)
            }
            is GroupRideState.Error ->
                MainErrorView(rideState.error, { model.loadWithPartnerId(model.partnerId) })
            else -> Unit
          }
        }
  }
}

fun MinimalRide.getCreatorName(): String {

  if (partners.isNotEmpty()) {
    // search for the real partner, the "nornetor code is not that one"
    for (partner in partners) {
      // The first partner whose code is not "nornetor" (any case) names the ride. If every partner
      // is "nornetor", the first partner's title is used, and a null title gives "".
      if (!partner.code.equals("nornetor", ignoreCase = true)) {
        return partner.title ?: ""
      }
    }
    // not found other partner
    return partners[0].title ?: ""
  } else {
    // When a ride has no partners, the creator's username names it. A null creator or username
    // gives "".
    return creator?.username ?: ""
  }
}
