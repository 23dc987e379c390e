/*
 * Developer settings screen that shows account, location, A/B test and install-referrer
 * diagnostics as preference summaries. It also offers actions: switching language, replacing the
 * auth token and reloading a user, fetching a messaging token, opening auto-start settings and
 * showing onboarding. init() rebuilds every summary from the injected repositories.
 * updateAuthenticationToken calls it again after saving a token. Navigation and restarts go out as
 * events on the base class's bus.
 */
package fr.nornetor.views.settings;

import android.view.View;

import androidx.preference.Preference;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.judemanutd.autostarter.AutoStartPermissionHelper;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.abtesting.AbTest;
import fr.nornetor.core.abtesting.repositories.datasources.local.LocalAbTestingDataSource;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.geolocation.FusedGeoLocationManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.utils.AppLanguage;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.GsmUtils;
import fr.nornetor.core.utils.LocaleUtils;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.MainActivity_;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.events.ReplaceActivityEvent;
import fr.nornetor.views.events.RestartActivityEvent;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.onboarding.OnboardingMainPagerFragment;
import fr.nornetor.views.settings.views.LongTextSwitchPreferenceCompat;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.PreferenceByKey;
import org.androidannotations.annotations.PreferenceChange;
import org.androidannotations.annotations.PreferenceClick;

@EFragment
@AndroidEntryPoint
public class SettingsDeveloperUserAndDeviceFragment extends Hilt_SettingsDeveloperUserAndDeviceFragment implements Titlable {
    @Inject
    protected SharedPreferencesRepository prefs;
    @Inject
    protected AccountRepository accountRepository;
    @Inject
    protected RemoteUserDataSource remoteUserDataSource;
    @Inject
    protected GeoLocationManager geoLocationManager;
    @Inject
    protected LocalAbTestingDataSource localAbTestingDataSource;
    @Inject
    protected Speecher speecher;
    @PreferenceByKey(R.string.prefs_auth_key_value)
    public Preference prefsAuthTokenValue;
    @PreferenceByKey(R.string.prefs_test_token)
    public Preference prefsFirebaseValue;
    @PreferenceByKey(R.string.prefs_gp_services_value)
    public Preference prefsGPServicesValue;
    @PreferenceByKey(R.string.prefs_language)
    public Preference prefsLanguage;

    @PreferenceByKey(R.string.prefs_ab_tests_value)
    public Preference prefsAbTestsValue;
    @PreferenceByKey(R.string.prefs_install_referrer)
    public Preference prefsInstallReferrer;

    /**
     * Mirrors the boolean "dev_tools_show_new_explore_views"; init() sets the switch and
     * showNewExploreScreens writes changes back.
     */
    @PreferenceByKey(R.string.prefs_developer_dev_tools_show_new_explore_views)
    public LongTextSwitchPreferenceCompat prefsExploreNewScreens;


    /**
     * Reads every summary fresh, so it can be called again after any stored value changes. All
     * bound preference fields must be set first.
     */
    void init() {
        // Null or empty tokens show as "None".
        prefsAuthTokenValue.setSummary(!Strings.isNullOrEmpty(accountRepository.getAuthorizationToken()) ? accountRepository.getAuthorizationToken() : "None");
        prefsFirebaseValue.setSummary(!Strings.isNullOrEmpty(accountRepository.getDeviceNotificationToken()) ? accountRepository.getDeviceNotificationToken() : "None");
        // - Init locale
        updateAppLanguageDisplay();
        // - Init AB tests
        StringBuilder abTestSummary = new StringBuilder();

        // The location mode is inferred from the manager's concrete class: a
        // FusedGeoLocationManager shows "Fused", anything else "GPS Only".
        boolean fusedService = geoLocationManager instanceof FusedGeoLocationManager;
        String gppServicesSummary = "";
        gppServicesSummary += fusedService ? "Fused" : "GPS Only";
        // For example, a fused manager with high accuracy and GSM on yields "Fused (high
        // accuracy)\nGSM enabled\n", followed by the location lines.
        gppServicesSummary += geoLocationManager.isGPSHighAccuracy(appContext) ? " (high accuracy)" : "( ! no accurate)";
        gppServicesSummary += "\n";
        gppServicesSummary += "GSM ";
        gppServicesSummary += GsmUtils.isGsmEnabled(appContext) ? "enabled" : "disabled";
        gppServicesSummary += "\n";
        // Speed and accuracy are read only when a location exists; otherwise a single "No
        // location" line is added.
        if (geoLocationManager.hasGeoLocation()) {
            gppServicesSummary += geoLocationManager.getCurrentLocationAsGeoPoint().toString() + "\n";
            gppServicesSummary += "Speed : " + geoLocationManager.getCurrentLocation().getSpeed() + "\n";
            gppServicesSummary += "Accuracy : " + geoLocationManager.getCurrentLocation().getAccuracy() + "\n";
        } else {
            gppServicesSummary += "No location" + "\n";
        }
        prefsGPServicesValue.setSummary(gppServicesSummary);

        List<AbTest> abTests = localAbTestingDataSource.getAbTests();
        if (abTests.isEmpty()) {
            abTestSummary.append("There are currently no A/B tests");
        } else {
            // Each test adds one line of code, enabled flag and a shortened ID.
            for (AbTest abTest : abTests) {
                String idStr = "not set";
                if (abTest.getId() != null) {
                    String abTestStr = abTest.getId().toString();
                    // Keeps the first and last five characters of the ID. For example,
                    // "0123456789abcdef" becomes "01234...bcdef".
                    idStr = abTestStr.substring(0, 5) + "..." + abTestStr.substring(abTestStr.length() - 5);
                }
                abTestSummary.append(abTest.getCode()).append(" : ")
                        .append(abTest.getEnabled())
                        .append(" (").append(idStr).append(")")
                        .append(" \n");
            }
        }
        prefsAbTestsValue.setSummary(abTestSummary.toString());

        // - Init install referrer
        if (prefs.getString("install_referrer") != null) {
            prefsInstallReferrer.setSummary(prefs.getString("install_referrer"));
        }

        // - New Explore Screens
        prefsExploreNewScreens.setChecked(prefs.getBoolean("dev_tools_show_new_explore_views"));
    }

    @PreferenceClick(R.string.prefs_language)
    public void selectLanguage() {
        // The dialog index doubles as the AppLanguage ordinal, both for the pre-checked item and
        // for the chosen value, so this array must list titles in the enum's declaration order.
        int checkedItem = LocaleUtils.getCurrentLanguage(appContext, prefs).ordinal();
        String title = appContext.getString(R.string.settings_language_title);
        String[] languageValues = new String[6];
        languageValues[0] = AppLanguage.DEVICE_DEFAULT.getTitle(appContext);
        languageValues[1] = AppLanguage.FRENCH.getTitle(appContext);
        languageValues[2] = AppLanguage.ENGLISH.getTitle(appContext);
        languageValues[3] = AppLanguage.GERMAN.getTitle(appContext);
        languageValues[4] = AppLanguage.SPANISH.getTitle(appContext);
        languageValues[5] = AppLanguage.PORTUGUESE.getTitle(appContext);

        Dialogs.select(uiContext, title,
                languageValues, checkedItem,
                currentSelectedIndex -> {
                    AppLanguage newLanguage = AppLanguage.values()[currentSelectedIndex];
                    LocaleUtils.changeLanguage(getActivity(), prefs, newLanguage);

                    // Reset speecher
                    speecher.reset();

                    // Restart activity
                    PopFragmentEvent evt = new PopFragmentEvent(new PopFragmentEvent.PopFragmentListener() {
                        @Override
                        public void onFragmentPop() {
                            // After the pop, the developer settings screen is shown again and the
                            // activity restarts so the new locale applies.
                            bus.post(new ShowFragmentEvent(SettingsDeveloperFragment_.builder().build()));
                            bus.post(new RestartActivityEvent());
                        }
                    });
                    // Pops two fragments before the listener runs.
                    evt.number = 2;
                    bus.post(evt);
                });
    }

    @PreferenceClick(R.string.prefs_auth_key_value)
    public void updateAuthenticationToken() {
        String authorizationToken = accountRepository.getAuthorizationToken();
        String defaultValue = authorizationToken == null ? "" : authorizationToken;
        Dialogs.input(uiContext, "Token",
                defaultValue,
                appContext.getString(R.string.common_action_validate),
                input -> {
                    // Adds the "Token " prefix when missing. For example, "abc123" is saved as
                    // "Token abc123", while input already containing "Token" anywhere is kept as
                    // typed.
                    if (!input.contains("Token")) {
                        input = "Token " + input;
                    }
                    accountRepository.saveAuthorizationToken(input);
                    // Refreshes the summaries so the new token shows immediately.
                    init();

                    // - Refresh user
                    Dialogs.input(uiContext, "User ID", "",
                            appContext.getString(R.string.common_action_validate),
                            userId -> {
                                remoteUserDataSource.getUserAccount(userId, new NornetorCallback<User>() {
                                    @Override
                                    public void onSuccess(User data) {
                                        accountRepository.saveUser(data);
                                        // The main activity is replaced only after the fetched
                                        // user has been saved.
                                        bus.post(new ReplaceActivityEvent(MainActivity_.intent(uiContext).get()));
                                    }

                                    @Override
                                    public void onFailure(ClientFailure failure) {
                                        // Nothing
                                    }
                                });
                            });
                });
    }

    @PreferenceClick(R.string.prefs_test_token)
    public void createTestToken() {
        // Asks for confirmation before requesting the messaging registration token.
        Dialogs.ask(uiContext, "Create test token ?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get token
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(Task<String> task) {
                                if (!task.isSuccessful()) {
                                    // A failed token request is passed to the exception handler
                                    // and stops there.
                                    ExceptionsHandler.handle(task.getException());
                                    return;
                                }

                                // Get new FCM registration token
                                String token = task.getResult();
                            }
                        });

            }
        });
    }

    /**
     * Summary shows the title of the current language as resolved by LocaleUtils from the stored
     * preference.
     */
    public void updateAppLanguageDisplay() {
        AppLanguage language = LocaleUtils.getCurrentLanguage(appContext, prefs);
        prefsLanguage.setSummary(language.getTitle(appContext));
    }

    @PreferenceClick(R.string.prefs_battery_optimizations)
    public void testNonStandardBatteryOptimization() {
        // Uses the application context, not the fragment's UI context, to open the device's
        // auto-start permission screen.
        AutoStartPermissionHelper.getInstance().getAutoStartPermission(BaseApplication.getAppContext());
    }

    @PreferenceClick(R.string.prefs_on_boarding)
    public void displayOnBoarding() {
        bus.post(new ShowFragmentEvent(new OnboardingMainPagerFragment()));
    }

    @PreferenceChange(R.string.prefs_developer_dev_tools_show_new_explore_views)
    public void showNewExploreScreens(Boolean value, Preference ignored) {
        // Persists the switch value under the same key init() reads to set the switch.
        prefs.editBoolean("dev_tools_show_new_explore_views", value);
    }

    @Override
    public String getTitle() {
        return "User & Device";
    }
}
