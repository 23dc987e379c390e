/*
 * Lets a developer choose which itinerary backend the app uses and shows the current choice as a
 * preference summary. The chosen URL is stored under one preference key; refreshItineraryServerUrl
 * reads it back and turns it into a label. showServerCalculatorUrl opens a picker, writes the
 * picked URL, refreshes the label and tells the user to restart the app.
 */
package fr.nornetor.views.settings;

import androidx.preference.Preference;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.utils.AppUtils;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.common.Titlable;

import javax.inject.Inject;

@AndroidEntryPoint
public class SettingsDeveloperItineraryFragment extends Hilt_SettingsDeveloperItineraryFragment implements Titlable {
    /**
     * This key is shared by the reader and the writers below, so renaming it orphans any URL
     * already stored.
     */
    private static final String PREF_ITINERARY_SERVER = "nornetor_server_itinerary";

    @Inject
    protected SharedPreferencesRepository prefs;

    /**
     * Must be assigned before init or any refresh runs, because refreshItineraryServerUrl calls
     * setSummary on it.
     */
    public Preference prefsServerCalculatorValue;

    void init() {
        refreshItineraryServerUrl();
    }

    public final void refreshItineraryServerUrl() {
        String serverUrl = prefs.getString(PREF_ITINERARY_SERVER);
        // The label comes from substring checks, in order: a null or empty value gives PROD, then
        // "dev" gives DEV, then "staging" gives STAGING, and anything else gives PROD. For
        // example, the staging URL written below contains "staging" but not "dev", so it is
        // labelled STAGING.
        String label = (Strings.isNullOrEmpty(serverUrl) ? "PROD" : serverUrl.contains("dev") ? "DEV" : serverUrl.contains("staging") ? "STAGING" : "PROD");
        prefsServerCalculatorValue.setSummary(label);
    }

    public void showServerCalculatorUrl() {
        String server = prefs.getString(PREF_ITINERARY_SERVER);
        int preselected;
        // With no stored server, Firebase release builds preselect DEV, others PROD
        if (server == null) preselected = AppUtils.isFirebaseRelease(appContext) ? 0 : 2;
        else if (server.contains("dev")) preselected = 0;
        else if (server.contains("staging")) preselected = 1;
        else preselected = 2;
        // The indices 0, 1 and 2 here must match both the preselection above and the branches in
        // the callback below.
        String[] servers = new String[]{"DEV", "STAGING", "PROD"};
        Dialogs.select(uiContext, "Itinerary backend", servers, preselected, item -> {
            if (item == 0) {
                prefs.editString(PREF_ITINERARY_SERVER, "https://backend-dev.itinerary.example/");
            } else if (item == 1) {
                prefs.editString(PREF_ITINERARY_SERVER, "https://backend-staging.itinerary.example/");
            } else {
                prefs.editString(PREF_ITINERARY_SERVER, "https://backend.itinerary.example/");
            }
            // The summary is refreshed at once, but the new server only takes effect after a
            // restart, as the toast says.
            refreshItineraryServerUrl();
            toastManager.show("You must restart the app to apply changes");
        });
    }


    @Override
    public String getTitle() {
        return "Itinerary";
    }
}
