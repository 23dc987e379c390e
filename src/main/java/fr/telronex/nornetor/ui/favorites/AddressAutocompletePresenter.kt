/*
 * Turns a typed input into address suggestions and publishes each outcome through a state flow
 * that starts at WaitForAction. Every load moves the state to Loading, queries the repository with
 * the current location when one is known, then ends in Display or Error. Results are kept in a
 * private list between calls, and stateReset returns to idle.
 */
package fr.telronex.nornetor.ui.favorites

import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.ScreenView
import fr.telronex.nornetor.data.address.AddressAutocomplete
import fr.telronex.nornetor.data.address.repositories.AddressAutocompleteRepository
import fr.telronex.nornetor.data.common.launchCatching
import fr.telronex.nornetor.location.LocationService
import fr.telronex.nornetor.ui.common.BasePresenter
import fr.telronex.nornetor.ui.common.ErrorStateType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class AddressAutocompletePresenter(
    scope: CoroutineScope? = null,
    private val addressAutocompleteRepository: AddressAutocompleteRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val locationService: LocationService,
) : BasePresenter<AddressAutocompleteState>( initialState = AddressAutocompleteState.WaitForAction, scope ) {

    /**
     * Read-only view of the backing state, so only this presenter can change it.
     */
    val state: StateFlow<AddressAutocompleteState> = _state.asStateFlow()

    val SEARCH_MIN_CHARS = 3
    val LAST_INPUT_MIN_DELAY = 500

    private var currentAddressList = mutableListOf<AddressAutocomplete>()

    /**
     * Loads the addresses matching the input, passing the current location when it is known
     */
     fun loadAddressList( input : String ): Job = customScope.launchCatching {
        // Set before the request so observers can show progress while it runs.
        _state.value=AddressAutocompleteState.Loading
        runCatching {
            addressAutocompleteRepository.getAddresses(
                input = input,
                location = locationService.currentGeoLocation?.geoPoint
            )
        }.onSuccess { addresses ->
            currentAddressList.clear()
            addresses.forEach { address -> currentAddressList.add( address ) }
            analyticsTracker.screenView(ScreenView.MainSearch())
            // Published as a copy, so clearing the backing list on a later load does not alter a
            // Display already emitted.
            _state.value = AddressAutocompleteState.Display(currentAddressList.toMutableList())
        }.onFailure {
            // A failed repository call ends here rather than leaving the state stuck at Loading.
            _state.value = AddressAutocompleteState.Error(ErrorStateType.from(it))
        }
    }

    fun stateReset() {
        _state.value = AddressAutocompleteState.WaitForAction
    }
}
