/*
 * Makes RideSetsOnMapPresenter available to Hilt as a ViewModel, passing null as its first
 * argument and the injected RideSetRepository.
 */
package fr.nornetor.views.explore.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.rides.repositories.RideSetRepository
import fr.telronex.nornetor.ui.explore.RideSetsOnMapPresenter
import javax.inject.Inject

@HiltViewModel
class RideSetsOnMapViewModel @Inject constructor(
    rideSetRepository: RideSetRepository
) : RideSetsOnMapPresenter(null, rideSetRepository)
