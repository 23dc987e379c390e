/*
 * Builds a Hilt-injected ride list view model that reads partner and creator navigation arguments
 * from SavedStateHandle and hands the repository to RideListPresenter.
 */
package fr.nornetor.views.explore.viewmodels

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.views.common.extensions.URLDecoderKt
import fr.nornetor.views.common.extensions.decodeOrNull
import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.ui.explore.RideListPresenter
import javax.inject.Inject

@HiltViewModel
class RideListViewModel @Inject constructor(
    rideRepository: RideRepository,
    savedStateHandle: SavedStateHandle
) : RideListPresenter(null, rideRepository) {

    /**
     * A missing id argument becomes 0L, never null.
     */
    val partnerId = (savedStateHandle.get<Long>("partnerId") ?: 0L)
    val creatorId = (savedStateHandle.get<Long>("creatorId") ?: 0L)
    /**
     * A missing name becomes an empty string first, so decodeOrNull always receives a String.
     */
    val partnerName = URLDecoderKt.decodeOrNull(savedStateHandle.get<String>("partnerName") ?: "")
    val creatorName = URLDecoderKt.decodeOrNull(savedStateHandle.get<String>("creatorName") ?: "")
}
