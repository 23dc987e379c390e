/*
 * Drives the account settings screen for the signed-in user: it shows username, email, average
 * speed, bike type, cycling profile, the electric-bike and email switches, and the map cache size,
 * and lets the user change them. Each change handler first logs an analytics click and stops with
 * an "internet needed" dialog when offline. It then opens a dialog, or directly builds a changed
 * set of parameters or options, and passes it to syncUserParameters or syncUserOptions. updateUI
 * re-reads the user from AccountManager on init, on resume and after account updates. Logout and
 * account deletion call the web clients; on success they clear local user data and post bus events
 * that bring up the authentication screen.
 */
package fr.nornetor.views.settings;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoCacheUtils;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.account.webservices.AuthenticationClient;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.itinerary.ItineraryBikeProfile;
import fr.nornetor.core.itinerary.ItineraryBikeType;
import fr.nornetor.core.itinerary.TransportMode;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.utils.ItineraryBikeProfileUtils;
import fr.nornetor.core.itinerary.utils.ItineraryBikeTypeUtils;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.UserParameters;
import fr.nornetor.core.user.events.OnUserAccountUpdatedEvent;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.user.webservices.PushNotificationClient;
import fr.nornetor.core.user.webservices.UserClient;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.AvailableTransportModes;
import fr.nornetor.core.utils.CacheUtils;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.events.ShowRootPlusFragmentEvent;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class SettingsUserProfileFragment extends SettingsBaseUserAccountFragment implements Titlable {
    @Inject
    public Analytics analytics;
    @Inject
    public AccountManager accountManager;
    @Inject
    public UserClient userClient;
    @Inject
    public UserOptionsManager userOptionsManager;
    @Inject
    public AuthenticationClient authenticationClient;
    @Inject
    public PushNotificationClient pushNotificationClient;
    @Inject
    public Picasso imageLoader;
    @Inject
    public LocalSavedItineraryDataSource savedItineraryRepository;
    @Inject
    public LocalUserPlaceDataSource userPlaceRepository;

    /**
     * These preference fields are not assigned in this class. updateUI and updateCacheSize
     * dereference them, so they must be bound before either method runs.
     */
    public Preference prefsClearCache;
    public Preference prefsAccountsUsername;
    public Preference prefsAccountsEmail;
    public Preference prefsAccountsProfile;
    public SwitchPreferenceCompat prefsAccountsElectric;
    public SwitchPreferenceCompat prefsAccountsEnableEmails;
    public SwitchPreferenceCompat prefsAccountsEnableNewsletter;
    public Preference prefsAccountsAverageSpeed;
    public Preference prefsAccountsBikeType;

    /***************************************************************************************************
     * Events
     **************************************************************************************************/
    @Override
    public String getTitle() {
        // The title is read through appContext rather than the fragment's own resources, so it
        // does not need the fragment to be attached.
        return appContext.getString(R.string.account_title);
    }

    @Override
    public void inject() {
        ((App)appContext).getDirectInjector().inject(this);
    }

    public void init() {
        updateUI();
    }

    /**
     * Refreshing on resume picks up account changes made while this screen was hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    public void onUserAccountUpdated() {
        updateUI();
    }

    /**
     * The current username becomes the dialog's default value. currentUser is used without a null
     * check, so this handler needs a connected user.
     */
    public void onUserNameChanged() {
        analytics.click("AccountSettingsUserName");

        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        User currentUser = accountManager.getUser();
        String oldUserName = currentUser.getUsername();

        Dialogs.input(
                uiContext,
                getString(R.string.account_username_title),
                oldUserName,
                uiContext.getString(R.string.common_action_validate),
                newUserName -> {
                    User user = accountManager.getUser();
                    // Sends a fresh User that carries only the id and the new username, not the
                    // full current user object.
                    User userToUpdate = new User();
                    userToUpdate.setId(user.getId());
                    userToUpdate.username = newUserName;
                    showWaiter();
                    userClient.updateUser(userToUpdate, new NornetorCallback<User>() {
                        @Override
                        public void onSuccess(User updatedUser) {
                            inform(R.string.account_feedback_save_success);
                            // Both callbacks call onUserAccountUpdated. On failure this redraws
                            // the summaries from the stored user, so the screen shows the old name
                            // again.
                            onUserAccountUpdated();
                            hideWaiter();
                        }

                        @Override
                        public void onFailure(ClientFailure failure) {
                            alert(R.string.account_feedback_save_failure);
                            onUserAccountUpdated();
                            hideWaiter();
                        }
                    });
                });
    }

    public void onAverageSpeedChanged() {
        analytics.click("AccountSettingsAverageSpeed");

        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        User user = accountManager.getUser();
        // Falls back to 15 when there is no user. This only affects the picker's starting value;
        // the callback below still reads the user without a check.
        int currentSpeed = user != null ? user.getParameters().getAverageSpeed() : 15;

        int min = 5;
        int max = 45;
        // The picker range is 5 to 45 by default. It narrows to 2 to 10 only when pedestrian mode
        // is available and bike mode is not. Example: with both modes available, the range stays 5
        // to 45.
        if (AvailableTransportModes.isAvailable(appContext, TransportMode.PEDESTRIAN)
            && !AvailableTransportModes.isAvailable(appContext, TransportMode.BIKE)) {
            min = 2;
            max = 10;
        }

        Dialogs.numberPicker(
                uiContext,
                getString(R.string.stats_averageSpeed_title),
                currentSpeed,
                min,
                max,
                newSpeed -> {
                    // Reads the user again when the value is chosen instead of reusing the earlier
                    // reference, so the update starts from the account state at that moment.
                    User userBeforeUpdate = accountManager.getUser();
                    UserParameters userParameters = userBeforeUpdate.getParameters().cloneParameters();
                    userParameters.setAverageSpeed(newSpeed);
                    syncUserParameters(userParameters);
                });
    }

    public void onBikeTypeChanged() {
        analytics.click("AccountSettingsBikeType");

        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        User currentUser = accountManager.getUser();
        // Needs a connected user whose bike type is set, because name() is called on it here.
        // updateUI, by contrast, skips the bike-type summary when the type is null.
        String actualBikeType = currentUser.getParameters().getBikeType().name();
        String[] readableBikeTypeArray = ItineraryBikeTypeUtils.toReadableStringArray(appContext);

        Dialogs.select(
                uiContext,
                getString(R.string.common_bike_types_title),
                readableBikeTypeArray,
                ItineraryBikeTypeUtils.ordinal(actualBikeType),
                which -> {
                    // which is a position in the readable array. It is mapped to an enum name by
                    // taking the same index in values(), so both lists must come in the same
                    // order.
                    String bikeType = (String) ItineraryBikeTypeUtils.values().get(which);
                    User userBeforeUpdate = accountManager.getUser();
                    UserParameters userParameters = userBeforeUpdate.getParameters().cloneParameters();
                    userParameters.setBikeType(ItineraryBikeType.valueOf(bikeType));
                    syncUserParameters(userParameters);
                });
    }

    public void onBikeProfileChanged() {
        analytics.click("AccountSettingsProfile");

        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        String[] readableProfiles = ItineraryBikeProfileUtils.toReadableStringArray(appContext);

        Dialogs.select(
                uiContext,
                getString(R.string.account_cyclistProfile_title),
                readableProfiles,
                ItineraryBikeProfileUtils.ordinal(accountManager.getUser().getParameters().getProfile().name()),
                which -> {
                    // Same index mapping as for bike type: the readable profile list and
                    // ItineraryBikeProfileUtils.values() must line up position by position.
                    String profile = (String) ItineraryBikeProfileUtils.values().get(which);
                    User userBeforeUpdate = accountManager.getUser();
                    UserParameters userParameters = userBeforeUpdate.getParameters().cloneParameters();
                    userParameters.setProfile(ItineraryBikeProfile.valueOf(profile));
                    syncUserParameters(userParameters);
                });
    }

    /**
     * isChecked is the switch's new state. It goes straight into the parameters with no dialog, so
     * each toggle triggers one sync.
     */
    public void onElectricChanged(boolean isChecked, Preference preference) {
        analytics.click("AccountSettingsProfile");

        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        User userBeforeUpdate = accountManager.getUser();
        UserParameters userParameters = userBeforeUpdate.getParameters().cloneParameters();
        userParameters.setElectricBike(isChecked);
        syncUserParameters(userParameters);
    }

    public void onEnableEmailsChanged(boolean isChecked, Preference preference) {
        analytics.click("AccountSettingsEmailActivity");

        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        // Sets the flag on the options object returned by the manager and passes that same object
        // to syncUserOptions.
        UserOptions userOptions = userOptionsManager.getUserOptions();
        userOptions.receiveActivityEmails = isChecked;
        syncUserOptions(userOptions);
    }

    public void onEnableNewsletterChanged(boolean isChecked, Preference preference) {
        analytics.click("AccountSettingsEmailNewsletter");

        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }
        UserOptions userOptions = userOptionsManager.getUserOptions();
        userOptions.receiveNewsletters = isChecked;
        syncUserOptions(userOptions);
    }

    public void showGdprPopup() {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        // The user's email is inserted into the confirmation text. Confirming calls launchGdpr;
        // dismissing does nothing.
        User user = accountManager.getUser();
        Dialogs.ask(
                uiContext,
                appContext.getString(R.string.account_gdpr_action_download_title),
                appContext.getString(R.string.account_gdpr_action_download_confirmation_description, user.email),
                dialog -> launchGdpr());
    }

    public void launchGdpr() {
        // launchGdpr does no connectivity check of its own; showGdprPopup does it before getting
        // here. On success only a toast is shown, and the response body is not read.
        userClient.downloadUserData(new NornetorCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody u) {
                toastManager.show(R.string.account_gdpr_feedback_download_success);
            }

            @Override
            public void onFailure(ClientFailure failure) {
                toastManager.show(R.string.common_error_unknown);
            }
        });
    }

    public void logOut() {
        analytics.click("AccountLogout");

        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }
        // An untyped callback is used, so the response arrives as Object and is ignored. A failure
        // reuses the generic "save failed" error toast.
        authenticationClient.logout(new NornetorCallback() {
            @Override
            public void onSuccess(Object response) {
                onLogoutSuccess();
            }

            @Override
            public void onFailure(ClientFailure failure) {
                informFailToUpdateUser();
            }
        });
    }

    /**
     * Shows the toast, then clears local data, then posts the redirect. Everything is done from
     * the callback; nothing is awaited.
     */
    public void onLogoutSuccess() {
        toastManager.show(getString(R.string.account_feedback_logout_success));
        wipeUserData();
        redirectToAuthentication();
    }

    public void removeAccount() {
        analytics.click("AccountRemoveAccount");

        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        Dialogs.ask(
                uiContext,
                uiContext.getString(R.string.account_action_delete),
                uiContext.getString(R.string.account_delete_confirmation_description),
                dialog -> userClient.deleteAccount(
                    new NornetorCallback<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody user) {
                            onRemoveAccountSuccess();
                        }

                        @Override
                        public void onFailure(ClientFailure failure) {
                            informFailToUpdateUser();
                        }
                    })
                );
    }

    public void onRemoveAccountSuccess() {
        // Same steps as the logout success path, except that the data is wiped before the toast is
        // shown.
        wipeUserData();
        toastManager.show(appContext.getString(R.string.account_feedback_delete_success));
        redirectToAuthentication();
    }

    public void informFailToUpdateUser() {
        toastManager.error(R.string.account_feedback_save_failure);
    }

    /**
     * Clears the app cache and the Picasso image cache, then updates the size label straight away.
     * After that it clears the Mapbox ambient cache asynchronously and updates the label again
     * only on success. Errors are ignored, so on failure the label keeps the value from the first
     * update.
     */
    public void clearMapCache() {
        CacheUtils.Companion.clearCache(appContext);

        PicassoCacheUtils.clearCache(imageLoader);

        toastManager.show(R.string.settings_map_clearCache_feedback_success);
        updateCacheSize();

        OfflineManager.getInstance(appContext).clearAmbientCache(new OfflineManager.FileSourceCallback() {
            @Override
            public void onSuccess() {
                updateCacheSize();
            }

            @Override
            public void onError(String message) {}
        });
    }

    /***************************************************************************************************
     * Implementation
     **************************************************************************************************/

    public void updateCacheSize() {
        // The title becomes the cache title string followed by the formatted size in parentheses,
        // recomputed from disk on every call.
        long cacheSize = CacheUtils.Companion.getCacheSize(appContext);
        prefsClearCache.setTitle(
                appContext.getString(R.string.settings_map_clearCache_title) + " (" + CacheUtils.Companion.format(cacheSize) + ")");
    }

    public void redirectToAuthentication() {
        // Posts two events: the first shows the authentication fragment, the second tells
        // listeners that the account has changed.
        bus.post(new ShowRootPlusFragmentEvent(MyAccountAuthenticationFragment_.builder().build()));
        bus.post(new OnUserAccountUpdatedEvent());
    }

    public final void wipeUserData() {
        // All the steps share one try block, so an exception in an early step skips the later ones
        // and is passed to ExceptionsHandler. The Crashlytics user id is set only if
        // AccountManager still reports a connected user at that point.
        try {
            userPlaceRepository.clear();
            savedItineraryRepository.clearUserRelated();
            pushNotificationClient.removeDeviceNotificationToken(null);

            if (accountManager.isUserConnected()) {
                FirebaseCrashlytics.getInstance().setUserId(accountManager.getUser().id);
            }
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    public void updateUI() {
        // When no user is connected, it returns before touching any preference, so the earlier
        // summaries and the cache-size title stay as they were.
        if (!accountManager.isUserConnected()) {
            return;
        }
        User user = accountManager.getUser();

        prefsAccountsUsername.setSummary(user.getUsername());
        // The unit is appended with no space. Example: an average speed of 15 shows as "15km/h".
        prefsAccountsAverageSpeed.setSummary(user.getParameters().getAverageSpeed()+"km/h");

        String bikeTypReadable = null;
        // The bike-type summary is set only when a type exists. Otherwise the preference keeps
        // whatever summary it already had.
        if (user.getParameters().getBikeType() != null) {
            bikeTypReadable = ItineraryBikeTypeUtils.toReadableString(appContext, user.getParameters().getBikeType().name());
            prefsAccountsBikeType.setSummary(bikeTypReadable);
        }
        // The profile is dereferenced without a check, so a connected user must always have a
        // profile set.
        String bikeProfileReadable = ItineraryBikeProfileUtils.toReadableString(appContext, user.getParameters().getProfile().name());
        prefsAccountsProfile.setSummary(bikeProfileReadable);

        prefsAccountsElectric.setChecked(user.getParameters().hasElectricBike());
        prefsAccountsEnableEmails.setChecked(user.getOptions().receiveActivityEmails);
        prefsAccountsEnableNewsletter.setChecked(user.getOptions().receiveNewsletters);

        prefsAccountsEmail.setSummary(user.getEmail());

        // The cache size is refreshed last, and only for a connected user, because of the early
        // return above.
        updateCacheSize();
    }
}
