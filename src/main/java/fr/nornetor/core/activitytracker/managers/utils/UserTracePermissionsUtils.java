package fr.nornetor.core.activitytracker.managers.utils;

import android.Manifest;
import android.content.Context;

import fr.nornetor.core.utils.permissions.PermissionsUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UserTracePermissionsUtils {

    /**
     * Stateless singleton; the private constructor makes INSTANCE the only instance.
     */
    public static final UserTracePermissionsUtils INSTANCE = new UserTracePermissionsUtils();

    /**
     * Gets if the user is missing permissions for trace recording.
     */
    public final boolean isMissingPermission(Context context) {
        List<String> permissions = getNeededPermissions(context);
        return PermissionsUtils.isMissingPermissions(context, permissions);
    }

    /**
     * Gets missing permissions the app needs.
     */
    public final ArrayList<String> getMissingPermissions(Context context) {
        // Only needed permissions that are not yet granted end up here.
        ArrayList<String> permissions = new ArrayList<>();

        List<String> neededPermissions = getNeededPermissions(context);

        // Collect the permissions that are not granted yet.
        for (String permission : neededPermissions) {
            if (!PermissionsUtils.hasPermissions(context, permission)) {
                permissions.add(permission);
            }
        }

        // Remove duplicates.
        Set<String> set = new HashSet<>(permissions);
        // The HashSet drops duplicates but also the needed-permissions order, so callers must not
        // rely on ordering.
        permissions = new ArrayList<>(set);

        return permissions;
    }

    /**
     * Gets all permissions needed for trace recording.
     * @return a list which contains all permissions.
     */
    public final List<String> getNeededPermissions(Context context) {
        // Always coarse then fine location, in a new mutable list on every call, so callers may
        // change it.
        List<String> permissions = new ArrayList<>();

        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);

        return permissions;
    }

    private UserTracePermissionsUtils() {
    }
}
