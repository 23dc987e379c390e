/*
 * Models the public profile screen as Loading, Display with the profile, or Error; every instance
 * calls freeze() when built.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.data.profile.PublicProfile
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class PublicProfileUserState {

    init {
        freeze()
    }

    data object Loading : PublicProfileUserState()

    data class Display(val model: PublicProfile) : PublicProfileUserState()

    data class Error(val error: ErrorStateType, val message: String = error.defaultMessage()) : PublicProfileUserState()
}
