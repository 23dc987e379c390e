/*
 * Draws the ride generator's slide-up panel as a Compose ConstraintLayout whose only child is
 * RideGeneratorConstraintLayoutContent. A caller builds one instance with the shared state holders
 * and view models, then calls it like a composable function. The instance keeps references to the
 * holders rather than copies of their values, so any value written to them elsewhere is what the
 * content receives.
 */
package fr.nornetor.views.explore.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.constraintlayout.compose.ConstraintLayout
import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.views.common.ui.BottomSheetParams
import fr.nornetor.views.common.ui.SlideUpBehavior
import fr.nornetor.views.explore.viewmodels.RideGeneratorViewModel
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.telronex.nornetor.ui.explore.CurrentEntrySelection
import fr.telronex.nornetor.ui.explore.RideGeneratorState
import kotlin.jvm.internal.Ref

/**
 * Bundles the ride generator's shared state so the slide-up panel can be drawn by calling this
 * object. Every state holder is passed unchanged to RideGeneratorConstraintLayoutContent.
 */
class RideGeneratorSlideUpContent(
    private val compassButtonBearingValue: MutableState<Double>,
    private val showCenterToLocationButton: MutableState<Boolean>,
    private val currentEntrySelection: MutableState<CurrentEntrySelection>,
    private val selectedTime: MutableState<Int>,
    private val selectedDistance: MutableState<Int>,
    private val currentDepartureGeoAddress: MutableState<GeoAddress?>,
    private val bottomSheetParam: Ref.ObjectRef<BottomSheetParams>,
    private val mapBoxMapViewModel: MapViewModel,
    private val rideGeneratorState: State<RideGeneratorState>,
    private val rideGeneratorViewModel: RideGeneratorViewModel,
    private val context: Context,
) {
    /**
     * Declared as an operator invoke so an instance can be called like a composable lambda, for
     * example content(behavior).
     */
    @Composable
    operator fun invoke(slideUpBehavior: SlideUpBehavior) {
        ConstraintLayout {
            // Arguments are passed by position, so their order must match the callee's parameter
            // order; swapping two MutableState<Int> holders such as selectedTime and
            // selectedDistance would still compile.
            RideGeneratorConstraintLayoutContent(
                compassButtonBearingValue,
                showCenterToLocationButton,
                currentEntrySelection,
                selectedTime,
                selectedDistance,
                currentDepartureGeoAddress,
                bottomSheetParam,
                mapBoxMapViewModel,
                rideGeneratorState,
                rideGeneratorViewModel,
                context
            )
        }
    }
}
