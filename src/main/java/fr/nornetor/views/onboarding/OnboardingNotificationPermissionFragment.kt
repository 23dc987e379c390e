/*
 * A view that inflates the notification-permission layout into itself and sends its skip and
 * enable button taps to a WelcomeActionListener. The Compose explanation is shown only after
 * setAsInitable sets the flag, and init posts that check to the main looper. The search page
 * callbacks do nothing.
 */
package fr.nornetor.views.onboarding

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View

import androidx.compose.runtime.Composable

import dagger.hilt.android.AndroidEntryPoint

import fr.nornetor.databinding.OnboardingNotificationPermissionFragmentViewBinding
import fr.nornetor.views.search.SearchPageView

@AndroidEntryPoint
open class OnboardingNotificationPermissionFragment :
    Hilt_OnboardingNotificationPermissionFragment, SearchPageView {

    constructor(context: Context?) : super(context)

    /**
     * Stays false until setAsInitable, so an earlier init leaves the Compose area unchanged.
     */
    var isInitable: Boolean = false

    /**
     * While this is null, button taps do nothing.
     */
    var welcomeActionListener: WelcomeActionListener? =
        null

    /**
     * Inflated at construction with this view as parent, so the buttons exist before init runs.
     */
    var viewSearchAddressPageBinding: OnboardingNotificationPermissionFragmentViewBinding =
        OnboardingNotificationPermissionFragmentViewBinding.inflate(LayoutInflater.from(context), this)
    private val handler = Handler(Looper.getMainLooper())

    fun setAsInitable() {
        isInitable = true
        init()
    }

    fun init() {
        // The flag is read when the posted block runs on the main thread, not when init is called.
        handler.post {
            if (isInitable) {
                viewSearchAddressPageBinding.onboardingNotificationPermissionFragmentView.visibility =
                    View.VISIBLE
                viewSearchAddressPageBinding.onboardingNotificationPermissionFragmentView.setContent {
                    OnboardingNotificationPermissionView()
                }
            }
        }
        // These are set immediately, outside the post, and calling init again replaces them.
        viewSearchAddressPageBinding.btnSkip.setOnClickListener {
            welcomeActionListener?.onSkipPressed()
        }
        viewSearchAddressPageBinding.btnEnableNotification.setOnClickListener {
            welcomeActionListener?.onEnableNotification()
        }
    }

    override fun onAutocompleteTextChanged(text: String) {
    }

    override fun onAutocompleteCanceled() {
    }
}

/**
 * The page's explanation; its buttons are the binding's own views.
 */
@Composable
fun OnboardingNotificationPermissionView() {
    ComposableSingletonsOnboardingNotificationPermissionFragmentKt.`lambda-1`()
}
