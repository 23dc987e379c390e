/*
 * Adds view lookup, preference click wiring and thread switching to the help settings fragment as
 * an AndroidAnnotations subclass. During onCreate it installs its own OnViewChangedNotifier,
 * registers itself on it, inflates the settings_help preferences and restores the previous
 * notifier. Once a view exists, onViewCreated fires that notifier, which calls back onViewChanged
 * and so baseAfterView. Four preferences get click listeners that route to parent methods.
 * hideWaiter and sendLogs wrap the parent's versions to run on the main thread and on a background
 * executor respectively.
 */
package fr.nornetor.views.settings;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SettingsHelpFragment_ extends fr.nornetor.views.settings.Hilt_SettingsHelpFragment_ implements HasViews, OnViewChangedListener {

    public View contentView_;


    /**
     * init_ registers this fragment on this notifier, and onViewCreated fires it each time a view
     * is created.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();



    public final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, since registerOnViewChangedListener adds to whichever
        // notifier is current. Restoring the previous notifier at the end keeps later
        // registrations off this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Inflation waits until super.onCreate has finished the parent's setup. It goes through
        // the override below, so the click listeners are attached here.
        addPreferencesFromResource(fr.nornetor.R.xml.settings_help);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, that is before onCreateView or after onDestroyView.
        // The cast is unchecked, so asking for the wrong view type fails at the caller's
        // assignment, not here.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the parent's view so internalFindViewById can search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference once the view is destroyed stops lookups from reaching a dead
        // view, and this fragment no longer holds it.
        contentView_ = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after super, so the parent's view setup is done before onViewChanged runs
        // baseAfterView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        baseAfterView();
    }

    /**
     * Each block looks up one preference by the key stored in a string resource and, when it
     * exists, routes its clicks to a parent method. A preference absent from the inflated XML is
     * skipped without error. Returning true reports the click as handled.
     */
    public void addPreferencesFromResource(final int xmlPreferenceId) {
        super.addPreferencesFromResource(xmlPreferenceId);
        {
            final Preference preference = findPreference(getString(fr.nornetor.R.string.prefs_faq_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        SettingsHelpFragment_.this.showFaqSettings();
                        return true;
                    }

                }
                );
            }
        }
        {
            final Preference preference = findPreference(getString(fr.nornetor.R.string.prefs_discuss_with_us));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        SettingsHelpFragment_.this.displayDiscussion();
                        return true;
                    }

                }
                );
            }
        }
        {
            final Preference preference = findPreference(getString(fr.nornetor.R.string.prefs_betatest_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        SettingsHelpFragment_.this.showBetaTest();
                        return true;
                    }

                }
                );
            }
        }
        {
            final Preference preference = findPreference(getString(fr.nornetor.R.string.prefs_bug_usertrace_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        SettingsHelpFragment_.this.sendUserTracesLogs();
                        return true;
                    }

                }
                );
            }
        }
    }

    public void hideWaiter() {
        // Runs the parent's hideWaiter directly on the main thread and otherwise posts it there
        // with no delay. Callers on any thread therefore get the UI work done on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SettingsHelpFragment_.super.hideWaiter();
                }
            }, 0L);
        }
    }

    public void sendLogs() {
        // The parent's sendLogs runs on a background thread while this method returns at once, so
        // callers cannot assume the logs are sent when it returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SettingsHelpFragment_.super.sendLogs();
                } catch (Throwable e) {
                    // A failure inside the task goes to the default uncaught exception handler,
                    // the same path an uncaught error on an ordinary thread would take.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds the fragment as this subclass but exposes it as SettingsHelpFragment, so callers get
     * the subclass's wiring without naming it. Arguments collected in the builder are attached
     * before the fragment is returned.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SettingsHelpFragment> {


        @Override
        public SettingsHelpFragment build() {
            SettingsHelpFragment_ fragment_ = new SettingsHelpFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
