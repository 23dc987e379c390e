/*
 * Runs the onboarding flow as a Compose screen and handles how it ends. Creating the view enters
 * do-not-disturb mode for the onboarding source, logs an onboarding event, then renders
 * OnboardingMainPagerView with this fragment as its action listener. Login and register requests
 * open an authentication fragment over the app bus. Finishing, whether directly or after
 * authentication succeeds, exits do-not-disturb mode, logs completion, records that onboarding was
 * shown and shows the welcome fragment.
 */
package fr.nornetor.views.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import dagger.hilt.android.AndroidEntryPoint

import fr.nornetor.core.remoteconfig.RemoteConfigManager
import fr.nornetor.core.utils.OnboardingUtils
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.acounts.AuthenticationListener
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_
import fr.nornetor.views.acounts.utils.AuthenticationMethod
import fr.nornetor.views.common.ActionBarOverlayed
import fr.nornetor.views.common.NoActionBar
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.events.ShowRootPlusFragmentEvent
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.Event
import fr.telronex.nornetor.data.userInterruption.services.DoNotDisturbSource
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService

import javax.inject.Inject

@AndroidEntryPoint
class OnboardingMainPagerFragment : Hilt_OnboardingMainPagerFragment(), ActionBarOverlayed,
    NoActionBar, AuthenticationListener, OnboardingActionListener {

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var prefs: SharedPreferencesRepository

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var userInterruptionService: UserInterruptionService

    /**
     * Passes this fragment to the composable typed only as OnboardingActionListener.
     */
    val onBoardingActionListener: OnboardingActionListener = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // This runs on every view creation, so if the view is created again the app re-enters
        // do-not-disturb mode and logs the onboarding event again.
        init()
        composeView.setContent {
            OnboardingMainPagerView(onBoardingActionListener, remoteConfigManager)
        }
        return composeView
    }

    fun init() {
        // This must match the exit in onOnboardingEnd, which uses the same source.
        userInterruptionService.enterDoNotDisturbMode(DoNotDisturbSource.Onboarding)
        analytics.event(Event.OnBoarding())
    }

    /**
     * The method is ignored, so login and registration both end onboarding the same way.
     */
    override fun onUserAuthenticated(method: AuthenticationMethod) {
        onOnboardingEnd()
    }

    override fun onOnboardingEnd() {
        userInterruptionService.exitDoNotDisturbMode(DoNotDisturbSource.Onboarding)
        analytics.event(Event.OnBoardingDone())
        OnboardingUtils.setOnboardingAsDisplayed(context, prefs)
        // Navigation goes through the app bus; the welcome fragment is shown through a root-plus
        // event.
        AppBusOtto.bus.post(ShowRootPlusFragmentEvent(WelcomeMainFragment_.builder().build()))
    }

    override fun launchLogin(userSettings: OnboardingUserSettings) {
        launchAuthentication(
            MyAccountAuthenticationFragment.AuthenticationType.LOGIN,
            userSettings
        )
    }

    override fun launchRegister(userSettings: OnboardingUserSettings) {
        launchAuthentication(
            MyAccountAuthenticationFragment.AuthenticationType.REGISTER,
            userSettings
        )
    }

    /**
     * Login and register differ only in the type they pass here.
     */
    fun launchAuthentication(
        type: MyAccountAuthenticationFragment.AuthenticationType,
        settings: OnboardingUserSettings
    ) {
        val fragment =
            MyAccountAuthenticationFragment_
                .builder()
                .authenticationType(type)
                .onboardingUserSettings(settings)
                .build()
        // This lets a successful authentication call back into onUserAuthenticated, which ends
        // onboarding.
        fragment.setAuthenticationListener(this)
        AppBusOtto.bus.post(ShowFragmentEvent(fragment))
    }
}
