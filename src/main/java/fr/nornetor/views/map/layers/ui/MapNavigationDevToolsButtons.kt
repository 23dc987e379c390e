/*
 * Draws the developer controls for faked location during navigation from the state passed in, and
 * sends each click to a DevToolsNavigationViewModel method. When no faking is under way it draws
 * only a start button. While faking it stacks four rows: stop plus a mode toggle, turn left and
 * right, slower and faster, and less and more accuracy. The model calls change nothing on screen
 * by themselves; the buttons change when the caller recomposes with a new state.
 */
package fr.nornetor.views.map.layers.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import fr.nornetor.R
import fr.nornetor.views.common.ui.nornetorColors
import fr.nornetor.views.navigation.viewmodels.DevToolsNavigationViewModel
import fr.telronex.nornetor.location.FakeLocationMode
import fr.telronex.nornetor.ui.navigation.DevToolsNavigationState

/**
 * Fake-location tools of the navigation screen, for developers: the same buttons as
 * [MapDevToolsButtons], plus one that switches between following the itinerary and going straight.
 */
@Composable
fun MapNavigationDevToolsButtons(
    model: DevToolsNavigationViewModel,
    navigationState: DevToolsNavigationState,
) {
    // The is check smart-casts navigationState, which makes fakeLocationMode readable in the
    // toggle below.
    when (navigationState) {
        is DevToolsNavigationState.IsFaking -> {
            // Rows sit 8 dp apart and are start-aligned; inside each row the buttons are 4 dp
            // apart.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    MapDevToolsStopButton(onClick = { model.stopFaking() })
                    // The toggle offers the mode not in use: while following the itinerary it
                    // shows go-straight, and any other mode shows the follow-itinerary icon.
                    if (navigationState.fakeLocationMode == FakeLocationMode.FollowItinerary) {
                        DevToolsMapButton(
                            drawableId = R.drawable.gv_ic_instruction_type_arrow_go_straight,
                            tintColor = nornetorColors.primaryWhiteGlobal,
                            backgroundColor = nornetorColors.primaryMediumGreen,
                            onClick = { model.goStraight() }
                        )
                    } else {
                        DevToolsMapButton(
                            drawableId = R.drawable.ic_itinerary_go,
                            tintColor = nornetorColors.primaryWhiteGlobal,
                            backgroundColor = nornetorColors.primaryMediumGreen,
                            onClick = { model.followItinerary() }
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each remaining row pairs two opposite model calls: turnLeft and turnRight
                    // here, then goSlower and goFaster, then reduceAccuracy and increaseAccuracy.
                    MapDevToolsTurnLeftButton(onClick = { model.turnLeft() })
                    MapDevToolsTurnRightButton(onClick = { model.turnRight() })
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    MapDevToolsGoSlowButton(onClick = { model.goSlower() })
                    MapDevToolsGoFastButton(onClick = { model.goFaster() })
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    MapDevToolsDecreaseAccuracyButton(onClick = { model.reduceAccuracy() })
                    MapDevToolsIncreaseAccuracyButton(onClick = { model.increaseAccuracy() })
                }
            }
        }

        // Matched by equality as a single value, not with is, so this branch draws the start
        // button alone.
        DevToolsNavigationState.DoNothing -> MapDevToolsStartButton(onClick = { model.startFaking() })
    }
}
