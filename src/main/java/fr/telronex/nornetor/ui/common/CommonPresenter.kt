package fr.telronex.nornetor.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Presenter base on Android: a ViewModel, so a presenter's work ends with its screen.
 */
abstract class CommonPresenter : ViewModel() {

    val scope: CoroutineScope get() = viewModelScope
}
