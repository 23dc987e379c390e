/*
 * Works out which permissions the user still has to grant. Activity recognition is always checked.
 * When user traces are enabled, their own permissions and the exemption from battery optimisation
 * are checked too, and from Android 10 background location counts as optional. Each boolean check
 * matches a list builder. The lists are de-duplicated through a HashSet, so their order is not
 * kept. The nested classes build unmodifiable lists that reject null elements.
 */
package fr.nornetor.core.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import fr.nornetor.core.activitytracker.managers.utils.ActivityRecognitionPermissionsUtils;
import fr.nornetor.core.activitytracker.managers.utils.UserTracePermissionsUtils;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.permissions.PermissionsUtils;
import fr.nornetor.views.permissions.Permission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class UserPermissionsUtils {

    public static boolean isMissingPermission(@NonNull Context context, @NonNull UserTraceRepository userTraceRepository) {
        if (ActivityRecognitionPermissionsUtils.INSTANCE.isMissingPermission(context)) {
            return true;
        }

        // Trace permissions and the battery exemption count only while traces are enabled; with
        // traces off, only activity recognition can make this true.
        if (userTraceRepository.isEnabled() && (UserTracePermissionsUtils.INSTANCE.isMissingPermission(context) ||
            !BatteryOptimisationUtils.isIgnoringBatteryOptimizations(context))) {
            return true;
        }

        return false;
    }

    public static boolean isMissingOptionalPermission(@NonNull Context context,
                                                      @NonNull UserTraceRepository userTraceRepository) {
        // Background location is a separate permission only from API 29 (Q), so older versions
        // never report it missing.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && userTraceRepository.isEnabled()
                && PermissionsUtils.isMissingPermissions(context,
                    Collections.singletonList(Manifest.permission.ACCESS_BACKGROUND_LOCATION));
    }

    public static ArrayList<String> getMissingOptionalPermissions(@NonNull Context context, @NonNull UserTraceRepository userTraceRepository) {
        ArrayList<String> missingPermissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && userTraceRepository.isEnabled()) {
            if (PermissionsUtils.isMissingPermissions(context, Collections.singletonList(Manifest.permission.ACCESS_BACKGROUND_LOCATION))) {
                missingPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
        }
        // The list holds at most ACCESS_BACKGROUND_LOCATION.
        return new ArrayList<>(new HashSet<>(missingPermissions));
    }

    public static ArrayList<String> getMissingPermissions(@NonNull Context context, @NonNull UserTraceRepository userTraceRepository) {
        ArrayList<String> missingPermissions = new ArrayList<>();

        if (ActivityRecognitionPermissionsUtils.INSTANCE.isMissingPermission(context)) {
            missingPermissions.addAll(ActivityRecognitionPermissionsUtils.INSTANCE.getMissingPermissions(context));
        }

        if (userTraceRepository.isEnabled() && UserTracePermissionsUtils.INSTANCE.isMissingPermission(context)) {
            missingPermissions.addAll(UserTracePermissionsUtils.INSTANCE.getMissingPermissions(context));
        }

        if (userTraceRepository.isEnabled() && !BatteryOptimisationUtils.isIgnoringBatteryOptimizations(context)) {
            // The battery exemption is listed by the code of
            // Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, mixed in with the permission names
            // the other helpers return.
            missingPermissions.add(Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.code);
        }

        // The HashSet drops names reported twice, for example by both helpers, but returns them in
        // no fixed order.
        return new ArrayList<>(new HashSet<>(missingPermissions));
    }

    public abstract static class $ExternalSyntheticBackport0 {
        /**
         * Builds a one-element unmodifiable list; unlike Collections.singletonList, a null element
         * throws NullPointerException.
         */
        public static List singletonList(Object o) {
            return $ExternalSyntheticBackport2.unmodifiableListOf(new Object[]{o});
        }
    }

    public abstract static class $ExternalSyntheticBackport1 {
        public static List singletonList(Object o) {
            return $ExternalSyntheticBackport2.unmodifiableListOf(new Object[]{o});
        }
    }

    public abstract static class $ExternalSyntheticBackport2 {
        /**
         * Copies the array into a new list, checking each element for null, then wraps it
         * read-only, so later changes to the array do not reach the list.
         */
        public static List unmodifiableListOf(Object[] objects) {
            ArrayList list = new ArrayList(objects.length);
            for (Object object : objects) {
                Objects.requireNonNull(object);
                list.add(object);
            }
            return Collections.unmodifiableList(list);
        }
    }
}
