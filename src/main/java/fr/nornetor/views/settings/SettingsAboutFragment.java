/*
 * Backs the About settings screen: opens external pages from string-resource URLs when the device
 * is online, posts an event to show the licences screen, and titles a preference with the app
 * version. Fast repeated taps on that preference toggle a developer mode. After a token check,
 * that mode turns logging on and sets developer flags in shared preferences. A subclass inflates
 * the preferences, assigns prefsVersion and wires clicks to these public methods.
 */
package fr.nornetor.views.settings;

import androidx.preference.Preference;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.NativeConfig;
import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceInfoDataSource;
import fr.nornetor.core.utils.AppUtils;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Urls;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.events.ShowFragmentEvent;

import javax.inject.Inject;

/**
 * appContext, uiContext, bus and toastManager used below are not declared in this class; they come
 * from the superclass chain.
 */
@AndroidEntryPoint
public class SettingsAboutFragment extends Hilt_SettingsAboutFragment
        implements
            Titlable {

    // injection hilt
    protected @Inject
    GeoLocationManager geoLocationManager;
    protected @Inject
    UserTraceRepository userTraceRepository;
    protected @Inject
    UserTraceLogger userTraceLogger;
    protected @Inject
    LocalUserTraceDataSource localUserTraceDataSource;
    protected @Inject
    RemoteUserDataSource remoteUserDataSource;
    protected @Inject
    AccountRepository accountRepository;
    protected @Inject
    SharedPreferencesRepository prefs;
    protected @Inject
    LocationEventRepository locationEventRepository;
    protected @Inject
    Speecher speecher;
    protected @Inject
    NativeConfig nativeConfig;
    protected @Inject
    LocalUserTraceInfoDataSource localUserTraceInfoDataSource;

    /**
     * Left null here; the subclass assigns it when it inflates the preferences, and init() needs
     * that lookup done first.
     */
    public Preference prefsVersion;

    // developer mode
    public long developerModeLastTap = 0;
    public long developerModeNumTap = 0;

    @Override
    public String getTitle() {
        return appContext.getString(R.string.settings_about_title);
    }

    public void showDataAttributionsSettings() {
        bus.post(new ShowFragmentEvent(SettingsLicencesFragment_.builder().build()));
    }

    /**
     * Same shape as showPrivacyPolicy, showCGU and showBlog: when offline, only the
     * internet-needed dialog appears and no URL is opened.
     */
    public void showAboutSettings() {

        boolean isConnected = Internet.isAvailable(appContext);

        if (!isConnected) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        String url = this.appContext.getString(R.string.url_about);

        Urls.goTo(uiContext, url);
    }

    public void showPrivacyPolicy() {

        boolean isConnected = Internet.isAvailable(appContext);

        if (!isConnected) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        String url = this.appContext.getString(R.string.url_privacy_policy);

        Urls.goTo(uiContext, url);
    }

    /**
     * A tap less than 300 ms after the previous one increments the count, and a slower tap resets
     * it to 0. Ten taps, each within 300 ms of the one before, give counts 0 through 9. The tenth
     * tap therefore toggles the mode according to prefs.isDeveloper() and restarts the count at 0.
     */
    public void tryToEnableDeveloperMode() {

        final long kDelay = 300;
        final long kNumTapsNedeed = 9;

        long currentTimeMs = System.currentTimeMillis();

        if (currentTimeMs - developerModeLastTap < kDelay) {

            developerModeNumTap++;

            if (developerModeNumTap == kNumTapsNedeed) {

                if (prefs.isDeveloper()) {
                    disableDeveloperMode();
                }
                else {
                    enableDeveloperMode();
                }

                developerModeNumTap = 0;
            }
        }
        else {
            developerModeNumTap = 0;
        }

        // Updated on every tap, fast or slow, so the window is always measured from the
        // immediately preceding tap.
        developerModeLastTap = currentTimeMs;
    }

    public void showCGU() {

        boolean isConnected = Internet.isAvailable(appContext);

        if (!isConnected) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        String url = this.appContext.getString(R.string.url_cgu);

        Urls.goTo(uiContext, url);
    }

    public void showBlog() {

        boolean isConnected = Internet.isAvailable(appContext);

        if (!isConnected) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        String url = this.appContext.getString(R.string.url_blog);

        Urls.goTo(uiContext, url);
    }

    /**
     * Turns logging off and clears both developer markers, then refreshes the title; the stored
     * upload authorization value is left in place.
     */
    public void disableDeveloperMode() {
        Logs.enableLog(false);
        prefs.editBoolean("is_developer", false);
        prefs.unsetAsDeveloper();
        toastManager.show("Sorry, You are not a developer anymore :(");
        init();
    }

    public void enableDeveloperMode() {

        // Only input exactly equal to the token from nativeConfig enables the mode; any other
        // input changes nothing and shows no message.
        Dialogs.input(uiContext, "Hello :)", "", "Ok", (s) -> {
            if (s.equals(nativeConfig.getNornetorDeveloperToken())) {
                Logs.enableLog(true);
                Logs.enablePrintOnReleaseBuild();
                prefs.editBoolean("is_developer", true);

                // Written only when absent, so a value stored earlier survives turning developer
                // mode on again.
                if (!prefs.contains("user_trace_upload_to_dev_authorization")) {
                        prefs.editString("user_trace_upload_to_dev_authorization", nativeConfig.getNornetorDefaultDevToken());
                }

                prefs.setAsDeveloper();
                toastManager.show("Congrats, You are now a developer :)");

                init();
            }
        });
    }

    /**
     * Called after the preference lookup and again on each resume, so the version title is set
     * before the screen is shown.
     */
    void init() {

        prefsVersion.setTitle(appContext.getString(R.string.settings_version_title) + " " + AppUtils.getVersion(appContext));
    }

    @Override
    public void onResume() {
        super.onResume();
        init();
    }
}
