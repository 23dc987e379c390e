/*
 * Static helpers that read device facts straight from the Android platform: build strings,
 * power-save state, display rotation mapped to a four-value enum, and a system property read by
 * reflection. Nothing is cached, so each MIUI check repeats the reflective lookup.
 */
package fr.nornetor.core.utils;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.view.Surface;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class Devices {

    /**
     * The screen rotation, from the display's current rotation.
     */
    public enum Rotation {
        PORTRAIT,
        LANDSCAPE,
        REVERSE_PORTRAIT,
        REVERSE_LANDSCAPE
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static boolean isInPowerSaveMode(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing power service reads as not in power-save mode.
        return powerManager != null && powerManager.isPowerSaveMode();
    }

    public static Rotation getRotation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager the rotation falls back to ROTATION_0, which the default branch
        // turns into PORTRAIT.
        int rotation = windowManager == null ? Surface.ROTATION_0 : windowManager.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return Rotation.LANDSCAPE;
            case Surface.ROTATION_180:
                return Rotation.REVERSE_PORTRAIT;
            case Surface.ROTATION_270:
                return Rotation.REVERSE_LANDSCAPE;
            default:
                return Rotation.PORTRAIT;
        }
    }

    /**
     * MIUI (Xiaomi's system) names its version in the "ro.miui.ui.version.name" property, "V12"
     * for MIUI 12.
     */
    private static String getMiuiVersionName() {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; any
            // failure is caught below and reads as an empty name.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            Object value = get.invoke(null, "ro.miui.ui.version.name");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isMiui() {
        // A device without the property, or where the lookup fails, gets an empty name and so
        // reads as not MIUI.
        return !getMiuiVersionName().isEmpty();
    }

    public static boolean isMiui12() {
        // The name is matched by prefix, and an empty name from a failed lookup gives false.
        return getMiuiVersionName().startsWith("V12");
    }
}
