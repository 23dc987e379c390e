package fr.nornetor.views.favorites.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.address.repositories.AddressAutocompleteRepository
import fr.telronex.nornetor.location.LocationService
import fr.telronex.nornetor.ui.favorites.AddressAutocompletePresenter
import javax.inject.Inject

/**
 * Hilt view model that exposes AddressAutocompletePresenter; the presenter's first constructor
 * argument is always null when built this way.
 */
@HiltViewModel
class AddressAutocompleteViewModel @Inject constructor(
    addressAutocompleteRepository: AddressAutocompleteRepository,
    analyticsTracker: AnalyticsTracker,
    locationService: LocationService
) : AddressAutocompletePresenter(null, addressAutocompleteRepository, analyticsTracker, locationService)
