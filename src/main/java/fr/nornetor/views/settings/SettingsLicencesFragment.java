/*
 * Licence preference screen with two clickable entries. One opens an email to the contact address
 * for reporting a missing licence. The other launches the open-source licence list activity under
 * the screen title, which also serves as this fragment's Titlable title.
 */
package fr.nornetor.views.settings;

import android.content.Intent;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.utils.Emails;
import fr.nornetor.views.common.Titlable;

import org.androidannotations.annotations.PreferenceClick;

@AndroidEntryPoint
public class SettingsLicencesFragment extends Hilt_SettingsLicencesFragment implements Titlable {

    @Override
    public String getTitle() {
        return getString(R.string.support_licence_list_title);
    }

    @PreferenceClick(R.string.prefs_licences_screen)
    public void missingLicence() {
        // The message is composed from the UI context, and only the recipient comes from app
        // resources; the last two arguments are left null.
        Emails.send(uiContext, appContext.getString(R.string.email_contact), null, null);
    }

    @PreferenceClick(R.string.prefs_licences_more)
    public void showLicencesSettings() {
        // The title is set on the licence activity before launching it, so the opened list shows
        // the same heading as this screen.
        OssLicensesMenuActivity.setActivityTitle(appContext.getString(R.string.support_licence_list_title));
        startActivity(new Intent(getActivity(), OssLicensesMenuActivity.class));
    }
}
