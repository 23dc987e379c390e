/*
 * Backs a Quick Settings tile that switches activity recognition on and off. When the tile is
 * added or starts listening, it is redrawn from the service's enabled flag. A tap flips that flag
 * through enable or disable, and the completion callback redraws the tile again. The generated
 * Hilt parent fills both fields in onCreate before calling super, so they are set before any tile
 * callback here reads them.
 */
package fr.nornetor.services;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.quicksettings.Tile;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;

import javax.inject.Inject;

/**
 * Tile services exist from API 24 (N), so the class is marked for that level.
 */
@SuppressLint("Override")
@TargetApi(Build.VERSION_CODES.N)
@AndroidEntryPoint
public class ActivityRecognitionQuickSettingsService extends Hilt_ActivityRecognitionQuickSettingsService {

    // ---------------------
    // --- Dependencies ---
    // ---------------------
    @Inject protected ActivityRecognitionService activityRecognitionService;
    @Inject protected UserTraceLogger userTraceLogger;

    // ---------------
    // --- Methods ---
    // ---------------

    @Override
    public void onTileAdded() {
        refreshUi();
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        refreshUi();
    }

    @Override
    public void onClick() {
        this.switchActivitDetectionStatus();
    }

    /**
     * Rafraichit l'UI.
     */
    public final void refreshUi() {
        Tile qsTile = this.getQsTile();
        // getQsTile can return null outside the listening window; in that case the method draws
        // nothing and returns.
        if (qsTile != null) {
            boolean active = this.activityRecognitionService.isEnabled();
            String strTitle = this.getString(R.string.permission_activityRecognition_title);
            Icon icon = Icon.createWithResource(this.getApplicationContext(), R.drawable.ic_quick_settings_detect_activity);
            // The tile has two states here, active when recognition is enabled and inactive
            // otherwise.
            int state = active ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE;

            qsTile.setLabel(strTitle);
            qsTile.setIcon(icon);
            qsTile.setState(state);
            // The setters only stage the values; updateTile pushes label, icon and state to the
            // system UI.
            qsTile.updateTile();
        }
    }

    /**
     * En fonction de l'etat du setting deactive/active la reconnaissance d'activité.
     */
    public final void switchActivitDetectionStatus() {
        // Example: isEnabled is false, so enable is called. Its callback runs refreshUi, which
        // reads true and sets the tile to STATE_ACTIVE.
        if (!this.activityRecognitionService.isEnabled()) {
            this.activityRecognitionService.enable(() -> {
                this.refreshUi();
                // The callback type expects a return value, so the lambda returns null after
                // redrawing.
                return null;
            });
        } else {
            // The redraw also happens inside the callback rather than right away, so the tile
            // reflects what isEnabled reports once the service calls back.
            this.activityRecognitionService.disable(() -> {
                this.refreshUi();
                return null;
            });
        }
    }

}
