/*
 * Subclass that is actually instantiated for the map developer screen. During onCreate it loads
 * the tile-server preference XML, binds the two preference fields by key, and routes their clicks
 * to selectTileServerUrl and useCustomTileServer. It then calls init() so the summaries are
 * filled. A view-change notifier calls baseAfterView once the view exists, and FragmentBuilder_ is
 * the way to create instances.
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
public final class SettingsDeveloperMapFragment_
        extends Hilt_SettingsDeveloperMapFragment_
        implements HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView, kept for internalFindViewById; it is null outside the view
     * lifecycle.
     */
    public View contentView_;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final Map<Class<?> , Object > beans_ = new HashMap<> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed only while init_ registers this listener, then
        // the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so preference binding and init() happen during creation,
        // before any view exists.
        addPreferencesFromResource(R.xml.settings_developer_tileserver);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView.
     */
    @Override
    public <T extends View > T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return(T) view.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference stops later lookups from reaching a destroyed view.
        contentView_ = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, and through it baseAfterView, once per created view.
        onViewChangedNotifier_ .notifyViewChanged(this);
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
        super.addPreferencesFromResource(preferencesResId);
        // Keys are resolved from string resources, so they must match the keys in the loaded XML.
        // A missing key leaves its field null and no listener is attached.
        this.prefsTileServerValue = findPreference(getString(R.string.prefs_developer_tileserver_value));
        this.prefsTileServerCustom = findPreference(getString(R.string.prefs_developer_tileserver_custom));
        if (prefsTileServerValue == null) {
        } else {
            prefsTileServerValue.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    selectTileServerUrl();
                    // Returning true marks the click as handled.
                    return true;
                }

            }
            );
        }
        if (prefsTileServerCustom == null) {
        } else {
            prefsTileServerCustom.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    useCustomTileServer();
                    return true;
                }

            }
            );
        }
        // Runs only after both fields are set, because refreshTileServerUrl calls setSummary on
        // them.
        init();
    }

    @Override
    public void hideWaiter() {
        // Off the main thread, the base call is posted to the UI thread with no delay instead of
        // running inline.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    SettingsDeveloperMapFragment_ .super.hideWaiter();
                }

            }
            , 0);
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SettingsDeveloperMapFragment>
    {


        /**
         * Returns the subclass with the builder's arguments, typed as the base fragment.
         */
        @Override
        public SettingsDeveloperMapFragment build() {
            SettingsDeveloperMapFragment_ fragment_ = new SettingsDeveloperMapFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
