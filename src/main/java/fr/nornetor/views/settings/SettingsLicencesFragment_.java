/*
 * Concrete licence fragment that wires the preference screen and its view lifecycle. onCreate
 * installs its own view-change notifier, registers itself through init_, runs the parent creation,
 * loads the licence XML, then restores the previous notifier. Loading the XML attaches click
 * listeners that route to missingLicence and showLicencesSettings. Once the view exists, the
 * notifier calls onViewChanged, which runs baseAfterView. The created view is kept for id lookups
 * and dropped on destroy, hideWaiter is moved onto the main thread, and the nested builder creates
 * instances carrying arguments.
 */
package fr.nornetor.views.settings;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.XmlRes;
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

@AndroidEntryPoint()
public final class SettingsLicencesFragment_
    extends Hilt_SettingsLicencesFragment_
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; listeners registered while it is the current notifier are collected
     * here and fired from onViewCreated.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    public View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped before init_ so that the registration there lands in this
        // fragment's notifier. The previous one is restored at the end, so an enclosing creation
        // keeps its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The preferences are loaded after super.onCreate; the override below attaches the click
        // listeners as part of this call.
        addPreferencesFromResource(R.xml.settings_licence_attributions);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so lookups outside the view's
        // lifetime never reach a stale hierarchy.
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
        // The cleared reference makes later lookups return null instead of searching a destroyed
        // view.
        contentView_ = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after the parent has finished its view setup, so
        // baseAfterView sees a fully built view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SettingsLicencesFragment_ .FragmentBuilder_ builder() {
        return new SettingsLicencesFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseAfterView();
    }

    @Override
    public void addPreferencesFromResource(@XmlRes int preferencesResId) {
        super.addPreferencesFromResource(preferencesResId);
        // Preferences are looked up by their key string resource. If the XML lacks a key, that
        // listener is simply not attached.
        Preference prefsLicenceScreen = findPreference(getString(R.string.prefs_licences_screen));
        if (prefsLicenceScreen!= null) {
            prefsLicenceScreen.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                @Override
                public boolean onPreferenceClick(Preference preference) {
                    missingLicence();
                    // Returning true marks the click as handled, so no default preference action
                    // follows.
                    return true;
                }

            }
            );
        }
        Preference prefsLicenceMore = findPreference(getString(R.string.prefs_licences_more));
        if (prefsLicenceMore!= null) {
            prefsLicenceMore.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showLicencesSettings();
                    return true;
                }

            }
            );
        }
    }

    @Override
    public void hideWaiter() {
        // On the main thread, hideWaiter runs immediately. From any other thread, it is posted to
        // the UI thread with zero delay, so it runs later and the caller does not wait for it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    // The qualified super call reaches the parent implementation, not this
                    // override, which would only re-check the thread.
                    SettingsLicencesFragment_ .super.hideWaiter();
                }

            }
            , 0);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SettingsLicencesFragment_ .FragmentBuilder_, SettingsLicencesFragment>
    {


        /**
         * Always instantiates the concrete subclass and attaches the arguments gathered by the
         * builder, while exposing the result as the base type.
         */
        @Override
        public SettingsLicencesFragment build() {
            SettingsLicencesFragment_ fragment_ = new SettingsLicencesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
