/*
 * Developer settings screen for picking the map tile server. selectTileServerUrl stores either a
 * preset URL or the marker "custom" under "tileserver_url". useCustomTileServer keeps a free-form
 * URL under the separate key "tileserver_url_custom". Both paths end in refreshTileServerUrl,
 * which turns the stored values back into the summaries of the two bound preferences. Those
 * preference fields must be bound before init() runs, since the refresh dereferences them.
 */
package fr.nornetor.views.settings;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.map.NornetorNavigationMapView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.PreferenceByKey;
import org.androidannotations.annotations.PreferenceClick;

@EFragment
@AndroidEntryPoint
public class SettingsDeveloperMapFragment extends Hilt_SettingsDeveloperMapFragment implements Titlable {
    @Inject
    protected NornetorNavigationMapView mapView;
    @Inject
    protected SharedPreferencesRepository prefs;

    /**
     * Its summary shows DEV, PROD or CUSTOM, derived from the stored "tileserver_url".
     */
    @PreferenceByKey(R.string.prefs_developer_tileserver_value)
    public Preference prefsTileServerValue;
    /**
     * Its summary mirrors the stored custom URL once one has been entered.
     */
    @PreferenceByKey(R.string.prefs_developer_tileserver_custom)
    public Preference prefsTileServerCustom;

    /**
     * Only refreshes the summaries; it has no side effects, so calling it again is harmless.
     */
    void init() {
        refreshTileServerUrl();
    }

    @Override
    public String getTitle() {
        return "Map";
    }

    /**
     * Dialog indices map to the stored value as 0 → dev URL, 1 → production URL, 2 → the literal
     * "custom". The pre-checked index is inferred back from the stored value, so the two mappings
     * must stay in step.
     */
    @PreferenceClick(R.string.prefs_developer_tileserver_value)
    public void selectTileServerUrl() {
        // - Available
        String[] itemTexts = new String[]{
                "DEV",
                "PROD",
                "CUSTOM",
        };
        String currentTileServerUrl = prefs.getString("tileserver_url");
        // PROD is pre-checked when nothing is stored. For example, a null value skips the checks
        // and keeps 1.
        int selectedIndex = 1;
        if (currentTileServerUrl != null) {
            // "dev" is tested before "custom", so a stored value containing both words counts as
            // DEV.
            if(currentTileServerUrl.contains("dev")) {
                selectedIndex = 0;
            } else if (currentTileServerUrl.contains("custom")) {
                selectedIndex = 2;
            } else {
                selectedIndex = 1;
            }
        }

        // - Show
        Dialogs.select(uiContext, "TileServer URL", itemTexts, selectedIndex, currentSelectedIndex -> {
            // Any index other than 0 or 2 falls through to the production URL.
            if (currentSelectedIndex == 0) {
                prefs.editString("tileserver_url", "https://tileserver-dev.maps.example/styles/");
            } else if (currentSelectedIndex == 2) {
                prefs.editString("tileserver_url", "custom");
            } else {
                prefs.editString("tileserver_url", "https://tileserver.maps.example/styles/");
            }
            // The summary updates right away, but the map itself is only told to restart, not
            // reconfigured.
            refreshTileServerUrl();
            toastManager.show("You must restart the app to apply changes");
        });
    }

    /**
     * Null or empty "tileserver_url" shows PROD, matching the default index in
     * selectTileServerUrl.
     */
    public final void refreshTileServerUrl() {
        String currentTileServerUrl = prefs.getString("tileserver_url");
        String summaryText;
        if (Strings.isNullOrEmpty(currentTileServerUrl)) {
            // default
            summaryText = "PROD";
        } else {
            if(currentTileServerUrl.contains("dev")) {
                summaryText = "DEV";
            } else if (currentTileServerUrl.contains("custom")) {
                summaryText = "CUSTOM";
            } else {
                summaryText = "PROD";
            }
        }
        prefsTileServerValue.setSummary(summaryText);

        // - Always update custom url
        String customUrlText = prefs.getString("tileserver_url_custom");
        // An empty custom URL leaves the previous summary untouched instead of blanking it.
        if(!Strings.isNullOrEmpty(customUrlText)) {
            prefsTileServerCustom.setSummary(customUrlText);
        }
    }

    /**
     * Opens an editable field pre-filled with the saved custom URL, with a fixed list of style
     * URLs offered as suggestions.
     */
    @PreferenceClick(R.string.prefs_developer_tileserver_custom)
    public void useCustomTileServer() {
        // Init
        String currentCustomTileServerUrl = prefs.getString("tileserver_url_custom");
        // Refreshes both summaries before the dialog opens.
        init();

        // Show
        final AlertDialog dialog = new MaterialAlertDialogBuilder(uiContext)
                .setView(R.layout.dlg_developer_map_style_choice)
                .create();
        dialog.show();

        // - Init autocomplete
        final ArrayList<String> availableTileServerUrls = new ArrayList<>();
        availableTileServerUrls.add("https://tileserver-dev.maps.example/styles/app-style-v2-with-bike-overlays-vector/style.json");
        availableTileServerUrls.add("https://tileserver.maps.example/styles/app-style-v2-with-bike-overlays-vector/style.json");
        availableTileServerUrls.add("https://tileserver-dev.maps.example/styles/app-style-with-bike-overlays-v1-2-vector/style.json");
        availableTileServerUrls.add("https://tileserver-dev.maps.example/styles/app-style-v2-2-with-bike-overlays-vector/style.json");
        // The field is looked up on the shown dialog, whose layout supplies R.id.textInput.
        final AutoCompleteTextView textInput = dialog.findViewById(R.id.textInput);
        textInput.setText(currentCustomTileServerUrl);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(uiContext, R.layout.txt_dropdown_item, availableTileServerUrls);
        textInput.setAdapter(adapter);
        // Opening the suggestion list on focus lets the user pick a style without typing first.
        textInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    textInput.showDropDown();
                }
            }
        });



        // Handle dismiss: save the entered custom URL
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Every way of closing the dialog saves the field, including cancelling and an
                // empty text.
                prefs.editString("tileserver_url_custom", textInput.getText().toString());
                prefsTileServerCustom.setSummary(textInput.getText().toString());
            }
        });
    }
}
