/*
 * Models the profile activities preview as loading, an error with a message, or a displayed model
 * with flags for a previous and a next entry.
 */
package fr.telronex.nornetor.ui.profile

import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.common.freeze

sealed class ProfileActivitiesPreviewState {
    object Loading : ProfileActivitiesPreviewState()
    data class Error(
        val error: ErrorStateType,
        val message: String = error.defaultMessage(),
    ) : ProfileActivitiesPreviewState()

    data class Display(
        val model: ProfileActivitiesPreviewStateModel,
        val hasPrevious: Boolean,
        val hasNext: Boolean,
    ) : ProfileActivitiesPreviewState()

    /**
     * Runs whenever any variant is built, including the Loading object.
     */
    init {
        freeze()
    }
}
