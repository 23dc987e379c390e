/*
 * Developer settings screen for the data backend. It shows which server environment is stored in
 * preferences and lets the user switch it or reload report types. init runs once the preference
 * tree is bound and fills the backend summary. A click on the backend entry opens a three-choice
 * dialog; the answer is stored under "nornetor_server_environment", then the summary is refreshed,
 * the current user is unset and a toast asks for a restart. A click on the report types entry
 * shows a waiter, marks the report repository dirty and refreshes it.
 */
package fr.nornetor.views.settings;

import androidx.preference.Preference;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.repositories.RefreshableDataRepository;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.utils.AppUtils;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.common.Titlable;

import java.util.Locale;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterPreferences;
import org.androidannotations.annotations.PreferenceByKey;
import org.androidannotations.annotations.PreferenceClick;

@AndroidEntryPoint
public class SettingsDeveloperDataFragment extends Hilt_SettingsDeveloperDataFragment implements Titlable {

    @Inject protected SharedPreferencesRepository prefs;
    @Inject protected AccountRepository accountRepository;
    @Inject protected ReportRepository reportRepository;
    @Inject protected LocalReportTypeDataSource localReportTypeDataSource;

    /**
     * Bound by key when the preference resource is loaded. refreshDataServerUrl sets its summary,
     * so it has to be bound before init runs.
     */
    @PreferenceByKey(R.string.prefs_developer_server_data_value) public Preference prefsServerDataValue;

    @PreferenceByKey(R.string.prefs_developer_data_report_types_value) public Preference prefsReportTypes;

    /**
     * Runs after the preferences are bound. Run earlier, refreshDataServerUrl would call
     * setSummary on a null prefsServerDataValue.
     */
    @AfterPreferences void init() {
        refreshDataServerUrl();
        refreshDataCounts();
    }

    @PreferenceClick(R.string.prefs_developer_data_report_types_value) public void reloadReportTypes() {
        showWaiter();
        // The repository is marked dirty before refresh is called. hideWaiter runs only from the
        // listener's onDataRefreshed callback.
        reportRepository.setAsDirty();
        reportRepository.refresh(
                new RefreshableDataRepository.RefreshDataListener() {
                    @Override public void onDataRefreshed()
                    {
                        hideWaiter();
                    }
                }
        );
    }

    @PreferenceClick(R.string.prefs_developer_server_data_value) public void showServerDataUrl() {
        // Maps the stored value to a dialog index: "dev" gives 0, "staging" gives 1, and any other
        // stored value, "prod" included, gives 2. With nothing stored, AppUtils.isFirebaseRelease
        // decides: true gives 0, false gives 2.
        String currentEnv = prefs.getString("nornetor_server_environment");
        int selectedItem;
        if (currentEnv != null) {
            if (currentEnv.equals("dev")) {
                selectedItem = 0;
            } else if (currentEnv.equals("staging")) {
                selectedItem = 1;
            } else {
                selectedItem = 2;
            }
        } else {
            if (AppUtils.isFirebaseRelease(appContext)) {
                selectedItem = 0;
            } else {
                selectedItem = 2;
            }
        }
        Dialogs.select(uiContext, "Data backend", new String[]{"DEV", "STAGING", "PROD"}, selectedItem,
                (arg) -> {
                    // The index follows the labels array: 0 is DEV, 1 is STAGING, anything else is
                    // PROD. After storing, the summary is refreshed, the user is unset and a toast
                    // tells the user to restart.
                    if (arg == 0) {
                        prefs.editString("nornetor_server_environment", "dev");
                    } else if (arg == 1) {
                        prefs.editString("nornetor_server_environment", "staging");
                    } else {
                        prefs.editString("nornetor_server_environment", "prod");
                    }
                    refreshDataServerUrl();
                    accountRepository.unsetUser();
                    toastManager.show("You must restart the app to apply changes");
                });
    }

    public final void refreshDataServerUrl() {
        String prefsServerEnv = prefs.getString("nornetor_server_environment");
        // An absent or empty value is shown as PROD; a stored "staging" shows STAGING. Locale.ROOT
        // keeps the upper-casing independent of the device language.
        if (Strings.isNullOrEmpty(prefsServerEnv)) {
            prefsServerEnv = "prod";
        }
        prefsServerDataValue.setSummary(prefsServerEnv.toUpperCase(Locale.ROOT));
    }

    public final void refreshDataCounts() {
    }

    @Override public String getTitle() {
        return "Data";
    }
}
