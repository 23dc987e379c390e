/*
 * Extends the profile settings fragment to wire it into the fragment lifecycle, keeping a single
 * view reference and a per-instance view-change notifier. onCreate makes that notifier current,
 * enables the options menu and registers the fragment on it, then loads the profile preference
 * XML. The overridden addPreferencesFromResource binds each preference field by key, attaches
 * change and click listeners that forward to the superclass handlers, and finally calls init().
 * Once the view exists, the notifier triggers baseAfterView. UI-facing callbacks are routed onto
 * the main thread, and launchGdpr runs on a background executor; builder() creates instances that
 * pass arguments through.
 */
package fr.nornetor.views.settings;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import fr.nornetor.R;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.UserParameters;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The listener wiring and thread dispatch live only in this subclass, so screens should obtain
 * instances through builder() rather than constructing the superclass directly.
 */
public final class SettingsUserProfileFragment_
    extends SettingsUserProfileFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the superclass; it is set in onCreateView, cleared in onDestroyView,
     * and null outside that window.
     */
    public View contentView_;
    /**
     * Each fragment owns its notifier, and only this fragment registers on it during onCreate.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier the current one and returns the previous
        // one, so the registration done in init_ lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Preferences are added after super.onCreate so the preference manager is ready; the
        // override below then binds fields and listeners.
        addPreferencesFromResource(R.xml.settings_user_profile);
        // Restoring the previous notifier keeps later fragments from registering on this one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created or after it is destroyed, so callers must handle
        // a missing view.
        return(contentView_ == null)?null:contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference keeps the destroyed view hierarchy from being retained and makes
        // lookups return null.
        contentView_ = null;
    }

    public final void init_(Bundle savedInstanceState) {
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification runs after super so the view exists when baseAfterView is reached
        // through onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SettingsUserProfileFragment_.FragmentBuilder_ builder() {
        return new SettingsUserProfileFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The account menu items are inflated before the superclass adds its own entries.
        inflater.inflate(R.menu.menu_account, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Matched items return true as handled; any other id goes to the superclass.
        if (itemId == R.id.itmLogOut) {
            logOut();
            return true;
        }
        if (itemId == R.id.itmRemoveAccount) {
            removeAccount();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once for each view creation, so baseAfterView can repeat if the view is recreated.
        this.baseAfterView();
    }

    @Override
    public void addPreferencesFromResource(int preferencesResId) {
        super.addPreferencesFromResource(preferencesResId);
        // Each field is found by its key string resource; a key missing from the XML leaves the
        // field null and skips its listener below.
        prefsAccountsUsername = ((Preference) findPreference(getString(R.string.prefs_accounts_username_value)));
        prefsAccountsAverageSpeed = ((Preference) findPreference(getString(R.string.prefs_accounts_average_speed_value)));
        prefsAccountsProfile = ((Preference) findPreference(getString(R.string.prefs_accounts_profile_value)));
        prefsAccountsBikeType = ((Preference) findPreference(getString(R.string.prefs_accounts_bike_type_value)));
        // The double cast throws ClassCastException if this key is declared as anything other than
        // a SwitchPreferenceCompat.
        prefsAccountsElectric = ((SwitchPreferenceCompat)(Preference) findPreference(getString(R.string.prefs_accounts_electric_value)));
        prefsAccountsEmail = ((Preference) findPreference(getString(R.string.prefs_accounts_email_value)));
        prefsAccountsEnableEmails = ((SwitchPreferenceCompat)(Preference) findPreference(getString(R.string.prefs_accounts_enable_emails_value)));
        prefsAccountsEnableNewsletter = ((SwitchPreferenceCompat)(Preference) findPreference(getString(R.string.prefs_accounts_enable_newsletter_value)));
        prefsClearCache = ((Preference) findPreference(getString(R.string.prefs_map_clear_cache_value)));
        if (prefsAccountsElectric!= null) {
            prefsAccountsElectric.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {


                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // A switch supplies a Boolean value; returning true lets the switch keep the
                    // new state after the handler runs.
                    onElectricChanged(((Boolean) newValue), preference);
                    return true;
                }

            }
            );
        }
        if (prefsAccountsEnableEmails!= null) {
            prefsAccountsEnableEmails.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {


                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    onEnableEmailsChanged(((Boolean) newValue), preference);
                    return true;
                }

            }
            );
        }
        if (prefsAccountsEnableNewsletter!= null) {
            prefsAccountsEnableNewsletter.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {


                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    onEnableNewsletterChanged(((Boolean) newValue), preference);
                    return true;
                }

            }
            );
        }
        if (prefsAccountsUsername!= null) {
            prefsAccountsUsername.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Returning true marks the click as handled; no value is stored on the
                    // preference here.
                    onUserNameChanged();
                    return true;
                }

            }
            );
        }
        if (prefsAccountsAverageSpeed!= null) {
            prefsAccountsAverageSpeed.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                @Override
                public boolean onPreferenceClick(Preference preference) {
                    onAverageSpeedChanged();
                    return true;
                }

            }
            );
        }
        if (prefsAccountsBikeType!= null) {
            prefsAccountsBikeType.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                @Override
                public boolean onPreferenceClick(Preference preference) {
                    onBikeTypeChanged();
                    return true;
                }

            }
            );
        }
        if (prefsAccountsProfile!= null) {
            prefsAccountsProfile.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                @Override
                public boolean onPreferenceClick(Preference preference) {
                    onBikeProfileChanged();
                    return true;
                }

            }
            );
        }
        {
            // This preference has no field, so it is looked up locally and only gets a click
            // listener.
            Preference gdprPreference = ((Preference) findPreference(getString(R.string.prefs_accounts_gdpr_download_my_data_value)));
            if (gdprPreference!= null) {
                gdprPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showGdprPopup();
                        return true;
                    }

                }
                );
            }
        }
        if (prefsClearCache!= null) {
            prefsClearCache.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                @Override
                public boolean onPreferenceClick(Preference preference) {
                    clearMapCache();
                    return true;
                }

            }
            );
        }
        // init runs only after every field and listener is set, and still within onCreate, before
        // any view exists.
        init();
    }

    @Override
    public void showWaiter() {
        // On the main thread the superclass method runs inline; otherwise it is queued and the
        // caller returns before it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaiter();
        } else {
            // Queued on the main thread with no delay and an empty id, so it is not grouped with
            // other tasks.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SettingsUserProfileFragment_.super.showWaiter();
                }

            }
            , 0L);
        }
    }

    @Override
    public void hideWaiter() {
        // Same main-thread dispatch as showWaiter, so a background caller cannot assume the waiter
        // is hidden yet.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SettingsUserProfileFragment_.super.hideWaiter();
                }

            }
            , 0L);
        }
    }

    @Override
    public void alert(final int message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // The message resource id is captured as final so the queued runnable can use it
            // later.
            super.alert(message);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SettingsUserProfileFragment_.super.alert(message);
                }

            }
            , 0L);
        }
    }

    @Override
    public void inform(final int message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.inform(message);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SettingsUserProfileFragment_.super.inform(message);
                }

            }
            , 0L);
        }
    }

    @Override
    public void syncUserParameters(final UserParameters newParameters) {
        // Off the main thread the parameters are applied later, so the caller must not reuse or
        // change newParameters expecting the UI to match on return.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.syncUserParameters(newParameters);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SettingsUserProfileFragment_.super.syncUserParameters(newParameters);
                }

            }
            , 0L);
        }
    }

    @Override
    public void syncUserOptions(final UserOptions newOptions) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.syncUserOptions(newOptions);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SettingsUserProfileFragment_.super.syncUserOptions(newOptions);
                }

            }
            , 0L);
        }
    }

    @Override
    public void onLogoutSuccess() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // Logout completion may come from a background thread, so the UI work is moved to the
            // main thread.
            super.onLogoutSuccess();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SettingsUserProfileFragment_.super.onLogoutSuccess();
                }

            }
            , 0L);
        }
    }

    @Override
    public void onRemoveAccountSuccess() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onRemoveAccountSuccess();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SettingsUserProfileFragment_.super.onRemoveAccountSuccess();
                }

            }
            , 0L);
        }
    }

    @Override
    public void informFailToUpdateUser() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.informFailToUpdateUser();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SettingsUserProfileFragment_.super.informFailToUpdateUser();
                }

            }
            , 0L);
        }
    }

    @Override
    public void updateCacheSize() {
        // Unlike the other methods it always queues, even on the main thread, so the size update
        // runs after the current main-thread work finishes.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SettingsUserProfileFragment_.super.updateCacheSize();
            }

        }
        , 0L);
    }

    @Override
    public void updateUI() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.updateUI();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SettingsUserProfileFragment_.super.updateUI();
                }

            }
            , 0L);
        }
    }

    @Override
    public void launchGdpr() {
        // Runs on the background executor and returns at once; any result must reach the UI
        // through the main-thread methods above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SettingsUserProfileFragment_.super.launchGdpr();
                } catch (Throwable e) {
                    // Throwables are handed to the default uncaught-exception handler so the
                    // executor does not swallow them.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SettingsUserProfileFragment_.FragmentBuilder_, SettingsUserProfileFragment>
    {


        @Override
        public SettingsUserProfileFragment build() {
            // Builds this subclass so the wiring applies, attaching the arguments collected by the
            // builder.
            SettingsUserProfileFragment_ fragment_ = new SettingsUserProfileFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
