/*
 * Works out which permissions a Context has not been granted by calling
 * ContextCompat.checkSelfPermission on each entry; isMissingPermissions reduces that list to a
 * boolean.
 */
package fr.nornetor.core.utils.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import fr.nornetor.core.utils.Strings;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtils {

    private PermissionsUtils() {
    }

    public static List<String> missingPermissions(Context context, List<String> permissions) {
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // Entries that Strings.isNullOrEmpty rejects are skipped, so they never count as
            // missing; an empty input list gives an empty result.
            if (!Strings.isNullOrEmpty(permission) && !hasPermissions(context, permission)) {
                missingPermissions.add(permission);
            }
        }
        return missingPermissions;
    }

    public static boolean hasPermissions(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isMissingPermissions(Context context, List<String> permissions) {
        // For example, with coarse granted and fine denied the list is [fine], so this returns
        // true.
        return !missingPermissions(context, permissions).isEmpty();
    }
}
