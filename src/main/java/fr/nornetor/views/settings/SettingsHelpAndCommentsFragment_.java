/*
 * Subclass that inflates the settings_help_and_comments preference XML, fills the parent's row
 * fields and attaches click listeners, and adds lifecycle and threading handling around them.
 * onCreate installs its own OnViewChangedNotifier while inflating so this fragment registers as a
 * listener, then puts the previous notifier back. onViewCreated later fires that notifier, and
 * onViewChanged then calls baseAfterView(). addPreferencesFromResource finds each row by its
 * string key, attaches a listener that calls the matching parent action, and finally runs init().
 * sendLogs is moved to a background task and hideWaiter to the main thread, and instances are
 * created through builder().
 */
package fr.nornetor.views.settings;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import fr.nornetor.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsHelpAndCommentsFragment_
    extends SettingsHelpAndCommentsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this fragment's view-change listeners; it is the current notifier only during
     * onCreate.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view, kept from onCreateView until onDestroyView so internalFindViewById has something
     * to search.
     */
    public View contentView_;

    public SettingsHelpAndCommentsFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: this fragment's notifier must be current while init_ registers the
        // fragment, and the previous notifier is restored at the end so later registrations go
        // back to it. The preferences are inflated after super.onCreate, so rows and listeners are
        // bound before any view exists.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_help_and_comments);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view is held, that is before onCreateView or after
        // onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference releases the destroyed view hierarchy and makes later lookups
        // return null.
        contentView_ = null;
    }

    public final void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current; inside onCreate that is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after onCreateView has set contentView_, so onViewChanged and baseAfterView run
        // with the view available.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseAfterView();
    }

    @Override
    public void addPreferencesFromResource(int preferencesResId) {
        // Inflates first so findPreference can see the rows. The four row fields are cast to
        // PreferenceScreen, so a key that maps to another preference type would throw
        // ClassCastException. Each listener block below skips a row whose key is not found.
        super.addPreferencesFromResource(preferencesResId);
        prefsShowCase = ((PreferenceScreen) findPreference(getString(R.string.prefs_showcase_screen)));
        prefsFacilities = ((PreferenceScreen) findPreference(getString(R.string.prefs_facilities_screen)));
        prefsVersion = ((PreferenceScreen) findPreference(getString(R.string.prefs_version_screen)));
        prefsBetaTest = ((PreferenceScreen) findPreference(getString(R.string.prefs_betatest_screen)));
        {
            Preference preference = findPreference(getString(R.string.prefs_faq_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        // Every listener returns true to mark the click as handled.
                        showFaqSettings();
                        return true;
                    }

                });
            }
        }
        {
            Preference preference = findPreference(getString(R.string.prefs_discuss_with_us));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        displayDiscussion();
                        return true;
                    }

                });
            }
        }
        {
            Preference preference = findPreference(getString(R.string.prefs_send_us_an_email));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        sendAnEmailToNornetor();
                        return true;
                    }

                });
            }
        }
        {
            // The beta, facilities and version rows reuse the fields just filled instead of
            // looking the keys up again.
            Preference preference = prefsBetaTest;
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showBetaTest();
                        return true;
                    }

                });
            }
        }
        {
            Preference preference = findPreference(getString(R.string.prefs_bug_usertrace_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        sendUserTracesLogs();
                        return true;
                    }

                });
            }
        }
        {
            Preference preference = findPreference(getString(R.string.prefs_licences_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showLicencesSettings();
                        return true;
                    }

                });
            }
        }
        {
            Preference preference = findPreference(getString(R.string.prefs_data_attribution_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showDataAttributionsSettings();
                        return true;
                    }

                });
            }
        }
        {
            Preference preference = findPreference(getString(R.string.prefs_about_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showAboutSettings();
                        return true;
                    }

                });
            }
        }
        {
            Preference preference = findPreference(getString(R.string.prefs_cgu_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showCGU();
                        return true;
                    }

                });
            }
        }
        {
            Preference preference = findPreference(getString(R.string.prefs_privacyPolicy_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showPrivacyPolicy();
                        return true;
                    }

                });
            }
        }
        {
            Preference preference = prefsFacilities;
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showFacilities();
                        return true;
                    }

                });
            }
        }
        {
            Preference preference = findPreference(getString(R.string.prefs_changelog_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showChangelogSettings();
                        return true;
                    }

                });
            }
        }
        {
            Preference preference = prefsVersion;
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        // Each click on the version row feeds the tap counter that toggles
                        // developer mode.
                        tryToEnableDeveloperMode();
                        return true;
                    }

                });
            }
        }
        {
            Preference preference = findPreference(getString(R.string.prefs_contribute_communication_tools_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        displayCommunicationTools();
                        return true;
                    }

                });
            }
        }
        // init() must run here and not earlier, because prefsVersion is only set above and init()
        // calls setTitle on it.
        init();
    }

    @Override
    public void hideWaiter() {
        // On the main thread the parent is called directly. From any other thread the call is
        // posted to the UI thread with no delay, so the waiter is hidden only on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SettingsHelpAndCommentsFragment_.super.hideWaiter();
                }

            }, 0);
        }
    }

    @Override
    public void sendLogs() {
        // Moves report building and upload off the calling thread, so the send button of the
        // confirmation dialog does not block the UI while the report is built.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SettingsHelpAndCommentsFragment_.super.sendLogs();
                } catch (Throwable e) {
                    // A Throwable from the parent sendLogs goes to the default uncaught exception
                    // handler rather than being lost inside the background task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SettingsHelpAndCommentsFragment>
    {


        @Override
        public SettingsHelpAndCommentsFragment build() {
            // Creates the subclass, so the fragment returned gets the XML, listeners and threading
            // above; the arguments collected by the builder become its arguments.
            SettingsHelpAndCommentsFragment_ fragment_ = new SettingsHelpAndCommentsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
