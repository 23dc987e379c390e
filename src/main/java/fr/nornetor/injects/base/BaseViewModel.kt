/*
 * Holds one stream of user feedback that fragments observe. notify builds a DisplayableFeedback
 * from string resource ids, with the optional detail becoming its title. It sets this as the
 * latest value, which must happen on the main thread.
 */
package fr.nornetor.injects.base

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fr.nornetor.views.utils.handling.DisplayableFeedback
import fr.nornetor.views.utils.handling.DisplayableFeedbackType

abstract class BaseViewModel : ViewModel() {
    private val _displayableFeedbackLiveData: MutableLiveData<DisplayableFeedback> = MutableLiveData()
    val displayableFeedbackLiveData: LiveData<DisplayableFeedback> = _displayableFeedbackLiveData

    fun notify(displayableFeedbackType: DisplayableFeedbackType, @StringRes message: Int, @StringRes detail: Int? = null) {
        _displayableFeedbackLiveData.value = DisplayableFeedback(feedbackType = displayableFeedbackType, message = message, messageTitle = detail)
    }
}
