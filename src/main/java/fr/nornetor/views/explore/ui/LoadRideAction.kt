/*
 * Zero-argument action, usable as a click handler, that passes the view model, the context and the
 * current entry selection, time, distance and departure address to load.
 */
package fr.nornetor.views.explore.ui

import android.content.Context

import androidx.compose.runtime.MutableState

import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.views.explore.viewmodels.RideGeneratorViewModel
import fr.telronex.nornetor.ui.explore.CurrentEntrySelection

import kotlin.jvm.internal.Ref

/**
 * It holds the MutableState wrappers rather than their values, and a null departure address is
 * passed on to load unchanged.
 */
class LoadRideAction(
    private val rideGeneratorViewModel: RideGeneratorViewModel,
    private val context: Context,
    private val currentEntrySelection: MutableState<CurrentEntrySelection>,
    private val selectedTime: MutableState<Int>,
    private val selectedDistance: MutableState<Int>,
    private val currentDepartureGeoAddress: MutableState<GeoAddress?>
) : () -> Unit {
    /**
     * Values are read at invoke time, so the latest selection is used.
     */
    override fun invoke() {
        load(
            rideGeneratorViewModel,
            context,
            currentEntrySelection.value,
            selectedTime.value,
            selectedDistance.value,
            currentDepartureGeoAddress.value
        )
    }
}
