/*
 * Root settings screen. After the preferences load, it shows or hides the account and developer
 * entries. Clicks on child entries post a ShowFragmentEvent carrying a newly built screen. Logout
 * checks connectivity, asks for confirmation, then calls the remote logout. On success it tracks
 * the sign-out, shows a toast, wipes local user data and redirects to authentication; on failure
 * it shows an error toast. A screen view is tracked each time the fragment attaches.
 */
package fr.nornetor.views.settings;

import android.content.Context;

import androidx.preference.Preference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.account.repositories.datasources.remote.RemoteAuthenticationDataSource;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.user.events.OnUserAccountUpdatedEvent;
import fr.nornetor.core.user.repositories.datasources.remote.RemotePushNotificationDataSource;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.events.ShowRootPlusFragmentEvent;
import fr.nornetor.views.map.NornetorNavigationMapView;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.Event;
import fr.telronex.nornetor.analytics.ScreenView;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterPreferences;
import org.androidannotations.annotations.PreferenceByKey;
import org.androidannotations.annotations.PreferenceClick;
import org.androidannotations.annotations.UiThread;

@AndroidEntryPoint
public class SettingsMainFragment extends Hilt_SettingsMainFragment implements Titlable {

    @Inject
    protected AccountRepository accountRepository;
    @Inject
    protected AnalyticsTracker analytics;
    @Inject
    protected LocalSavedItineraryDataSource localSavedItineraryDataSource;
    @Inject
    protected LocalUserPlaceDataSource localUserPlaceDataSource;
    @Inject
    protected NornetorNavigationMapView mapView;
    @Inject
    protected SharedPreferencesRepository prefs;
    @Inject
    protected RemoteAuthenticationDataSource remoteAuthenticationDataSource;
    @Inject
    protected RemotePushNotificationDataSource remotePushNotificationDataSource;
    @Inject
    protected RemoteUserDataSource remoteUserDataSource;

    @PreferenceByKey(R.string.prefs_account)
    protected Preference prefsAccount;
    @PreferenceByKey(R.string.prefs_developer)
    protected Preference prefsDeveloper;

    @Override
    public String getTitle() {
        return appContext.getString(R.string.settings_title);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach must come first because Hilt injects the fields there; analytics would
        // still be null before that call.
        analytics.screenView(new ScreenView.SettingsHub());
    }

    @AfterPreferences
    void init() {
        // Visibility is computed once per preference load, so a change to developer mode or login
        // state shows only when the screen is rebuilt.
        prefsDeveloper.setVisible(prefs.isDeveloper());
        prefsAccount.setVisible(accountRepository.isUserConnected());
    }

    @PreferenceClick(R.string.prefs_account)
    public void showUserAccount() {
        // Every click builds a fresh child fragment; whatever listens on the bus decides how to
        // show it.
        bus.post(new ShowFragmentEvent(SettingsPreferencesFragment_.builder().build()));
    }

    @PreferenceClick(R.string.prefs_navi_preferences)
    public void showNavigationSettings() {
        bus.post(new ShowFragmentEvent(SettingsNavigationFragment_.builder().build()));
    }

    @PreferenceClick(R.string.prefs_help)
    public void showHelp() {
        bus.post(new ShowFragmentEvent(SettingsHelpFragment_.builder().build()));
    }

    @PreferenceClick(R.string.prefs_about)
    public void showAbout() {
        bus.post(new ShowFragmentEvent(SettingsAboutFragment_.builder().build()));
    }

    @PreferenceClick(R.string.prefs_developer)
    public void showDeveloperSettings() {
        bus.post(new ShowFragmentEvent(SettingsDeveloperFragment_.builder().build()));
    }

    @PreferenceClick(R.string.prefs_account_logout)
    public void logOut() {
        // With no connection, only the connectivity dialog is shown: no confirmation is asked and
        // no logout request is sent.
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }
        // The logout request sits inside the dialog listener, so nothing is sent until the dialog
        // invokes it.
        Dialogs.ask(uiContext, uiContext.getString(R.string.account_action_logout), uiContext.getString(R.string.account_logout_confirmation_description), v -> {
            remoteAuthenticationDataSource.logout(new NornetorCallback() {
                @Override
                public void onSuccess(Object response) {
                    // The callback may arrive on any thread; the @UiThread methods it calls are
                    // run on the UI thread.
                    onLogoutSuccess();
                }

                @Override
                public void onFailure(ClientFailure clientFailure) {
                    informFailToUpdateUser();
                }
            });
        });
    }

    @UiThread
    public void onLogoutSuccess() {
        analytics.event(new Event.SignedOut());
        toastManager.show(getString(R.string.account_feedback_logout_success));
        // Local data is wiped before the redirect, so the authentication screen and the
        // subscribers to the account-updated event start from cleared state.
        wipeUserData();
        redirectToAuthentication();
    }

    @UiThread
    public void informFailToUpdateUser() {
        toastManager.error(R.string.account_feedback_save_failure);
    }

    @UiThread
    public void redirectToAuthentication() {
        bus.post(new ShowRootPlusFragmentEvent(MyAccountAuthenticationFragment_.builder().build()));
        // Posted after the authentication screen is requested, to tell the rest of the app that
        // the account has changed.
        bus.post(new OnUserAccountUpdatedEvent());

    }

    /**
     * Wipe user data in local data sources
     */
    private void wipeUserData() {
        try {
            // All the steps share one try block, so if one throws, the remaining steps are
            // skipped.
            localUserPlaceDataSource.clear();
            localSavedItineraryDataSource.clearUserRelated();

            //remove already sent notification token to user account
            remotePushNotificationDataSource.removeDeviceNotificationToken(null);

            if (accountRepository.isUserConnected()) {
                FirebaseCrashlytics.getInstance().setUserId(accountRepository.getUser().id);
            }
        } catch (Exception e) {
            // The exception is handled here rather than rethrown, so onLogoutSuccess still goes on
            // to the redirect when a wipe step fails.
            ExceptionsHandler.handle(e);
        }
    }

}
