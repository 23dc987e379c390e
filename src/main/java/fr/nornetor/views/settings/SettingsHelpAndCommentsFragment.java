/*
 * Backs the help-and-support settings screen. Each public action method runs when its preference
 * row is clicked, and opens a link, dialog, email or another fragment through the event bus.
 * init() removes rows for features that are not available and writes the app version into the
 * version row; it runs on every resume and again whenever developer mode changes. Sending
 * diagnostics passes account and connectivity checks and a confirmation dialog before sendLogs()
 * builds a text report and uploads it with UserClient. Quick repeated taps on the version row
 * toggle a developer flag kept in shared preferences, and the two tap fields carry that state from
 * one click to the next.
 */
package fr.nornetor.views.settings;

import android.content.Intent;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import fr.nornetor.App;
import fr.nornetor.NativeConfig;
import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.webservices.UserClient;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.managers.UserTraceManager;
import fr.nornetor.core.usertraces.repositories.UserTraceInfoRepository;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.AppUtils;
import fr.nornetor.core.utils.ChangelogUtils;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Emails;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Urls;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BasePreferenceFragment;
import fr.nornetor.views.AboutFragment_;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.events.ShowFragmentEvent;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class SettingsHelpAndCommentsFragment extends BasePreferenceFragment implements Titlable {

    @Inject
    public GeoLocationManager geoLocationManager;
    @Inject
    public UserTraceRepository userTraceRepository;
    @Inject
    public LocationEventRepository locationEventRepository;
    @Inject
    public UserTraceLogger userTraceLogger;
    @Inject
    public AccountManager accountManager;
    @Inject
    public Speecher speecher;
    @Inject
    public UserClient userClient;
    @Inject
    public UserTraceInfoRepository userTraceInfoRepository;
    @Inject
    public UserTraceManager userTraceManager;
    @Inject
    public SharedPreferencesRepository prefs;
    @Inject
    public NativeConfig nativeConfig;
    @Inject
    public Analytics analytics;

    /**
     * Preference rows set once the XML is inflated. init() calls setTitle on prefsVersion, so that
     * field must be filled before init() runs. prefsShowCase and prefsFacilities are removed from
     * the screen when their feature is off.
     */
    public PreferenceScreen prefsShowCase;
    public PreferenceScreen prefsFacilities;
    public PreferenceScreen prefsVersion;
    public PreferenceScreen prefsBetaTest;

    /**
     * Time in milliseconds of the previous version-row tap, and the number of consecutive quick
     * taps since the last reset; both are kept between clicks for tryToEnableDeveloperMode().
     */
    public long developerModeLastTap = 0;
    public long developerModeNumTap = 0;

    @Override
    public String getTitle() {
        return appContext.getString(R.string.support_title);
    }

    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    /**
     * Runs on every resume and after developer mode is switched, so it can run several times on
     * the same screen instance.
     */
    public void init() {

        // Get references
        PreferenceGroup preferenceScreen = this.getPreferenceScreen();

        // Hide preferences of unavailable features
        if (!AppFeature.SHOWCASE.isAvailable(appContext)) {
            preferenceScreen.removePreference(prefsShowCase);
        }
        if (!AppFeature.FACILITY.isAvailable(appContext)) {
            preferenceScreen.removePreference(prefsFacilities);
        }

        // Update version
        prefsVersion.setTitle(AppUtils.getVersion(appContext));
    }

    /**
     * Re-running init() on each resume keeps the hidden rows and the version title in step with
     * the current state.
     */
    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    // ------- click listeners --------------

    public void showFaqSettings() {
        Urls.goTo(appContext, appContext.getString(R.string.url_faq));
    }

    public void displayDiscussion() {
        bus.post(new ShowFragmentEvent(new SettingsCrispFragment_()));
    }

    /**
     * The email is only started when a connection is reported; otherwise a dialog asks for
     * internet access.
     */
    public void sendAnEmailToNornetor() {
        if (!Internet.isAvailable(appContext))
            Dialogs.notifyInternetNeeded(uiContext);
        else {
            Emails.send(uiContext, appContext.getString(R.string.email_contact), null, null);
        }
    }

    public void showBetaTest() {
        Analytics.goal("BecomeBetaTester");
        analytics.click("SettingsContributeBeta");
        Urls.goTo(uiContext, uiContext.getString(R.string.url_beta_test));
        toastManager.showThanks();
    }

    /**
     * Checks run in order: a signed-in account first, then connectivity, and only then the
     * confirmation dialog whose send button calls sendLogs(). Each failed check shows its own
     * dialog and returns. Any exception thrown while checking or showing the dialog goes to
     * ExceptionsHandler rather than out of the click.
     */
    public void sendUserTracesLogs() {
        try {

            // Account connection is needed
            if (!accountManager.isUserConnected()) {
                Dialogs.notifyAccountNeeded(uiContext, bus);
                return;
            }

            // Internet connection is needed
            if (!Internet.isAvailable(appContext)) {
                Dialogs.notifyInternetNeeded(uiContext);
                return;
            }

            // Ok, ask to send logs
            Dialogs.ask(uiContext,
                    appContext.getString(R.string.support_action_sendLogs_title),
                    appContext.getString(R.string.support_action_sendLogs_description),
                    appContext.getString(R.string.common_action_send),
                    appContext.getString(R.string.common_action_cancel),
                    null,
                    view -> sendLogs(),
                    null);

        } catch (Exception exception) {
            ExceptionsHandler.handle(exception);
        }
    }

    /**
     * Builds the report as the logger details followed by a TRACKS section holding the debug info,
     * then uploads it. The outcome is reported only by a toast: a confirmation on success or a
     * generic error on failure.
     */
    public void sendLogs() {
        String details = userTraceLogger.getDetails(false, accountManager, userTraceRepository, userTraceInfoRepository,
                userTraceManager, locationEventRepository, speecher, geoLocationManager);

        details += "_________________\n" +
                "TRACKS\n" +
                "_________________\n" +
                userTraceLogger.getDebugInfo();

        userClient.sendUserLogs(details, new NornetorCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                toastManager.show(R.string.support_feedback_logsSent);
            }

            @Override
            public void onFailure(ClientFailure clientFailure) {
                toastManager.error(R.string.common_error_unknown);
            }
        });
    }

    public void showLicencesSettings() {
        // The title is set before the activity starts so the licence list shows this screen's
        // string.
        OssLicensesMenuActivity.setActivityTitle(appContext.getString(R.string.support_licence_list_title));
        startActivity(new Intent(getActivity(), OssLicensesMenuActivity.class));
    }

    public void showDataAttributionsSettings() {
        bus.post(new ShowFragmentEvent(SettingsLicencesFragment_.builder().build()));
    }

    public void showAboutSettings() {
        bus.post(new ShowFragmentEvent(AboutFragment_.builder().build()));
    }

    public void showCGU() {
        if (!Internet.isAvailable(appContext))
            Dialogs.notifyInternetNeeded(uiContext);
        else
            Urls.goTo(uiContext, appContext.getString(R.string.url_cgu));
    }

    public void showPrivacyPolicy() {
        if (!Internet.isAvailable(appContext))
            Dialogs.notifyInternetNeeded(uiContext);
        else
            Urls.goTo(uiContext, appContext.getString(R.string.url_privacy_policy));
    }

    public void showFacilities() {
        Dialogs.showFacilitiesExplanation(uiContext);
    }

    public void showChangelogSettings() {
        ChangelogUtils.displayAllVersions(uiContext);
    }

    /**
     * A tap counts when it comes less than 300 ms after the previous one; a slower tap resets the
     * count to zero. The first tap of a burst always resets, so the toggle fires on the tenth
     * quick tap. For example, taps at 0, 200, 400 … 1800 ms give counts 0, 1, … 9. At 9 the
     * is_developer flag is flipped and the count restarts at 0. The last tap time is updated on
     * every call.
     */
    public void tryToEnableDeveloperMode() {
        long now = System.currentTimeMillis();
        long diff = now - developerModeLastTap;
        if (diff < 300) {
            developerModeNumTap++;
            if (developerModeNumTap == 9) {
                if (prefs.getBoolean("is_developer"))
                    disableDeveloperMode();
                else
                    enableDeveloperMode();
                developerModeNumTap = 0;
            }
        } else {
            developerModeNumTap = 0;
        }
        developerModeLastTap = now;
    }

    /**
     * Turns logging off, clears the flag and re-runs init() so the screen refreshes.
     */
    public void disableDeveloperMode() {
        Logs.enableLog(false);
        prefs.editBoolean("is_developer", false);
        toastManager.show("Sorry, You are not a developer anymore :(");
        init();
    }

    public void enableDeveloperMode() {
        // Only input that exactly matches the developer token from NativeConfig turns on logging,
        // including printing on release builds, stores the flag and refreshes the screen. Any
        // other input does nothing and shows no message.
        Dialogs.input(uiContext, "Hello :)", "", "Ok", string -> {
            if (string.equals(nativeConfig.getNornetorDeveloperToken())) {
                Logs.enableLog(true);
                Logs.enablePrintOnReleaseBuild();
                prefs.editBoolean("is_developer", true);
                toastManager.show("Congrats, You are now a developer :)");
                init();
            }
        });
    }

    public void displayCommunicationTools() {
        analytics.menuClick("SettingsContributeCommunicationTools");
        Urls.goTo(uiContext, appContext.getString(R.string.url_communication_tools));
        toastManager.showThanks();
    }

}
