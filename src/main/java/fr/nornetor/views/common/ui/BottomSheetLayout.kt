/*
 * Wraps a Material BottomSheetScaffold so that the sheet can restyle itself and the screen behind
 * it can react to how far the sheet has been pulled up. The sheet content gets a mutable
 * BottomSheetParams state, and writing to it changes the peek height, colours, shape, gestures,
 * height and elevation on the next recomposition. Each time the sheet box is positioned, its
 * vertical offset in the root is turned into a clamped 0..1 effect value. That value is stored as
 * a SlideUpBehavior, which is handed to the screen content and also fades the drag handle.
 */
package fr.nornetor.views.common.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Both slots are required: screenContent is drawn behind the sheet, and sheetContent is drawn
 * below the handle bar.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun BottomSheetLayout(
    sheetContent: @Composable (MutableState<BottomSheetParams>) -> Unit,
    screenContent: @Composable (SlideUpBehavior) -> Unit
) {

    // The sheet starts collapsed, so only its peek height shows until it is dragged or expanded
    // through the shared scaffold state.
    val bottomSheetState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(
            BottomSheetValue.Collapsed
        )
    )

    val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp
    // Starts as the configuration height and is then replaced with the BoxWithConstraints
    // maxHeight. It is only used for the fallback sheet height.
    var screenHeight = screenHeightDp
    BoxWithConstraints {
        screenHeight = maxHeight
    }

    val density = LocalDensity.current
    // The remember block has no key, so the pixel height is computed once and kept across
    // recompositions.
    val screenHeightPx = remember { with(density) { screenHeightDp.roundToPx() } }
    val bottomSheetParams = remember { mutableStateOf(BottomSheetParams()) }
    // The effect value starts at 0, meaning no slide-up effect until the first layout report.
    val slideUpBehavior = remember { mutableStateOf(SlideUpBehavior(0f, bottomSheetState)) }

    val sheetPeekHeight = bottomSheetParams.value.sheetPeekHeight
    // A null colour in the params falls back to the theme's primaryWhite.
    val backgroundColor = bottomSheetParams.value.backgroundColor ?: getNornetorColors().primaryWhite
    val sheetGesturesEnabled = bottomSheetParams.value.sheetGestureEnabled
    val sheetShape = RoundedCornerShape(
        topStart = bottomSheetParams.value.roundedCornerRadius,
        topEnd = bottomSheetParams.value.roundedCornerRadius
    )

    BottomSheetScaffold(
        scaffoldState = bottomSheetState,
        content = {
            Box(contentAlignment = Alignment.TopStart) {
                // This reads slideUpBehavior.value, so the screen recomposes each time the sheet's
                // positioning callback stores a new behaviour.
                screenContent(slideUpBehavior.value)
            }
        },
        sheetContent = {

            // Maps the sheet progress to a 0..1 effect value once the sheet sits in the upper half of the screen
            val isCurrentStateExpandAndYOffsetWeak = remember(bottomSheetState, screenHeightPx, slideUpBehavior) {
                { yOffset: Float ->
                    val effectValue =
                        when {
                            // Example: progress 0.9 with the sheet top above mid-screen gives (0.9
                            // - 0.75) * 4 = 0.6. A progress of exactly 0.75 matches neither branch
                            // and yields 0.
                            bottomSheetState.bottomSheetState.progress > 0.75f && yOffset < (screenHeightPx / 2) -> {
                                (bottomSheetState.bottomSheetState.progress - 0.75f) * 4
                            }
                            bottomSheetState.bottomSheetState.progress < 0.75f && yOffset < (screenHeightPx / 2)
                                    && bottomSheetState.bottomSheetState.isExpanded -> {
                                // Example: progress 0.1 while expanded gives 1 - 0.4 = 0.6.
                                // Progress 0.3 gives -0.2, which the clamp below raises to 0.
                                1 - bottomSheetState.bottomSheetState.progress * 4
                            }
                            else -> 0.0f
                        }

                    // The third value is the visible sheet height, which is the screen height in
                    // pixels minus the sheet's top offset, converted to dp.
                    slideUpBehavior.value =
                        SlideUpBehavior(
                            when {
                                effectValue < 0f -> 0f
                                effectValue > 1f -> 1f
                                else -> effectValue
                            },
                            bottomSheetState,
                            with(density) { (screenHeightPx - yOffset).toDp() }
                        )
                }
            }

            val alpha =
                if (!bottomSheetParams.value.sheetGestureEnabled) 0.0f
                else (1f - slideUpBehavior.value.effectValue)

            Box(
                modifier = Modifier
                    .background(backgroundColor)
                    .height(height = bottomSheetParams.value.maxHeight ?: (screenHeight - 75.dp))
                    .onGloballyPositioned { coordinates ->
                        val yOffset = coordinates.positionInRoot().y
                        // This runs on every position change during a drag, so the effect value
                        // follows the sheet continuously.
                        isCurrentStateExpandAndYOffsetWeak(yOffset)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // The handle's alpha is 1 minus the effect value, so the handle fades as the
                    // effect grows. It stays fully transparent when gestures are disabled.
                    Box(
                        modifier = Modifier
                            .height(2.dp)
                            .width(30.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background((bottomSheetParams.value.handleColor ?: getNornetorColors().primaryLightGray).copy(alpha))
                            .align(Alignment.CenterHorizontally)
                    )

                    // The sheet receives the state holder itself, not a copy of its value.
                    sheetContent(bottomSheetParams)
                }
            }
        },
        sheetPeekHeight = sheetPeekHeight,
        sheetShape = sheetShape,
        sheetBackgroundColor = backgroundColor,
        sheetGesturesEnabled = sheetGesturesEnabled,
        sheetElevation = bottomSheetParams.value.sheetElevation
    )
}
