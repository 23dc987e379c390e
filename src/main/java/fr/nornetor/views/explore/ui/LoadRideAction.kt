package fr.nornetor.views.explore.ui

import android.content.Context

import androidx.compose.runtime.MutableState

import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.views.explore.viewmodels.RideGeneratorViewModel
import fr.telronex.nornetor.ui.explore.CurrentEntrySelection

import kotlin.jvm.internal.Ref

class LoadRideAction(
    private val rideGeneratorViewModel: RideGeneratorViewModel,
    private val context: Context,
    private val currentEntrySelection: MutableState<CurrentEntrySelection>,
    private val selectedTime: Ref.ObjectRef<MutableState<Number>>,
    private val selectedDistance: Ref.ObjectRef<MutableState<Number>>,
    private val currentDepartureGeoAddress: MutableState<GeoAddress>
) : () -> Unit {
    /**
     * Values are read at invoke time, so a MutableState replaced inside either Ref is still used.
     * toInt truncates, so 12.9 becomes 12.
     */
    override fun invoke() {
        load(
            rideGeneratorViewModel,
            context,
            currentEntrySelection.value,
            selectedTime.element.value.toInt(),
            selectedDistance.element.value.toInt(),
            currentDepartureGeoAddress.value
        )
    }
}
