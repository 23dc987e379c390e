/*
 * Draws the ride details screen: either a full-screen map or a scrollable body with a bottom bar
 * of favorite and navigate buttons, plus a separate full-screen loading spinner. The view model's
 * flows for the direction dialog, the start-or-nearby dialog and the favorite state are collected
 * as Compose state, so each emission recomposes the screen. User actions go back to the view model
 * through its methods. Local remembered flags hold the scroll switch, the full-screen switch and
 * the favorite button's look.
 */
package fr.nornetor.views.explore.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.views.common.ui.ButtonPrimary
import fr.nornetor.views.common.ui.ButtonSecondary
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.common.ui.getActivity
import fr.nornetor.views.explore.viewmodels.RideDetailsViewModel
import fr.nornetor.core.utils.permissions.LocationPermissionsUtils
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.events.floatingactionbutton.OnFabRideClickedEvent
import fr.nornetor.views.permissions.RequestPermissionsMainFragment
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_
import fr.telronex.nornetor.data.rides.Ride
import fr.telronex.nornetor.ui.explore.RideDetailsFavoriteState
import fr.telronex.nornetor.ui.explore.RideShowStartOrNearbyState

@Composable
fun RideDetailsStateDisplay(navController : NavController, ride : Ride, model: RideDetailsViewModel = hiltViewModel()
) {
    // Passed to both RideDetailsMap and RideDetailsContent and used as the enabled flag of the
    // column's verticalScroll, so those children can switch the outer scroll off and on.
    val enableScroll = remember { mutableStateOf(true) }
    // rememberSaveable keeps the full-screen choice across configuration changes, while the other
    // flags use plain remember and reset to their initial values.
    val isFullScreenMap = rememberSaveable { mutableStateOf(false) }
    // These two flags are rewritten from favoriteState during composition, so their initial values
    // only show until the first Display or Loading state arrives.
    val isFavorite = remember { mutableStateOf(false) }
    val isLoadingButton = remember { mutableStateOf(false) }
    val stateShowRideDirectionDialog = model.showRideDirectionDialogState.collectAsState().value
    val stateShowStartOrNearbyDialog = model.showStartOrNearbyDialogState.collectAsState().value
    val activity = LocalContext.current.getActivity()
    // The titles join the two geo point titles in both orders; the B-to-A option calls
    // selectItineraryDirection(true) and A-to-B calls it with false.
    if(stateShowRideDirectionDialog) {
        RideDirectionDialog(
            onDismiss = { model.dismissRideDirectionDialog() },
            onClickBToA = { model.selectItineraryDirection(true) },
            onClickAToB = { model.selectItineraryDirection(false)},
            aToBTitle = ride.geoPointATitle + " - > " + ride.geoPointBTitle,
            bToATitle =  ride.geoPointBTitle + " - > " + ride.geoPointATitle
        )
    }
        // Display shows the dialog with working choices: true means start from the beginning,
        // false means the nearest point. Loading shows the same dialog with empty click handlers
        // and isLoading set, so choices do nothing until loading ends. Any other state shows no
        // dialog.
        if(stateShowStartOrNearbyDialog is RideShowStartOrNearbyState.Display) {
            StartOrNearestDialog(
                onDismiss = {model.dismissStartOrNearbyDialog()},
                onClickFromStart = {
                    model.selectStartOrNearestItinerary(true)
                },
                onClickNearest = {
                    model.selectStartOrNearestItinerary(false)
                },
                isLoading = false
            )
        } else if (stateShowStartOrNearbyDialog is RideShowStartOrNearbyState.Loading) {
            StartOrNearestDialog(
                onDismiss = {model.dismissStartOrNearbyDialog()},
                onClickFromStart = {
                },
                onClickNearest = {
                },
                isLoading = true
            )
        }

    // In full-screen mode the map replaces the whole layout; its full-screen callback clears the
    // flag to bring back the detail view.
    if(isFullScreenMap.value) {
        RideDetailsMap(enableScroll = enableScroll, ride = ride, fullscreenMap = true, navController = navController, onFullScreenClicked = {
            isFullScreenMap.value = false
        })
    } else {
        ConstraintLayout(
            content = {
                val (header, button) = createRefs()
                Column(
                    modifier = Modifier
                        .constrainAs(header) {
                            // The scroll column fills the parent on every edge. Its 102dp bottom
                            // padding lets the last content scroll clear of the button row, which
                            // is drawn over it at the bottom.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        }
                        .verticalScroll(rememberScrollState(), enableScroll.value)
                        .background(nornetorColors.primaryWhite)
                        .padding(bottom = 102.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The header card sits inside the scrolling column, so it scrolls away with
                    // the content.
                    RideDetailsHeaderCard(navController, ride)
                    Column(
                        modifier = Modifier.padding(vertical = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(40.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The trailing lambda is the full-screen request from the content, which
                        // switches this screen to the map-only branch.
                        RideDetailsContent(navController, ride, enableScroll) {
                            isFullScreenMap.value = true
                        }
                    }
                }
                Row(modifier = Modifier
                    .constrainAs(button) {
                        // The button row is tied only to the start, end and bottom, so it stays
                        // pinned at the bottom. Because it is declared after the column, it is
                        // drawn on top of it.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .background(nornetorColors.primaryWhite)
                    .fillMaxWidth()
                    .padding(24.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                    val stateFavorite = model.favoriteState.collectAsState().value

                    // Loading only disables the button and keeps the last favorite value. Error
                    // re-enables the button and also keeps the previous value, so a failed toggle
                    // leaves the icon unchanged.
                    if(stateFavorite is RideDetailsFavoriteState.Loading) {
                        isLoadingButton.value = true
                    } else if (stateFavorite is RideDetailsFavoriteState.Display) {
                        isFavorite.value = stateFavorite.isFavorite
                        isLoadingButton.value = false
                    } else if (stateFavorite is RideDetailsFavoriteState.Error) {
                        isLoadingButton.value = false
                    }

                    // The 0.66/0.34 weights share the width left after the 16dp spacing. The
                    // button is enabled only when not loading, and its icon and label follow
                    // isFavorite.
                    ButtonSecondary(modifier = Modifier.weight(0.66f), !isLoadingButton.value, icon =  if(isFavorite.value) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_bordered, text = stringResource(if(isFavorite.value) R.string.ride_remove_to_favorite else R.string.ride_add_to_favorite), onClickButton = {
                        model.toggleFavorite()
                    })
                    // The click event is posted to the bus before the permission check, so it is
                    // sent whether or not navigation starts.
                    ButtonPrimary(modifier = Modifier.weight(0.34f), text = stringResource( R.string.ride_navigate), onClickButton = {
                        AppBusOtto.bus.post(OnFabRideClickedEvent())
                        if (LocationPermissionsUtils.isMissingPermission(activity?.applicationContext)) {
                            // When permissions are missing and there is no activity, the click
                            // does nothing more.
                            if (activity != null) {
                                // The request fragment is built with exactly the location
                                // permissions still missing and shown through the activity.
                                val requestPermissionsMainFragment: RequestPermissionsMainFragment = RequestPermissionsMainFragment_.builder().requestPermissions(LocationPermissionsUtils.getMissingPermissions(activity.applicationContext)).build()
                                activity.showFragment(
                                    ShowFragmentEvent(requestPermissionsMainFragment)
                                )
                            }
                        } else {
                            // With no current location available the call is skipped, so
                            // navigation starts only once a position is known.
                            model.geoLocationManager.currentLocationAsGeoPoint?.let {
                                model.launchNavigation(it)
                            }

                        }
                    })
                }
            },

            )
        }
    }

    /**
     * Fills the screen with the white background and centers a 48dp blue spinner with a 5dp
     * stroke.
     */
    @Composable
    fun RideDetailsStateLoading() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(nornetorColors.primaryWhite),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = nornetorColors.primaryMainBlue,
                strokeWidth = 5.dp,
            )
        }
    }
