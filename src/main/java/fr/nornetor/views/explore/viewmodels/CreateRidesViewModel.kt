/*
 * Makes CreatedRidesPresenter available to Hilt as a ViewModel, passing null as its first argument
 * and the injected RideRepository.
 */
package fr.nornetor.views.explore.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.ui.explore.CreatedRidesPresenter
import javax.inject.Inject

@HiltViewModel
class CreateRidesViewModel @Inject constructor(
    rideRepository: RideRepository
) : CreatedRidesPresenter(null, rideRepository)
