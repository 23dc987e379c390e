/*
 * Splash screen that navigates away only when the three flags in SplashscreenNeeds all hold: a
 * minimum delay has passed, the first-launch A/B test request has finished or was not needed, and
 * the fragment is resumed. Each of those events calls launchMain. Only the first call that finds
 * all three true navigates, because it sets isLaunching and nothing clears it. The target is
 * onboarding, a deep-linked screen (behind a sign-in screen when the link needs it), or else the
 * splash screen pops itself.
 */
package fr.nornetor.views;

import android.content.Intent;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.abtesting.AbTestCode;
import fr.nornetor.core.abtesting.AbTestList;
import fr.nornetor.core.abtesting.repositories.AbTestingRepository;
import fr.nornetor.core.abtesting.webservices.AbTestingClient;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.OnboardingUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.shortcuts.ShortcutManager;
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.services.RefreshDataService;
import fr.nornetor.services.deeplink.DeepLinkData;
import fr.nornetor.services.deeplink.DeepLinkManager;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.onboarding.OnboardingMainFragment_;

import javax.inject.Inject;

public class SplashScreenFragment extends BaseFragment implements NoActionBar, ActionBarOverlayed {

    /**
     * Filled from the fragment arguments by SplashScreenFragment_ and handed to the deep link
     * manager; it stays null when no intent argument was given.
     */
    public Intent intent;

    /**
     * Set once navigation starts and never reset, so later calls to launchMain do nothing.
     */
    public boolean isLaunching = false;
    public boolean askPermissionsHasReturnResult = false;

    @Inject
    public AccountManager accountManager;

    @Inject
    public Analytics analytics;

    @Inject
    public DeepLinkManager deepLinkManager;

    @Inject
    public GeoLocationManager locationManager;

    @Inject
    public ActivityRecognitionManager activityRecognitionManager;

    @Inject
    public SharedPreferencesRepository prefs;

    @Inject
    public AbTestingClient abTestingClient;

    @Inject
    public AbTestingRepository abTestingRepository;

    @Inject
    public ShortcutManager shortcutManager;

    public SplashscreenNeeds result = new SplashscreenNeeds();

    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    public void init() {
        analytics.view("SplashScreen");

        int waitInterval = appContext.getResources().getInteger(R.integer.splashscreen_delay);
        // Posted on the view, so the runnable runs on the main thread; getView() is non-null here
        // because init is called from onViewChanged.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                result.minTimeDisplayFinished = true;
                launchMain();
            }
        }, waitInterval);

        loadPreregistrationAbTestingIfNeeded();

        loadDataInBackground();

        updateShortcuts();

        ExceptionsHandler.sendPendingExceptionsToServer();
    }

    public void updateShortcuts(){
        shortcutManager.updateShortcuts();
    }


    public void loadDataInBackground() {
        RefreshDataService.start(appContext);
    }

    public void loadPreregistrationAbTestingIfNeeded() {
        String message = "AB_TESTING : " + prefs.getBoolean("is_first_time_launch")
                + " & " + prefs.getBoolean("ab_test_registration_done");
        // The request is made only on a first launch whose registration is not yet done. For
        // example, first launch true with done false makes the request, while done true skips it
        // and marks A/B testing as loaded at once.
        if (prefs.getBoolean("is_first_time_launch") && !prefs.getBoolean("ab_test_registration_done")) {
            abTestingClient.getPreRegistrationAbTests(new NornetorCallback<AbTestList>() {
                @Override
                public void onSuccess(AbTestList object) {
                    // Success and failure both mark registration as done, so the request is not
                    // repeated even after a failure, and both then try launchMain.
                    prefs.editBoolean("ab_test_registration_done", true);
                    result.abTestingLoaded = true;

                    // Display main in slide up if need
                    if (abTestingRepository.isAbTesting(AbTestCode.ANDROID_SLIDE_UP))
                        prefs.editBoolean("developer_display_main_slideup", true);

                    // These preferences are only ever set to true here.
                    if (abTestingRepository.isAbTesting(AbTestCode.ANDROID_SHOW_REPORTS_ON_ROUTE))
                        prefs.editBoolean("show_reports_on_route", true);

                    launchMain();
                }

                @Override
                public void onFailure(ClientFailure failure) {
                    prefs.editBoolean("ab_test_registration_done", true);
                    result.abTestingLoaded = true;
                    launchMain();
                }
            });
        } else {
            // No launchMain call is needed here, since the delay timer or onResume will make it.
            result.abTestingLoaded = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While the fragment is stopped, a timer or callback that fires cannot navigate; onResume
        // restores the flag and retries.
        result.appIsReady = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        result.appIsReady = true;
        if (result.isReady() && !isLaunching)
            launchMain();
    }

    public void launchMain() {
        // Checking and setting isLaunching inside the lock keeps two callers from both navigating.
        synchronized (this) {
            if (!result.isReady() || isLaunching)
                return;

            isLaunching = true;

            if (AppFeature.STARTUP_ONBOARDING.isAvailable(appContext) &&
                    (prefs.getBoolean("is_first_time_launch") || OnboardingUtils.shouldDisplayOnboarding(appContext, prefs))) {

                // First time we call webservice (if needed)
                if (accountManager.isUserConnected()) {
                    // The callback is null, so the result of binding is ignored.
                    abTestingClient.bindAbTestsToUserAfterRegistrations(null);
                }

                // Display intro
                ShowFragmentEvent event = new ShowFragmentEvent(OnboardingMainFragment_.builder().build());
                // Replaces the splash screen rather than stacking onboarding above it.
                event.setReplace(true);
                bus.post(event);

            } else {

                // Launch every time
                DeepLinkData data = deepLinkManager.getDeepLinkData(intent, null);
                // A deep link only counts when it names a fragment; otherwise the splash screen is
                // popped.
                if (data != null && data.fragment != null) {
                    ShowFragmentEvent event = new ShowFragmentEvent(data.fragment);
                    event.setReplace(true);

                    if (data.needAuthentication) {
                        MyAccountAuthenticationFragment connectionFragment = MyAccountAuthenticationFragment_.builder().build();
                        // The deep-linked screen is posted only once the sign-in listener fires;
                        // the sign-in screen itself is posted without setReplace.
                        connectionFragment.setAuthenticationListener(authMethod -> bus.post(event));

                        bus.post(new ShowFragmentEvent(connectionFragment));
                    } else {
                        bus.post(event);
                    }
                } else
                    bus.post(new PopFragmentEvent());
            }

        }
    }

    public static class SplashscreenNeeds {
        public boolean minTimeDisplayFinished = false;
        public boolean abTestingLoaded = false;
        public boolean appIsReady = false;

        /**
         * Private, so only the enclosing fragment creates it.
         */
        private SplashscreenNeeds() {}

        public boolean isReady() {
            return minTimeDisplayFinished && abTestingLoaded && appIsReady;
        }
    }

}
