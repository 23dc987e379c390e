/*
 * Picks a map text scale factor from the screen density the device reports, mapping each standard
 * Android density bucket to one of six constants.
 */
package fr.nornetor.core.map;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Map text size according to screen density
 */

public enum MapTextSize {
    LowDensity(1.6f,"low_density"),          // ~120dpi
    MediumDensity(1.9f,"medium_density"),       // ~160dpi
    HighDensity(2.3f,"high_density"),         // ~240dpi (default)
    XHighDensity(3.0f,"xhigh_density"),        // ~320dpi
    XXHighDensity(4.0f,"xxhigh_density"),       // ~400-480dpi
    XXXHighDensity(5.0f,"xxhigh_density");        // ~560-640dpi

    public float size;
    public String name;

    MapTextSize(float size, String name){
        this.size = size;
        this.name = name;
    }

    public float getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public static MapTextSize getForConfiguration(Context context) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Only exact density values match, so an in-between density such as 280 or 420 dpi falls
        // to the default branch and gets HighDensity, size 2.3.
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                return LowDensity;
            case DisplayMetrics.DENSITY_MEDIUM:
                return MediumDensity;
            case DisplayMetrics.DENSITY_HIGH:
                return HighDensity;
            case DisplayMetrics.DENSITY_XHIGH:
                return XHighDensity;
            case DisplayMetrics.DENSITY_XXHIGH:
            // 400 and 480 dpi both map to XXHighDensity (4.0), and 560 and 640 dpi both map to
            // XXXHighDensity (5.0).
            case DisplayMetrics.DENSITY_400:
                return XXHighDensity;
            case DisplayMetrics.DENSITY_560:
            case DisplayMetrics.DENSITY_XXXHIGH:
                return XXXHighDensity;
            default:
                return HighDensity;
        }
    }
}
