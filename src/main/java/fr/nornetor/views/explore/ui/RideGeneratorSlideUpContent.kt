package fr.nornetor.views.explore.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.views.common.ui.SlideUpBehavior
import fr.nornetor.views.explore.viewmodels.RideGeneratorViewModel
import fr.nornetor.views.map.viewmodels.MapViewModel
import fr.telronex.nornetor.ui.explore.CurrentEntrySelection
import kotlin.jvm.internal.Ref

/**
 * Bundles the ride generator's shared state so the slide-up panel can be drawn by calling this
 * object. Every state holder is passed unchanged to RideGeneratorConstraintContent.
 */
class RideGeneratorSlideUpContent(
    private val compassButtonBearingValue: MutableState<Double>,
    private val showCenterToLocationButton: MutableState<Boolean>,
    private val currentEntrySelection: MutableState<CurrentEntrySelection>,
    private val selectedTime: Ref.ObjectRef<Pair<Int, Int>>,
    private val selectedDistance: Ref.ObjectRef<Pair<Int, Int>>,
    private val currentDepartureGeoAddress: MutableState<GeoAddress?>,
    private val bottomSheetParam: Ref.ObjectRef<BottomSheetParameters>,
    private val mapBoxMapViewModel: MapViewModel,
    private val rideGeneratorState: State<RideGeneratorState>,
    private val rideGeneratorViewModel: RideGeneratorViewModel,
    private val context: Context,
) {
    /**
     * MultiMeasureLayout is deprecated, hence the suppression. It lets the constraint policy
     * measure children more than once.
     */
    @Suppress("DEPRECATION")
    @Composable
    operator fun invoke(slideUpBehavior: SlideUpBehavior) {
        // The measurer, scope and flag are remembered so the same instances survive recomposition.
        // The measure policy below is built from them.
        val measurer = remember { Measurer() }
        val componentScope = remember { ConstraintLayoutScope() }
        val layoutChanged = remember {
            mutableStateOf(false)
        }

        // 257 is the constraint solver optimization level
        val (policy, reMeasure) = rememberConstraintLayoutMeasurePolicy(
            257,
            componentScope,
            layoutChanged,
            measurer
        )

        // reMeasure goes to the content so it can ask for a new measure pass when its constraints
        // change.
        MultiMeasureLayout(
            content = {
                RideGeneratorConstraintContent(
                    componentScope,
                    reMeasure,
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
            },
            modifier = Modifier.semantics {
                // Uses the same measurer as the policy, so semantics and layout read one layout
                // state.
                rideGeneratorMeasurerSemantics(measurer)
            },
            measurePolicy = policy
        )
    }
}
