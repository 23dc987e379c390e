/*
 * Subclass of SettingsDeveloperDataFragment that loads the settings_developer_data preference XML.
 * Its addPreferencesFromResource override binds the two keyed preferences, routes their clicks to
 * reloadReportTypes and showServerDataUrl, and then calls init. During onCreate this instance's
 * view-changed notifier is the current one, so the listener registered in init_ attaches to it.
 * onViewCreated later fires that notifier, which runs baseAfterView. showWaiter and hideWaiter
 * move to the main thread when called from another thread, so callers such as the refresh listener
 * can call them from any thread. Instances come from builder(), which passes the argument bundle
 * on.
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
public final class SettingsDeveloperDataFragment_
    extends Hilt_SettingsDeveloperDataFragment_
    implements HasViews, OnViewChangedListener
{

    /**
     * Local to this fragment. It is made current during onCreate so the registration in init_
     * attaches to it, and it is fired from onViewCreated.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the root view from onCreateView. It is null before that and after onDestroyView, and
     * internalFindViewById returns null while it is null.
     */
    public View contentView_;
    public final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before. It is restored after
        // loading, so the swap lasts only for this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Loading after super.onCreate runs the override below, which binds the fields and ends by
        // calling init.
        addPreferencesFromResource(R.xml.settings_developer_data);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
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
        // Cleared so the destroyed view is no longer held and lookups return null until a new view
        // is created.
        contentView_ = null;
    }

    public final void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the base class has handled the new view. This reaches onViewChanged and
        // baseAfterView.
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
        // Fields are bound and listeners attached only after the resource is inflated. A key
        // missing from the XML leaves its field null and attaches no listener for it.
        super.addPreferencesFromResource(preferencesResId);
        prefsServerDataValue = findPreference(getString(fr.nornetor.R.string.prefs_developer_server_data_value));
        prefsReportTypes = findPreference(getString(fr.nornetor.R.string.prefs_developer_data_report_types_value));
        {
            Preference preference = findPreference(getString(fr.nornetor.R.string.prefs_developer_data_report_types_value));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        reloadReportTypes();
                        // Returning true marks the click as handled.
                        return true ;
                    }

                }
                );
            }
        }
        {
            Preference preference = findPreference(getString(fr.nornetor.R.string.prefs_developer_server_data_value));
            if (preference!= null) {
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showServerDataUrl();
                        return true ;
                    }

                }
                );
            }
        }
        // init runs last, once both preferences are bound.
        init();
    }

    @Override
    public void showWaiter() {
        // On the main thread the base method runs at once. Otherwise it is posted through
        // UiThreadExecutor with an empty id and a zero delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    // The qualified super call reaches the base implementation; calling
                    // showWaiter() here would re-enter this override.
                    SettingsDeveloperDataFragment_.super.showWaiter();
                }
            }
            , 0L);
        }
    }

    @Override
    public void hideWaiter() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SettingsDeveloperDataFragment_.super.hideWaiter();
                }
            }
            , 0L);
        }
    }

    @SuppressWarnings("unchecked")
    public static class FragmentBuilder_
        extends FragmentBuilder< FragmentBuilder_, SettingsDeveloperDataFragment >
    {


        @Override
        public SettingsDeveloperDataFragment build() {
            SettingsDeveloperDataFragment_ fragment_ = new SettingsDeveloperDataFragment_();
            // args is the bundle collected by the FragmentBuilder base, and it becomes the new
            // fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
