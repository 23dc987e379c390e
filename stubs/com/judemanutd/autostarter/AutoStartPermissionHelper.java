// Stand-in for AutoStarter's AutoStartPermissionHelper (device maker settings, not served): opens
// the platform's settings page of this app, where its background and battery use is set.
package com.judemanutd.autostarter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

public final class AutoStartPermissionHelper {

    private static AutoStartPermissionHelper instance;

    private AutoStartPermissionHelper() {
    }

    @NonNull
    public static synchronized AutoStartPermissionHelper getInstance() {
        if (instance == null) {
            instance = new AutoStartPermissionHelper();
        }
        return instance;
    }

    /** Whether a settings page could be opened. */
    public boolean getAutoStartPermission(@NonNull Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
