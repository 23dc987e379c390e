/*
 * Holds the starting tab index, read from the saved-state arguments, and exposes the injected
 * preferences repository.
 */
package fr.nornetor.views.explore.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import javax.inject.Inject

@HiltViewModel
class ExploreHubViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val prefs: SharedPreferencesRepository
) : ViewModel() {

    /**
     * Read once at construction, so later writes to the handle are not seen. It falls back to 0
     * when the key is absent.
     */
    val tabIndex: Int = savedStateHandle.get<Int>("tabIndex") ?: 0
}
