/*
 * Hilt view model that wires the profile repository into PublicProfilePresenter, with null as its
 * first argument, and exposes a user id read from saved state.
 */
package fr.nornetor.views.profile.viewmodels

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.profile.repositories.ProfileUserRepository
import fr.telronex.nornetor.ui.profile.PublicProfilePresenter
import javax.inject.Inject

@HiltViewModel
class PublicProfileViewModel @Inject constructor(
  profileUserRepository: ProfileUserRepository,
  savedStateHandle: SavedStateHandle,
) :
  PublicProfilePresenter(null, profileUserRepository) {
  /**
   * A missing or null entry gives 0.
   */
  val userId: Long = savedStateHandle.get<Long?>("userId") ?: 0L
}
