/*
 * Lets a developer screen switch to simulated locations and steer them. Each action launches a
 * coroutine on the base scope. Start and stop go through the location service and set the
 * published state, while speed, accuracy and turn calls reach the fake service and leave the state
 * as it is.
 */
package fr.telronex.nornetor.ui.record

import fr.telronex.nornetor.location.FakeLocationService
import fr.telronex.nornetor.location.LocationService
import fr.telronex.nornetor.ui.common.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class DevToolsPresenter(scope: CoroutineScope? = null, private val locationService: LocationService) :
    BasePresenter<DevToolsState>(DevToolsState.DoNothing, scope) {

    val state = _state.asStateFlow()

    private val fakeLocationService: FakeLocationService = locationService.fakeLocationService

    /**
     * Moves to IsFaking only when a simulation is already running, and never resets the state to
     * DoNothing.
     */
    fun onAppear() = scope.launch {
        if (fakeLocationService.isFaking) {
            _state.value = DevToolsState.IsFaking
        }
    }

    /**
     * The isFaking guard keeps a second tap from restarting a simulation that is already active.
     */
    fun startFaking() = scope.launch {
        if (!fakeLocationService.isFaking) {
            locationService.startFakingLocations()
            _state.value = DevToolsState.IsFaking
        }
    }

    /**
     * Resets the state every time, even when no simulation is running.
     */
    fun stopFaking() = scope.launch {
        locationService.stopFakingLocations()
        _state.value = DevToolsState.DoNothing
    }

    fun goFaster() = scope.launch {
        fakeLocationService.goFaster()
    }

    fun goSlower() = scope.launch {
        fakeLocationService.goSlower()
    }

    fun increaseAccuracy() = scope.launch {
        fakeLocationService.increaseAccuracy()
    }

    fun reduceAccuracy() = scope.launch {
        fakeLocationService.reduceAccuracy()
    }

    fun turnRight() = scope.launch {
        fakeLocationService.turnRight()
    }

    fun turnLeft() = scope.launch {
        fakeLocationService.turnLeft()
    }
}
