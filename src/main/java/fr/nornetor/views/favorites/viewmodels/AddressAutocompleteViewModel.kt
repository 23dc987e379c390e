package fr.nornetor.views.favorites.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.address.repositories.AddressAutocompleteRepository
import fr.telronex.nornetor.location.LocationService
import fr.telronex.nornetor.ui.favorites.AddressAutocompletePresenter
import javax.inject.Inject
import fr.telronex.nornetor.data.common.launchCatching
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Hilt view model that exposes AddressAutocompletePresenter; the presenter's first constructor
 * argument is always null when built this way.
 */
@HiltViewModel
class AddressAutocompleteViewModel @Inject constructor(
    addressAutocompleteRepository: AddressAutocompleteRepository,
    analyticsTracker: AnalyticsTracker,
    locationService: LocationService
) : AddressAutocompletePresenter(null, addressAutocompleteRepository, analyticsTracker, locationService) {

    /**
     * Searches the typed text in the given scope once the input has settled: after
     * LAST_INPUT_MIN_DELAY, a text longer than SEARCH_MIN_CHARS loads the suggestions and a
     * shorter one resets the state. Cancelling the returned job drops a search still waiting.
     */
    fun autocompleteSearch(input: String, scope: CoroutineScope): Job = scope.launchCatching {
        delay(LAST_INPUT_MIN_DELAY.toLong())
        if (input.length > SEARCH_MIN_CHARS) loadAddressList(input) else stateReset()
    }
}
