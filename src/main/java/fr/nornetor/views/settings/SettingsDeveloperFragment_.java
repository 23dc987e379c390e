/*
 * Subclass of SettingsDeveloperFragment that loads the settings_developer preference XML. Its
 * addPreferencesFromResource override binds the exceptions preference and attaches click listeners
 * for the five sub-screen entries and the exceptions entry, then calls init. While the preferences
 * load, this instance's view-changed notifier is the current one, so the listener registered in
 * init_ attaches to it. onViewCreated fires it later to run baseAfterView. hideWaiter moves to the
 * main thread when called from another thread. Fragments are created through builder(), which
 * copies the builder's argument bundle.
 */
package fr.nornetor.views.settings;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SettingsDeveloperFragment_
        extends Hilt_SettingsDeveloperFragment_
        implements HasViews, OnViewChangedListener
{

    /**
     * Local to this fragment. It is made current only during onCreate and fired from
     * onViewCreated.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the root view between onCreateView and onDestroyView; outside that window it is null.
     */
    public View contentView_;
    public final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previously current notifier so it can be restored once loading is done; the
        // swap covers only this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate. It goes through the override below, which binds the fields,
        // attaches the listeners and ends with init.
        addPreferencesFromResource(R.xml.settings_developer);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before the view exists or after it is destroyed, every lookup returns null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not kept and lookups return null until the next
        // onCreateView.
        contentView_ = null;
    }

    public final void init_(Bundle savedInstanceState) {
        // Attaches to the notifier current at this moment, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired only after the base class has handled the view, so baseAfterView sees a created
        // view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once per notifyViewChanged from onViewCreated, which means again each time the view
        // is recreated.
        baseAfterView();
    }

    @Override
    public void addPreferencesFromResource(int preferencesResId) {
        // Inflate first: findPreference can only find keys that are already in the tree. A key
        // missing from the XML leaves prefsExceptions null and attaches no listener for that
        // entry.
        super.addPreferencesFromResource(preferencesResId);
        prefsExceptions = findPreference(getString(fr.nornetor.R.string.prefs_developer_exceptions_value));
        {
            // Each block looks up one key and attaches a listener that calls the matching handler
            // on the parent and returns true to mark the click handled.
            Preference preference = findPreference(getString(fr.nornetor.R.string.prefs_developer_data_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showDataSettings();
                        return true ;
                    }

                }
                );
            }
        }
        {
            Preference preference = findPreference(getString(fr.nornetor.R.string.prefs_developer_itinerary_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showItinerarySettings();
                        return true ;
                    }

                }
                );
            }
        }
        {
            Preference preference = findPreference(getString(fr.nornetor.R.string.prefs_developer_map_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showMapSettings();
                        return true ;
                    }

                }
                );
            }
        }
        {
            Preference preference = findPreference(getString(fr.nornetor.R.string.prefs_developer_usertrace_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showUserTraceSettings();
                        return true ;
                    }

                }
                );
            }
        }
        {
            Preference preference = findPreference(getString(fr.nornetor.R.string.prefs_developer_user_and_device_screen));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showUserAndDeviceSettings();
                        return true ;
                    }

                }
                );
            }
        }
        {
            // The exceptions entry is both bound to prefsExceptions and wired to makeItCrash, so
            // the same preference shows the summary and triggers the crash dialog.
            Preference preference = findPreference(getString(fr.nornetor.R.string.prefs_developer_exceptions_value));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        makeItCrash();
                        return true ;
                    }

                }
                );
            }
        }
        // Called last, after prefsExceptions is bound, because init sets its summary.
        init();
    }

    @Override
    public void hideWaiter() {
        // On the main thread the base method runs at once. Otherwise it is posted through
        // UiThreadExecutor with an empty id and a zero delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    // The qualified super call reaches the base implementation; calling
                    // hideWaiter() here would loop back into this override.
                    SettingsDeveloperFragment_.super.hideWaiter();
                }
            }
                    , 0L);
        }
    }

    @SuppressWarnings("unchecked")
    public static class FragmentBuilder_
            extends FragmentBuilder< FragmentBuilder_, SettingsDeveloperFragment>
    {


        @Override
        public SettingsDeveloperFragment build() {
            SettingsDeveloperFragment_ fragment_ = new SettingsDeveloperFragment_();
            // args is the bundle collected by the FragmentBuilder base, and it is set as the new
            // fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
