/*
 * Lists the permissions the permission pages can ask for. Each entry ties the permission string
 * sent to the system to title and description string resources and a background drawable. An entry
 * may also carry extra permission strings that are requested together with the main one; fine
 * location adds coarse location. getValueOf maps a permission string back to its entry by
 * comparing codes, which is how a page resolves the string it is given.
 */
package fr.nornetor.views.permissions;

import android.Manifest;

import fr.nornetor.R;
import fr.nornetor.core.activitytracker.managers.utils.ActivityRecognitionPermissionsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum Permission {
    ACCESS_FINE_LOCATION(
            Manifest.permission.ACCESS_FINE_LOCATION,
            R.string.permission_location_title,
            R.string.permission_location_description,
            R.drawable.bg_permissions_location,
            Collections.singletonList(Manifest.permission.ACCESS_COARSE_LOCATION)
    ),
    ACCESS_BACKGROUND_LOCATION(
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            R.string.permission_location_background_title,
            R.string.permission_location_background_description_android,
            R.drawable.bg_permissions_background_gps
    ),
    REQUEST_IGNORE_BATTERY_OPTIMIZATIONS(
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
            R.string.permission_batteryOptimizer_title,
            R.string.permission_batteryOptimizer_description,
            R.drawable.bg_permissions_battery_optimizer
    ),
    /**
     * This entry's permission string comes from ActivityRecognitionPermissionsUtils when the enum
     * is initialised, not from a fixed constant.
     */
    ACTIVITY_RECOGNITION(ActivityRecognitionPermissionsUtils.INSTANCE.getActivityRecognitionPermission(),
            R.string.permission_activityRecognition_title,
            R.string.permission_activityRecognition_description,
            R.drawable.bg_permissions_activity_recognition
    );

    public final String code;
    public final int title;
    public final int description;
    public final int background;
    /**
     * For the four-argument constructor this is an empty mutable list. Callers append these
     * strings after code when building a request.
     */
    public List<String> additionalPermissions;

    Permission(String code, int title, int description, int background) {
        this.code = code;
        this.title = title;
        this.description = description;
        this.background = background;
        this.additionalPermissions = new ArrayList<>();
    }

    /**
     * The given list is stored as passed; for ACCESS_FINE_LOCATION it is an immutable singleton
     * list.
     */
    Permission(String code, int title, int description, int background, List<String> additional) {
        this(code, title, description, background);
        this.additionalPermissions = additional;
    }

    /**
     * Scans all values in order and throws IllegalArgumentException when none matches, including
     * for null. For example, getValueOf(ACCESS_COARSE_LOCATION) throws, because coarse location is
     * only an additional permission.
     */
    public static Permission getValueOf(String code) {
        for (Permission perm : Permission.values()) {
            if (perm.code.equals(code)) {
                return perm;
            }
        }
        throw new IllegalArgumentException("No enum const " + Permission.class.getName() + " for name '" + code + "'");
    }
}
