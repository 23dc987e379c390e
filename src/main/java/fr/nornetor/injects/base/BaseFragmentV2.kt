/*
 * Shows feedback posted by the view model as toasts. Once the view is created, the fragment
 * observes the view model's feedback LiveData and routes each item by type to one of three
 * overridable handlers: errors, successes and warnings. Any other type is ignored.
 */
package fr.nornetor.injects.base

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.views.utils.handling.DisplayableFeedback
import fr.nornetor.views.utils.handling.DisplayableFeedbackType

@AndroidEntryPoint
abstract class BaseFragmentV2 : Hilt_BaseFragmentV2() {
    abstract val viewModel: BaseViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeOperationError()
    }

    fun observeOperationError() {
        // Using viewLifecycleOwner stops delivery when the view is destroyed, and a recreated view
        // receives the latest feedback again.
        viewModel.displayableFeedbackLiveData.observe(viewLifecycleOwner) { displayableFeedback ->
            handleError(displayableFeedback)
        }
    }

    open fun handleError(displayableFeedback: DisplayableFeedback) {
        when (displayableFeedback.feedbackType) {
            DisplayableFeedbackType.ERROR -> {
                handleDisplayableError(displayableFeedback)
            }
            DisplayableFeedbackType.SUCCESS -> {
                handleDisplayableSuccess(displayableFeedback)
            }
            DisplayableFeedbackType.WARN -> {
                handleDisplayableWarn(displayableFeedback)
            }

            else -> {}
        }
    }

    open fun handleDisplayableError(displayableFeedback: DisplayableFeedback) {
        // Feedback without a message shows nothing, and the warn and success handlers behave the
        // same way.
        displayableFeedback.message?.let {
            toastManager.error(it, 55)
        }
    }

    open fun handleDisplayableWarn(displayableFeedback: DisplayableFeedback) {
        displayableFeedback.message?.let {
            toastManager.show(it, 48)
        }
    }

    open fun handleDisplayableSuccess(displayableFeedback: DisplayableFeedback) {
        displayableFeedback.message?.let {
            toastManager.ok(it, 55)
        }
    }
}
