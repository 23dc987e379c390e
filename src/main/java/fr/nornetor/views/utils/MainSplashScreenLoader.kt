/*
 * Runs the app's start-up sequence behind the system splash screen. setupSplashScreen must run
 * after SplashScreenLoader.installSplashScreen, since it reads that shared splash handle to add an
 * 800 ms fade-out and to hold do-not-disturb mode until the fade ends. loadingTasks then picks the
 * first screen (onboarding, a deep-link target or the sign-in screen), hands it to the
 * SplashScreenListener and starts background work. The is_first_time_launch preference drives both
 * the onboarding choice and the pre-registration A/B test request.
 */
package fr.nornetor.views.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent

import fr.nornetor.core.abtesting.AbTestCode
import fr.nornetor.core.abtesting.AbTestList
import fr.nornetor.core.abtesting.repositories.datasources.local.LocalAbTestingDataSource
import fr.nornetor.core.abtesting.repositories.datasources.remote.RemoteAbTestingDataSource
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager
import fr.nornetor.core.common.AppFeature
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.OnboardingUtils
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.core.utils.shortcuts.ShortcutManager
import fr.nornetor.services.RefreshDataService
import fr.nornetor.services.deeplink.DeepLinkListener
import fr.nornetor.services.deeplink.DeepLinkManager
import fr.nornetor.views.MainActivity
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_
import fr.nornetor.views.events.ShowFragmentEvent
import fr.nornetor.views.onboarding.OnboardingMainPagerFragment
import fr.nornetor.views.utils.SplashScreenLoader.SplashScreenListener
import fr.telronex.nornetor.data.userInterruption.services.DoNotDisturbSource
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService

class MainSplashScreenLoader(
    val context: Context,
    val prefs: SharedPreferencesRepository,
    val shortcutManager: ShortcutManager,
    val remoteAbTestingDataSource: RemoteAbTestingDataSource,
    val localAbTestingDataSource: LocalAbTestingDataSource,
    val accountRepository: AccountRepository,
    val deepLinkManager: DeepLinkManager,
    val liveTrackerManager: LiveTrackerManager,
    val userInterruptionService: UserInterruptionService
) : SplashScreenLoader {

    /**
     * Set and cleared inside one synchronized block, so a caller on the same thread that re-enters
     * launchMainFragment during a launch sees true and is skipped. Callers on other threads wait
     * on the lock instead.
     */
    private var isLaunching = false

    /**
     * If no splash screen was installed, the handle is null, so neither the exit animation nor
     * do-not-disturb mode is set up.
     */
    override fun setupSplashScreen(activity: Activity) {
        SplashScreenLoader.splashScreen?.apply {
            setOnExitAnimationListener { splashScreenViewProvider ->
                // Create a fade out animation
                val slideUp = ObjectAnimator.ofFloat(
                    splashScreenViewProvider.view,
                    "alpha",
                    1f,
                    0f
                )
                slideUp.duration = 800L

                // Call SplashScreenView.remove at the end of your custom animation.
                slideUp.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The splash view is removed first, so do-not-disturb mode ends only after
                        // the view is gone.
                        splashScreenViewProvider.remove()
                        userInterruptionService.exitDoNotDisturbMode(DoNotDisturbSource.Splashscreen)
                    }
                })

                // Start our alpha animation
                slideUp.start()
            }
        }
        // Only the exit listener above leaves this mode, so it stays on until the fade-out ends.
        // Both calls use the same source so they pair up. It is entered only where that listener
        // is set and a splash screen plays: an activity rebuilt from saved state shows none.
        if (SplashScreenLoader.splashScreen != null && (activity as? MainActivity)?.lastSavedInstanceState == null) {
            userInterruptionService.enterDoNotDisturbMode(DoNotDisturbSource.Splashscreen)
        }
    }

    /**
     * The screen choice runs first and reports only to the listener. The remaining calls follow in
     * this fixed order, and none of their results are used here.
     */
    override fun loadingTasks(
        intent: Intent,
        splashScreenListener: SplashScreenListener,
        deepLinkListener: DeepLinkListener
    ) {
        launchMainFragment(intent, splashScreenListener, deepLinkListener)
        loadPreregistrationAbTestingIfNeeded()
        RefreshDataService.start(context)
        shortcutManager.updateShortcuts()
        liveTrackerManager.createAndUploadRemainingUserTraces()
        ExceptionsHandler.sendPendingExceptionsToServer()
    }

    fun loadPreregistrationAbTestingIfNeeded() {
        val isFirstTimeLaunch = prefs.getBoolean("is_first_time_launch")
        val isAbTestingPreregistrationDone =
            prefs.getBoolean("ab_test_registration_done")
        // The request is sent only when is_first_time_launch is true and ab_test_registration_done
        // is false. Either callback then sets the second flag, so later starts skip the request.
        if (isFirstTimeLaunch && !isAbTestingPreregistrationDone) {
            remoteAbTestingDataSource.getPreRegistrationAbTests(object : NornetorCallback<AbTestList> {
                override fun onSuccess(abTestList: AbTestList) {
                    prefs.editBoolean("ab_test_registration_done", true)
                    // Being in the ANDROID_SHOW_REPORTS_ON_ROUTE test turns show_reports_on_route
                    // on; not being in it leaves that preference unchanged.
                    if (localAbTestingDataSource.isAbTesting(AbTestCode.ANDROID_SHOW_REPORTS_ON_ROUTE)) {
                        prefs.editBoolean("show_reports_on_route", true)
                    }
                }

                override fun onFailure(failure: ClientFailure) {
                    // A failure also marks registration done, so the request is not retried on
                    // later starts.
                    prefs.editBoolean("ab_test_registration_done", true)
                }
            })
        }
    }

    fun launchMainFragment(
        intent: Intent,
        listener: SplashScreenListener,
        deepLinkListener: DeepLinkListener
    ) {
        synchronized(this) {
            if (!isLaunching) {
                isLaunching = true

                // Onboarding wins when the feature is available and either this is a first launch
                // or OnboardingUtils asks for it.
                if (AppFeature.STARTUP_ONBOARDING.isAvailable(context) && (prefs.getBoolean(
                        "is_first_time_launch"
                    ) || OnboardingUtils.shouldDisplayOnboarding(context, prefs))
                ) {
                    if (accountRepository.isUserConnected()) {
                        // Binds the A/B tests to a user who is already signed in, passing no
                        // callback.
                        remoteAbTestingDataSource.bindAbTestsToUserAfterRegistrations(null)
                    }
                    val onboardingPagerFragment = OnboardingMainPagerFragment()
                    listener.onSplashScreenShowFragment(ShowFragmentEvent(onboardingPagerFragment))
                } else {
                    val fragment = deepLinkManager.getDeepLinkData(intent, deepLinkListener)?.fragment
                    when {
                        fragment != null -> {
                            val showFragmentEvent = ShowFragmentEvent(fragment)
                            // A signed-out user sees the sign-in screen first. The deep-link
                            // target is shown only when the authentication listener fires,
                            // whatever value it passes.
                            if (!accountRepository.isUserConnected()) {
                                val authenticationFragment =
                                    MyAccountAuthenticationFragment_.builder().build()
                                authenticationFragment.setAuthenticationListener { _ ->
                                    listener.onSplashScreenShowFragment(showFragmentEvent)
                                }
                                listener.onSplashScreenShowFragment(
                                    ShowFragmentEvent(
                                        authenticationFragment
                                    )
                                )
                            } else {
                                listener.onSplashScreenShowFragment(showFragmentEvent)
                            }
                        }

                        // Reached only when there is no deep-link target. A signed-out user gets
                        // the sign-in screen, and a signed-in user gets no event from this method.
                        !accountRepository.isUserConnected() -> {
                            val authenticationFragment =
                                MyAccountAuthenticationFragment_.builder().build()
                            listener.onSplashScreenShowFragment(
                                ShowFragmentEvent(
                                    authenticationFragment
                                )
                            )
                        }

                        else -> {}
                    }
                }
                // Cleared before the lock is released, so the next separate call runs the full
                // launch again.
                isLaunching = false
            }
        }
    }
}
