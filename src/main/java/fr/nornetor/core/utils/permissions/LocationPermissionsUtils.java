/*
 * Answers location-permission questions for a Context by passing each grant check to
 * PermissionsUtils. isMissingPermission is true when either coarse or fine location is not
 * granted. getMissingPermissions skips the coarse entry, so its result is either empty or holds
 * only ACCESS_FINE_LOCATION.
 */
package fr.nornetor.core.utils.permissions;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationPermissionsUtils {

    private LocationPermissionsUtils() {
    }

    public static final List<String> locationPermissions = Arrays.asList(
            ACCESS_COARSE_LOCATION,
            ACCESS_FINE_LOCATION
    );

    public static boolean isMissingPermission(Context context) {
        return PermissionsUtils.isMissingPermissions(context, locationPermissions);
    }

    public static List<String> getLocationPermissions() {
        // Returns a new ArrayList so callers can add or remove entries; the shared list from
        // Arrays.asList has a fixed size.
        return new ArrayList<>(locationPermissions);
    }

    public static ArrayList<String> getMissingPermissions(Context context) {
        ArrayList<String> missingPermissions = new ArrayList<>();
        for (String permission : locationPermissions) {
            if (!permission.contentEquals(ACCESS_COARSE_LOCATION) && !PermissionsUtils.hasPermissions(context, permission)) {
                missingPermissions.add(permission);
            }
        }
        return missingPermissions;
    }
}
