/*
 * Concrete notifications settings screen. In onCreate it loads the settings_notifications
 * preference XML and finds three switches and one category by their string keys. It routes each
 * switch change to a handler, then calls init. A per-instance OnViewChangedNotifier is installed
 * while init_ registers this fragment; onViewCreated fires that notifier, which leads to
 * onViewChanged and baseAfterView. The UI methods run at once on the main thread and are otherwise
 * posted to it. builder() creates new instances carrying arguments.
 */
package fr.nornetor.views.settings;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.user.UserOptions;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SettingsNotificationsFragment_ extends Hilt_SettingsNotificationsFragment_
    implements HasViews, OnViewChangedListener {

    /**
     * Owned by this instance. It collects the registration made in init_ and is fired on each
     * onViewCreated.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Set in onCreateView and cleared in onDestroyView, so internalFindViewById finds nothing
     * outside the view's lifetime.
     */
    public View contentView_;

    public final Map<Class<?>, Object> beans_ = new HashMap<>();

    public SettingsNotificationsFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaces. init_ must run while this instance's
        // notifier is installed, so that the registration lands on onViewChangedNotifier_.
        // Restoring the previous notifier afterwards keeps later registrations elsewhere off this
        // fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Uses the override below. It binds the preference fields and calls init, so init runs
        // during onCreate, after super.onCreate.
        addPreferencesFromResource(fr.nornetor.R.xml.settings_notifications);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            // Before onCreateView or after onDestroyView, lookups return null instead of throwing.
            return null;
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller.
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the registered listeners, including this fragment. baseAfterView
        // therefore runs each time a view is created, after the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseAfterView();
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void addPreferencesFromResource(int preferencesResId) {
        super.addPreferencesFromResource(preferencesResId);
        // A missing key gives null; the null checks below then skip the listener. A key bound to
        // another preference type throws ClassCastException here.
        prefsAccountsEnableEmails = (SwitchPreferenceCompat) findPreference(getString(fr.nornetor.R.string.prefs_accounts_enable_emails_value));
        prefsAccountsEnableNewsletter = (SwitchPreferenceCompat) findPreference(getString(fr.nornetor.R.string.prefs_accounts_enable_newsletter_value));
        prefsEmployeeEnableNewsletter = (SwitchPreferenceCompat) findPreference(getString(fr.nornetor.R.string.prefs_employee_enable_newsletter_value));
        prefsNotificationsEntreprise = (PreferenceCategory) findPreference(getString(fr.nornetor.R.string.prefs_notifications_entreprise));
        // A local copy is null-checked, so a missing preference gets no listener and causes no
        // error.
        Preference listener_prefsAccountsEnableEmails = prefsAccountsEnableEmails;
        if (listener_prefsAccountsEnableEmails!= null) {
            listener_prefsAccountsEnableEmails.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object objNewValue) {
                    onEnableEmailsChanged(((Boolean) objNewValue), preference);
                    // The handler runs before the switch saves its value. Returning true always
                    // accepts the change, so the new state is then stored.
                    return true;
                }
            }
            );
        }
        Preference listener_prefsAccountsEnableNewsletter = prefsAccountsEnableNewsletter;
        if (listener_prefsAccountsEnableNewsletter!= null) {
            listener_prefsAccountsEnableNewsletter.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object objNewValue) {
                    onEnableNewsletterChanged(((Boolean) objNewValue), preference);
                    return true;
                }
            }
            );
        }
        Preference listener_prefsEmployeeEnableNewsletter = prefsEmployeeEnableNewsletter;
        if (listener_prefsEmployeeEnableNewsletter!= null) {
            listener_prefsEmployeeEnableNewsletter.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object objNewValue) {
                    onEnableEmployeeNewsletterChanged(((Boolean) objNewValue), preference);
                    return true;
                }
            }
            );
        }
        // Runs only after every field is bound and every listener is attached, so init can rely on
        // them.
        init();
    }

    @Override
    public void showWaiter() {
        // On the main thread the call is synchronous. From any other thread it is posted with an
        // empty id and zero delay, and the caller returns before it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    // The qualified super call goes to the parent's implementation and does not
                    // loop back into this thread-checking override.
                    SettingsNotificationsFragment_.super.showWaiter();
                }
            }, 0);
        }
    }

    @Override
    public void hideWaiter() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    SettingsNotificationsFragment_.super.hideWaiter();
                }
            }, 0);
        }
    }

    @Override
    public void alert(final int message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // message is final so the posted task can capture it. The same int is shown when the
            // task runs.
            super.alert(message);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    SettingsNotificationsFragment_.super.alert(message);
                }
            }, 0);
        }
    }

    @Override
    public void inform(final int message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.inform(message);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    SettingsNotificationsFragment_.super.inform(message);
                }
            }, 0);
        }
    }

    @Override
    public void syncUserOptions(final UserOptions userOptions) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // On the main thread the options are passed through directly, with no posting.
            super.syncUserOptions(userOptions);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    // The task holds the same UserOptions reference, so changes made to it before
                    // the task runs are visible here.
                    SettingsNotificationsFragment_.super.syncUserOptions(userOptions);
                }
            }, 0);
        }
    }

    @Override
    public void updateUI() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // Called off the main thread, the refresh happens later, so state read right after the
            // call may still be unchanged.
            super.updateUI();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                public void run() {
                    SettingsNotificationsFragment_.super.updateUI();
                }
            }, 0);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SettingsNotificationsFragment> {


        /**
         * Returns the concrete subclass behind the base type, so the annotation-driven setup above
         * applies. args comes from the builder's accumulated arguments.
         */
        public SettingsNotificationsFragment build() {
            SettingsNotificationsFragment_ fragment_ = new SettingsNotificationsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
