/*
 * Shows and edits the connected user's preferences: measurement units, average speed, bike type,
 * cyclist profile, electric bike, email and newsletter options, app theme, cache clearing,
 * personal-data download and account deletion. updateUI copies the user's current values into the
 * preference widgets, and it runs on init, on resume and when the account is updated. Most change
 * handlers first check for Internet access. They then either change one field on the result of
 * cloneParameters and pass it to syncUserParameters, or set a flag on the user options and call
 * syncUserOptions. Navigation and refreshes go through the shared bus, and feedback goes through
 * toastManager.
 */
package fr.nornetor.views.settings;

import android.content.Context;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoCacheUtils;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.account.repositories.datasources.remote.RemoteAuthenticationDataSource;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.itinerary.ItineraryBikeProfile;
import fr.nornetor.core.itinerary.ItineraryBikeType;
import fr.nornetor.core.itinerary.TransportMode;
import fr.nornetor.core.itinerary.extensions.ItineraryBikeProfileAndroidExtensionsKt;
import fr.nornetor.core.itinerary.extensions.ItineraryBikeTypeAndroidExtensionsKt;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.UserParameters;
import fr.nornetor.core.user.events.OnUserAccountUpdatedEvent;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.user.repositories.datasources.remote.RemotePushNotificationDataSource;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.utils.AppTheme;
import fr.nornetor.core.utils.AvailableTransportModes;
import fr.nornetor.core.utils.CacheUtils;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_;
import fr.nornetor.views.common.AppThemeUtils;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.events.RestartActivityEvent;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.events.ShowRootPlusFragmentEvent;
import fr.nornetor.views.map.NornetorNavigationMapView;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.Event;
import fr.telronex.nornetor.units.LocaleUnits;
import fr.telronex.nornetor.units.Speeds;

import java.util.Arrays;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@AndroidEntryPoint
public class SettingsPreferencesFragment extends Hilt_SettingsPreferencesFragment implements Titlable {

    /**
     * Injected collaborators. They are set before any handler below can use them.
     */
    @Inject protected AccountRepository accountRepository;
    @Inject protected UserOptionsRepository userOptionsRepository;
    @Inject protected Picasso imageLoader;
    @Inject protected RemoteUserDataSource remoteUserDataSource;
    @Inject protected RemoteAuthenticationDataSource remoteAuthenticationDataSource;
    @Inject protected RemotePushNotificationDataSource remotePushNotificationDataSource;
    @Inject protected LocalUserPlaceDataSource localUserPlaceDataSource;
    @Inject protected LocalSavedItineraryDataSource localSavedItineraryDataSource;
    @Inject protected NornetorNavigationMapView mapView;
    @Inject protected SharedPreferencesRepository prefs;
    @Inject protected AnalyticsTracker analytics;

    /**
     * Preference widgets. updateUI writes to the units, average speed, electric, emails and
     * newsletter widgets, and updateCacheSize writes to prefsClearCache, so these must be set
     * before init or onResume runs.
     */
    public Preference            prefsAccountsUnits;
    public Preference            prefsAccountsAverageSpeed;
    public Preference            prefsAccountsBikeType;
    public Preference            prefsAccountsProfile;
    public SwitchPreferenceCompat prefsAccountsEnableEmails;
    public SwitchPreferenceCompat prefsAccountsElectric;
    public SwitchPreferenceCompat prefsAccountsEnableNewsletter;
    public Preference            prefsClearCache;

    @Override
    public String getTitle() {
        return appContext.getString(R.string.settings_preferences_title);
    }

    /**
     * Only fills the widgets from the current account state.
     */
    void init() {
        updateUI();
    }

    // ----------------------------
    // User account
    // ----------------------------

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so values changed on other screens show when the user comes
        // back.
        updateUI();
    }

    @Override
    public void onUserAccountUpdated() {
        updateUI();
    }

    /**
     * The dialog preselects the ordinal of the current measurement system, and the picked index is
     * stored and passed to updateMeasurementSystem. Because of this, prefsMeasurementValues must
     * list the titles in the enum's declaration order.
     */
    public void onUnitsChanged() {
        String title = appContext.getString(R.string.stats_units_title);
        int position = LocaleUnits.INSTANCE.getMeasurementSystem().ordinal();

        Dialogs.select(uiContext, title, prefsMeasurementValues(appContext), position, (selectedPosition)-> {
            // The index is saved under "app_units" as well as applied to LocaleUnits, so the
            // choice is kept.
            prefs.editInt("app_units", selectedPosition);
            LocaleUnits.INSTANCE.updateMeasurementSystem(selectedPosition);
            // The pop event carries a callback that shows a fresh instance of this screen and then
            // asks for an activity restart. The event's number is set to 0 before it is posted.
            PopFragmentEvent event = new PopFragmentEvent(()-> {
                bus.post(new ShowFragmentEvent(SettingsPreferencesFragment_.builder().build()));
                bus.post(new RestartActivityEvent());
            });
            event.number = 0;
            bus.post(event);
        });
    }

    public void onAverageSpeedChanged() {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }
        User user = accountRepository.getUser();

        int min;
        int max;
        int value;
        boolean isMetric = LocaleUnits.INSTANCE.isMetric();
        // Falls back to 15 in metric or 9 in imperial when there is no user or the user has no
        // parameters.
        int defaultValue = isMetric? 15 : 9;

        if (user != null && user.getParameters() != null) {
            // The stored speed is converted to display units and truncated by the int cast. For
            // example, a converted 17.8 preselects 17.
            value = (int) Speeds.INSTANCE.getValue(user.getParameters().getAverageSpeed(), true);
        } else {
            value = defaultValue;
        }

        // The normal picker range is 5–45 in metric and 3–28 in imperial.
        min = isMetric? 5 : 3;
        max = isMetric? 45 : 28;

        // When walking is available but cycling is not, the range narrows to 2–10 in metric or 1–6
        // in imperial. The preselected value is not clamped to this range.
        if (AvailableTransportModes.isAvailable(appContext, TransportMode.PEDESTRIAN) && !AvailableTransportModes.isAvailable(appContext, TransportMode.BIKE)) {
            min = isMetric? 2 : 1;
            max = isMetric? 10 : 6;
        }

        Dialogs.numberPicker(uiContext, getString(R.string.stats_averageSpeed_title), value, min, max, (newValue)-> {
            UserParameters parameters = accountRepository.getUser().getParameters().cloneParameters();
            // The picked display value is converted back to base units and truncated again before
            // it is synced.
            parameters.setAverageSpeed((int) Speeds.INSTANCE.getBaseUnitValue(newValue, true));
            syncUserParameters(parameters);
        });
    }

    public void onBikeTypeChanged() {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }
        // Titles are built from ItineraryBikeType.values() in declaration order. The preselection
        // uses the current type's ordinal, and the picked index maps back through values(), so all
        // three line up.
        ItineraryBikeType type = accountRepository.getUser().getParameters().getBikeType();
        String[] titles = ItineraryBikeTypeAndroidExtensionsKt.toReadableStringArray(ItineraryBikeType.values(), appContext);

        Dialogs.select(uiContext, getString(R.string.common_bike_types_title), titles, type.ordinal(), (newPosition)-> {
            ItineraryBikeType newType = ItineraryBikeType.values()[newPosition];
            UserParameters parameters = accountRepository.getUser().getParameters().cloneParameters();
            parameters.setBikeType(newType);
            syncUserParameters(parameters);
        });
    }

    public void onBikeProfileChanged() {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }
        // Only user-selectable profiles are offered. Both the preselection and the picked index
        // refer to this filtered array, not to ItineraryBikeProfile.values(). indexOf gives -1
        // when the current profile is not among them.
        ItineraryBikeProfile[] selectable = ItineraryBikeProfileAndroidExtensionsKt.filterUserSelectableValues(ItineraryBikeProfile.values());
        String[] titles = ItineraryBikeProfileAndroidExtensionsKt.toReadableStringArray(selectable, appContext);

        Dialogs.select(uiContext, getString(R.string.account_cyclistProfile_title), titles, Arrays.asList(selectable).indexOf(accountRepository.getUser().getParameters().getProfile()), (newPosition)-> {
            ItineraryBikeProfile newType = selectable[newPosition];
            UserParameters parameters = accountRepository.getUser().getParameters().cloneParameters();
            parameters.setProfile(newType);
            syncUserParameters(parameters);
        });
    }

    public void onElectricChanged(boolean newValue, Preference preference) {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext); return;
        }
        // When offline, the handler returns before syncing, so nothing is sent.
        UserParameters parameters = accountRepository.getUser().getParameters().cloneParameters();
        parameters.setElectricBike(newValue);
        syncUserParameters(parameters);
    }

    public void onEnableEmailsChanged(boolean newValue, Preference preference) {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }
        // No clone is taken here: the flag is set on the object that getUserOptions returns, and
        // that object is then synced.
        UserOptions options = userOptionsRepository.getUserOptions();
        options.receiveActivityEmails = newValue;
        syncUserOptions(options);
    }

    public void onEnableNewsletterChanged(boolean newValue, Preference preference) {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }
        UserOptions options = userOptionsRepository.getUserOptions();
        options.receiveNewsletters = newValue;
        syncUserOptions(options);
    }

    public void showGdprPopup() {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }
        // The confirmation text includes the connected user's email. Only a confirmed dialog
        // starts the download request.
        Dialogs.ask(uiContext, appContext.getString(R.string.account_gdpr_action_download_title), appContext.getString(R.string.account_gdpr_action_download_confirmation_description, accountRepository.getUser().email), (view)-> {
            launchGdpr();
        });
    }

    public void launchGdpr() {
        // The response body is not read. Success and failure each show only a toast.
        remoteUserDataSource.downloadUserData(new NornetorCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                toastManager.show(R.string.account_gdpr_feedback_download_success);
            }

            @Override
            public void onFailure(ClientFailure clientFailure) {
                toastManager.show(R.string.common_error_unknown);
            }
        });
    }

    /**
     * Clears the app cache and the image loader's cache, then refreshes the size title straight
     * away. The map's ambient cache is cleared asynchronously, and the title is refreshed again
     * only on success. An error leaves the title as it was after the first refresh.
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

    public void selectDarkTheme() {
        // The preselection is the current theme's ordinal, and the picked index goes through
        // AppTheme.values(). The titles array must therefore follow the enum order LIGHT, DARK,
        // SYSTEM.
        int theme = AppThemeUtils.getCurrentTheme(appContext, prefs).ordinal();
        String title = appContext.getString(R.string.settings_appTheme_title);
        String[] themesTitles = new String[] {
            AppTheme.LIGHT.getTitle(appContext),
            AppTheme.DARK.getTitle(appContext),
            AppTheme.SYSTEM.getTitle(appContext),
        };
        Dialogs.select(uiContext, title, themesTitles, theme, (newPosition)-> {
            AppTheme newTheme = AppTheme.values()[newPosition];
            AppThemeUtils.switchTheme(appContext, prefs, newTheme, mapView);
        });
    }

    /**
     * Deletion takes three steps: Internet check, then confirmation, then the remote delete call.
     * Success goes to onRemoveAccountSuccess, and failure only shows the save-failure error toast.
     */
    public void removeAccount() {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }
        Dialogs.ask(uiContext, uiContext.getString(R.string.account_action_delete), uiContext.getString(R.string.account_delete_confirmation_description), (view)-> {
            remoteUserDataSource.deleteAccount(new NornetorCallback<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody value) {
                    onRemoveAccountSuccess();
                }

                @Override
                public void onFailure(ClientFailure error) {
                    informFailToUpdateUser();
                }
            });
        });
    }

    public void informFailToUpdateUser() {
        toastManager.error(R.string.account_feedback_save_failure);
    }

    /**
     * The deletion is reported to analytics first. Local user data is then wiped, the success
     * toast shown, and navigation moves to authentication.
     */
    public void onRemoveAccountSuccess() {
        analytics.event(new Event.AccountDeleted());
        wipeUserData();
        toastManager.show(appContext.getString(R.string.account_feedback_delete_success));
        redirectToAuthentication();
    }

    public void redirectToAuthentication() {
        // The authentication screen is posted first. The account-updated event that follows lets
        // listeners refresh, including onUserAccountUpdated on this screen.
        bus.post(new ShowRootPlusFragmentEvent(MyAccountAuthenticationFragment_.builder().build()));
        bus.post(new OnUserAccountUpdatedEvent());
    }

    public final void wipeUserData() {
        // All steps share one try block, so an exception in any step skips the rest, including the
        // crash-reporting user id, and is passed to ExceptionsHandler.
        try {
            localUserPlaceDataSource.clear();
            localSavedItineraryDataSource.clearUserRelated();
            // The device notification token is removed with a null argument.
            remotePushNotificationDataSource.removeDeviceNotificationToken(null);

            if (accountRepository.isUserConnected()) {
                FirebaseCrashlytics.getInstance().setUserId(accountRepository.getUser().id);
            }
        } catch (Exception exception) {
            ExceptionsHandler.handle(exception);
        }
    }

    public void updateCacheSize() {
        long bytes = CacheUtils.Companion.getCacheSize(appContext);
        // The title becomes the clear-cache label followed by the formatted size in parentheses,
        // recomputed from the current cache size on each call.
        prefsClearCache.setTitle(appContext.getString(R.string.settings_map_clearCache_title) + " (" + CacheUtils.Companion.format(bytes) + ")");
    }

    public void updateUI() {
        // When no user is connected, nothing is updated: the widgets keep whatever they last
        // showed, and the cache size is not refreshed.
        if (accountRepository.isUserConnected()) {
            User user = accountRepository.getUser();
            prefsAccountsUnits.setSummary(currentMeasurementTitle(appContext));
            prefsAccountsAverageSpeed.setSummary(Speeds.INSTANCE.format(user.getParameters().getAverageSpeed(), true));
            prefsAccountsElectric.setChecked(user.getParameters().hasElectricBike());
            prefsAccountsEnableEmails.setChecked(user.getOptions().receiveActivityEmails);
            prefsAccountsEnableNewsletter.setChecked(user.getOptions().receiveNewsletters);
            updateCacheSize();
        }
    }

    public final String currentMeasurementTitle(Context context) {
         // Only UK and US map to imperial titles; any other measurement system is shown as metric.
         if (LocaleUnits.INSTANCE.getMeasurementSystem() == LocaleUnits.MeasurementSystem.UK) {
             return context.getString(R.string.stats_units_imperial_uk_title);
        } else if (LocaleUnits.INSTANCE.getMeasurementSystem() == LocaleUnits.MeasurementSystem.US) {
            return context.getString(R.string.stats_units_imperial_us_title);
        } else {
            return context.getString(R.string.stats_units_metric_title);
        }
    }

    public final String[] prefsMeasurementValues(Context context) {
        // The order is metric, UK, US. The index picked in onUnitsChanged is saved and applied
        // as-is, so this order must match the measurement-system ordinals.
        return new String[] {
                 context.getString(R.string.stats_units_metric_title),
                 context.getString(R.string.stats_units_imperial_uk_title),
                 context.getString(R.string.stats_units_imperial_us_title),
        };
    }
}
