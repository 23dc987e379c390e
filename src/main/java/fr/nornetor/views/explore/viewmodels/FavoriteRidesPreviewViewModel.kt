/*
 * Makes FavoriteRidesPreviewPresenter available to Hilt as a ViewModel, passing null as its first
 * argument and the injected RideRepository.
 */
package fr.nornetor.views.explore.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.ui.explore.FavoriteRidesPreviewPresenter
import javax.inject.Inject

@HiltViewModel
class FavoriteRidesPreviewViewModel @Inject constructor(
    rideRepository: RideRepository
) : FavoriteRidesPreviewPresenter(null, rideRepository)
