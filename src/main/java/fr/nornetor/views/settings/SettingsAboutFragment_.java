/*
 * Concrete About settings fragment. It inflates the settings_about preference resource, looks up
 * each preference by key and routes its clicks to the parent's handlers. It also keeps the root
 * view for view lookups and relays view creation to onViewChanged. onCreate registers the fragment
 * on its own view-change notifier, onViewCreated fires that notifier, and onViewChanged calls
 * baseAfterView. builder() creates instances with arguments, and hideWaiter is forced onto the
 * main thread.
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
public final class SettingsAboutFragment_
        extends Hilt_SettingsAboutFragment_
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; init_ registers this fragment on it, and onViewCreated fires it once
     * the view exists.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public View contentView_;
    public final Map<Class<?>, Object> beans_ = new HashMap();

    public static SettingsAboutFragment_.FragmentBuilder_ builder() {
        return new SettingsAboutFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration inside init_ goes to whichever notifier is current. This one is
        // swapped in first and the previous one restored afterwards, so registration lands on
        // onViewChangedNotifier_ rather than on another fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; the override below binds the click listeners and sets the
        // version title, so the preferences are ready before any view is created.
        addPreferencesFromResource(R.xml.settings_about);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since contentView_ is only set
        // between those two calls.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that view lookups return null until a new view is created.
        contentView_ = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void addPreferencesFromResource(int resId) {
        super.addPreferencesFromResource(resId);
        // Each key comes from a string resource. A preference missing from the inflated XML yields
        // null and simply gets no listener. Every listener returns true, marking the click as
        // handled.
        prefsVersion = findPreference(getString(R.string.prefs_version_screen));
        Preference preference_data_attribution = findPreference(getString(R.string.prefs_data_attribution_screen));
        if (preference_data_attribution!= null) {
            preference_data_attribution.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    SettingsAboutFragment_.this.showDataAttributionsSettings();
                    return true;
                }
            }
            );
        }
        Preference preference_about = findPreference(getString(R.string.prefs_about_screen));
        if (preference_about!= null) {
            preference_about.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    SettingsAboutFragment_.this.showAboutSettings();
                    return true;
                }
            }
            );
        }
        Preference preference_privacypolicy = findPreference(getString(R.string.prefs_privacyPolicy_screen));
        if (preference_privacypolicy!= null) {
            preference_privacypolicy.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    SettingsAboutFragment_.this.showPrivacyPolicy();
                    return true;
                }
            }
            );
        }
        if (prefsVersion!= null) {
            // Clicks on the version entry drive the developer-mode tap counter in the parent.
            prefsVersion.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    SettingsAboutFragment_.this.tryToEnableDeveloperMode();
                    return true;
                }
            }
            );
        }
        Preference preference_cgu = findPreference(getString(R.string.prefs_cgu_screen));
        if (preference_cgu!= null) {
            preference_cgu.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    SettingsAboutFragment_.this.showCGU();
                    return true;
                }
            }
            );
        }
        Preference preference_blog = findPreference(getString(R.string.prefs_blog_screen));
        if (preference_blog!= null) {
            preference_blog.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    SettingsAboutFragment_.this.showBlog();
                    return true;
                }
            }
            );
        }
        // Sets the version title right after prefsVersion is found, ahead of the first onResume.
        init();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fires from onViewCreated through the notifier this fragment registered on during
        // onCreate.
        baseAfterView();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<SettingsAboutFragment_.FragmentBuilder_, SettingsAboutFragment> {
        @Override
        public SettingsAboutFragment build() {
            // Returned as the parent type; the arguments accumulated by the builder become the
            // fragment's arguments.
            SettingsAboutFragment_ fragment_ = new SettingsAboutFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    public void hideWaiter() {
        // On the main thread the base hideWaiter runs at once. From any other thread it is posted
        // to the UI thread with an empty id and no delay, so callbacks on background threads can
        // call it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SettingsAboutFragment_.super.hideWaiter();
                }
            }, 0L);
        }
    }

}
