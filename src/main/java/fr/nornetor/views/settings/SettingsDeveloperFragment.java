/*
 * Root developer tools settings screen. It shows the last stored exception text as a summary and
 * routes clicks on its entries. Each sub-screen entry builds the matching fragment through its
 * builder and posts it on the bus inside a ShowFragmentEvent, leaving the display to whatever
 * handles that event. The exceptions entry asks for confirmation and then throws a
 * RuntimeException to test a crash.
 */
package fr.nornetor.views.settings;

import androidx.preference.Preference;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.events.ShowFragmentEvent;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterPreferences;
import org.androidannotations.annotations.PreferenceByKey;
import org.androidannotations.annotations.PreferenceClick;

@AndroidEntryPoint
public class SettingsDeveloperFragment extends Hilt_SettingsDeveloperFragment implements Titlable {


    @Inject protected SharedPreferencesRepository prefs;

    /**
     * Bound by key when the preference resource is loaded. init reads it, so it has to be bound
     * first.
     */
    @PreferenceByKey(R.string.prefs_developer_exceptions_value) public Preference prefsExceptions;

    /**
     * Runs after the preferences are bound. An absent or empty "last_exceptions" value is replaced
     * by a fixed message, so the summary is never blank.
     */
    @AfterPreferences void init() {
        String exceptionValue = prefs.getString("last_exceptions");
        if (Strings.isNullOrEmpty(exceptionValue)) {
            exceptionValue = "No exceptions logged recently";
        }
        prefsExceptions.setSummary(exceptionValue);
    }

    @PreferenceClick(R.string.prefs_developer_map_screen) public void showMapSettings() {
        // Each of these handlers creates a fresh fragment per click and posts it on the bus; this
        // class does not show it.
        bus.post(new ShowFragmentEvent(SettingsDeveloperMapFragment_.builder().build()));
    }

    @PreferenceClick(R.string.prefs_developer_itinerary_screen) public void showItinerarySettings() {
        bus.post(new ShowFragmentEvent(SettingsDeveloperItineraryFragment_.builder().build()));
    }


    @PreferenceClick(R.string.prefs_developer_usertrace_screen) public void showUserTraceSettings() {
        bus.post(new ShowFragmentEvent(SettingsDeveloperUserTraceFragment_.builder().build()));
    }

    @PreferenceClick(R.string.prefs_developer_user_and_device_screen) public void showUserAndDeviceSettings() {
        bus.post(new ShowFragmentEvent(SettingsDeveloperUserAndDeviceFragment_.builder().build()));
    }

    @PreferenceClick(R.string.prefs_developer_data_screen) public void showDataSettings() {
        bus.post(new ShowFragmentEvent(SettingsDeveloperDataFragment_.builder().build()));
    }

    @PreferenceClick(R.string.prefs_developer_exceptions_value) public void makeItCrash() {
        // The exception is thrown inside the dialog callback, so the crash happens only when the
        // dialog invokes that callback.
        Dialogs.ask(uiContext, "Exceptions", "Do you want to make the app crash ?", (callback) -> {
            throw new RuntimeException("Developer tools : test of app crash");
        });
    }


    @Override public String getTitle() {
        return "Developer tools";
    }
}
