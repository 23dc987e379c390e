/*
 * Extends the settings preference fragment so that rows of the preference screen are bound to
 * their handlers and the UI callbacks are forced onto the main thread. onCreate installs this
 * instance's notifier and registers the fragment on it. It then runs the parent's creation and
 * inflates R.xml.settings_preferences through the addPreferencesFromResource override, which fills
 * the preference fields, attaches listeners and calls init(). The previous notifier is restored
 * afterwards. onCreateView keeps the root view for internalFindViewById, and onViewCreated fires
 * the notifier, which leads to baseAfterView. Most display callbacks run directly on the main
 * looper thread and are posted there otherwise, while launchGdpr runs on a background executor.
 */
package fr.nornetor.views.settings;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.UserParameters;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements HasViews for lookups by id, and OnViewChangedListener so that its own notifier can
 * call onViewChanged back once the view exists.
 */
@AndroidEntryPoint
public final class SettingsPreferencesFragment_
    extends Hilt_SettingsPreferencesFragment_
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the parent's onCreateView. It is null before the view is created and
     * after onDestroyView, which is when internalFindViewById returns null.
     */
    public View contentView_;
    /**
     * Owned by this instance and made current only for the duration of onCreate, so that init_
     * registers the listener on this notifier and not on one belonging to another component.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final Map beans_ = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps whichever notifier was current so it can be put back at the end of onCreate.
        // Registration in init_ targets the notifier that is current at that moment, so init_ must
        // run between the two replaceNotifier calls.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Goes through the override below, so the preference fields are looked up, the listeners
        // are attached and init() runs during onCreate, before any view exists.
        addPreferencesFromResource(R.xml.settings_preferences);
        // Restores the earlier notifier so that listeners registered later elsewhere are not
        // attached to this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when there is no view, which is the case before
        // onCreateView and after onDestroyView.
        return (((contentView_) == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference after the parent has torn the view down, so the fragment does not
        // keep a dead hierarchy and id lookups return null until the next onCreateView.
        this.contentView_ = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the listener registered in init_, meaning this fragment, each
        // time a view is created. That call in turn runs baseAfterView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with arguments. The builder instantiates this subclass
     * rather than the parent, so the thread dispatching and preference wiring are present.
     */
    public static SettingsPreferencesFragment_.FragmentBuilder_ builder() {
        return new SettingsPreferencesFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reacting to the view means calling baseAfterView, so it runs after every onViewCreated
        // and after init(), which ran during onCreate.
        baseAfterView();
    }

    @Override
    public void addPreferencesFromResource(int preferencesResId) {
        // The parent inflates the XML first because the lookups below need the hierarchy.
        // findPreference returns null for a key that is not in it, which is why each listener is
        // attached only after a null check.
        super.addPreferencesFromResource(preferencesResId);
        prefsAccountsUnits = findPreference(getString(R.string.prefs_accounts_units_value));
        prefsAccountsAverageSpeed = findPreference(getString(R.string.prefs_accounts_average_speed_value));
        prefsAccountsProfile = findPreference(getString(R.string.prefs_accounts_profile_value));
        prefsAccountsBikeType = findPreference(getString(R.string.prefs_accounts_bike_type_value));
        // These three lookups are cast to SwitchPreferenceCompat. A key bound to another
        // preference type would throw ClassCastException here.
        prefsAccountsElectric = ((SwitchPreferenceCompat)(findPreference(getString(R.string.prefs_accounts_electric_value))));
        prefsAccountsEnableEmails = ((SwitchPreferenceCompat)(findPreference(getString(R.string.prefs_accounts_enable_emails_value))));
        prefsAccountsEnableNewsletter = ((SwitchPreferenceCompat)(findPreference(getString(R.string.prefs_accounts_enable_newsletter_value))));
        prefsClearCache = findPreference(getString(R.string.prefs_map_clear_cache_value));
        // A local copy of the field is used for the null check. The change listener casts newValue
        // to Boolean, which matches the value a switch reports, and returns true so the preference
        // accepts and stores the new state.
        Preference prefsAccountsElectric = this.prefsAccountsElectric;
        if (prefsAccountsElectric!= null) {
            prefsAccountsElectric.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    onElectricChanged(((Boolean) newValue), preference);
                    return true;
                }

            }
            );
        }
        Preference prefsAccountsEnableEmails = this.prefsAccountsEnableEmails;
        if (prefsAccountsEnableEmails!= null) {
            prefsAccountsEnableEmails.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    onEnableEmailsChanged(((Boolean) newValue), preference);
                    return true;
                }

            }
            );
        }
        Preference prefsAccountsEnableNewsletter = this.prefsAccountsEnableNewsletter;
        if (prefsAccountsEnableNewsletter!= null) {
            prefsAccountsEnableNewsletter.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    onEnableNewsletterChanged(((Boolean) newValue), preference);
                    return true;
                }

            }
            );
        }
        // Click listeners return true to mark the click as handled, which stops the preference's
        // own default click action from running.
        Preference prefsAccountsUnits = this.prefsAccountsUnits;
        if (prefsAccountsUnits!= null) {
            prefsAccountsUnits.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                public boolean onPreferenceClick(Preference preference) {
                    onUnitsChanged();
                    return true;
                }

            }
            );
        }
        Preference prefsAccountsAverageSpeed = this.prefsAccountsAverageSpeed;
        if (prefsAccountsAverageSpeed!= null) {
            prefsAccountsAverageSpeed.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                public boolean onPreferenceClick(Preference preference) {
                    onAverageSpeedChanged();
                    return true;
                }

            }
            );
        }
        Preference prefsAccountsBikeType = this.prefsAccountsBikeType;
        if (prefsAccountsBikeType!= null) {
            prefsAccountsBikeType.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                public boolean onPreferenceClick(Preference preference) {
                    onBikeTypeChanged();
                    return true;
                }

            }
            );
        }
        Preference prefsAccountsProfile = this.prefsAccountsProfile;
        if (prefsAccountsProfile!= null) {
            prefsAccountsProfile.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                public boolean onPreferenceClick(Preference preference) {
                    onBikeProfileChanged();
                    return true;
                }

            }
            );
        }
        // The download-my-data, dark theme and delete-account preferences are kept only in locals,
        // since nothing outside their click listeners needs them.
        Preference prefsDownloadMyData = findPreference(getString(R.string.prefs_accounts_gdpr_download_my_data_value));
        if (prefsDownloadMyData!= null) {
            prefsDownloadMyData.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                public boolean onPreferenceClick(Preference preference) {
                    showGdprPopup();
                    return true;
                }

            }
            );
        }
        Preference prefsClearCache = this.prefsClearCache;
        if (prefsClearCache!= null) {
            prefsClearCache.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                public boolean onPreferenceClick(Preference preference) {
                    clearMapCache();
                    return true;
                }

            }
            );
        }
        Preference prefsDarkTheme = findPreference(getString(R.string.prefs_dark_theme_value));
        if (prefsDarkTheme!= null) {
            prefsDarkTheme.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                public boolean onPreferenceClick(Preference preference) {
                    selectDarkTheme();
                    return true;
                }

            }
            );
        }
        Preference prefsDeleteAccount = findPreference(getString(R.string.prefs_button_delete_account));
        if (prefsDeleteAccount!= null) {
            prefsDeleteAccount.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                public boolean onPreferenceClick(Preference preference) {
                    removeAccount();
                    return true;
                }

            }
            );
        }
        // Called last so that it sees every preference field already assigned and every listener
        // attached. A field stays null when its key is missing from the XML.
        init();
    }

    @Override
    public void showWaiter() {
        // Called on the main looper thread, the parent method runs synchronously. From any other
        // thread the call is posted with an empty id and no delay, and the caller returns before
        // it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    SettingsPreferencesFragment_.super.showWaiter();
                }

            }
            , 0);
        }
    }

    @Override
    public void hideWaiter() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    SettingsPreferencesFragment_.super.hideWaiter();
                }

            }
            , 0);
        }
    }

    /**
     * The parameter is final so the posted Runnable can capture it for the deferred call.
     */
    @Override
    public void alert(final int text) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.alert(text);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    SettingsPreferencesFragment_.super.alert(text);
                }

            }
            , 0);
        }
    }

    @Override
    public void inform(final int text) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.inform(text);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    SettingsPreferencesFragment_.super.inform(text);
                }

            }
            , 0);
        }
    }

    /**
     * The posted Runnable holds the same newParams reference, so the parent sees that object as it
     * is when the task runs, not as it was when it was posted.
     */
    @Override
    public void syncUserParameters(final UserParameters newParams) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.syncUserParameters(newParams);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    SettingsPreferencesFragment_.super.syncUserParameters(newParams);
                }

            }
            , 0);
        }
    }

    @Override
    public void syncUserOptions(final UserOptions newOptions) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.syncUserOptions(newOptions);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    SettingsPreferencesFragment_.super.syncUserOptions(newOptions);
                }

            }
            , 0);
        }
    }

    @Override
    public void informFailToUpdateUser() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.informFailToUpdateUser();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    SettingsPreferencesFragment_.super.informFailToUpdateUser();
                }

            }
            , 0);
        }
    }

    @Override
    public void onRemoveAccountSuccess() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onRemoveAccountSuccess();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    SettingsPreferencesFragment_.super.onRemoveAccountSuccess();
                }

            }
            , 0);
        }
    }

    /**
     * Unlike the methods around it, this one always posts, even from the main thread. The parent's
     * updateCacheSize therefore never runs inside the caller's stack; it runs after the current
     * main-thread work.
     */
    @Override
    public void updateCacheSize() {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                SettingsPreferencesFragment_.super.updateCacheSize();
            }

        }
        , 0);
    }

    @Override
    public void updateUI() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.updateUI();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    SettingsPreferencesFragment_.super.updateUI();
                }

            }
            , 0);
        }
    }

    @Override
    public void launchGdpr() {
        // Runs the parent's launchGdpr on the background executor, so the caller returns at once
        // and the work must not touch views directly.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute() {
                try {
                    SettingsPreferencesFragment_.super.launchGdpr();
                } catch (Throwable e) {
                    // Any Throwable from the task is passed to the process-wide default handler,
                    // so a failure surfaces there instead of ending silently inside the executor
                    // task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builder typed as the parent fragment. Its argument bundle comes from the FragmentBuilder
     * base methods.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<SettingsPreferencesFragment_.FragmentBuilder_, SettingsPreferencesFragment>
    {


        @Override
        public SettingsPreferencesFragment build() {
            SettingsPreferencesFragment_ fragment_ = new SettingsPreferencesFragment_();
            // Arguments are attached before the fragment is returned, so they are in place before
            // it is added and are restored if the system recreates it.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
