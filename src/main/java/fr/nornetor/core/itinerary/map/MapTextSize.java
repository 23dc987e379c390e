package fr.nornetor.core.itinerary.map;

import android.content.Context;
import android.util.DisplayMetrics;

public enum MapTextSize {

    /**
     * Sizes grow with density, from 1.6 at 120 dpi to 5 at 640 dpi.
     */
    LowDensity(1.6f, "low_density"),
    MediumDensity(1.9f, "medium_density"),
    HighDensity(2.3f, "high_density"),
    XHighDensity(3.f, "xhigh_density"),
    XXHighDensity(4.f, "xxhigh_density"),
    XXXHighDensity(5.f, "xxhigh_density");

    /**
     * Returns the size.
     *
     * @return the size
     */
    public float getSize() {
        return size;
    }

    /**
     * Returns the name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the MapTextSize matching the screen density. If the density is not
     * handled, HighDensity is returned.
     *
     * @param context the context
     * @return the matching MapTextSize, or HighDensity if not found
     */
    public static MapTextSize getForConfiguration(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        MapTextSize returnValue;

        // Only these exact dpi values match. In-between values such as 420 or 213 fall through to
        // HighDensity.
        switch (metrics.densityDpi) {
            case 120:
                returnValue = MapTextSize.LowDensity;
                break;
            case 160:
                returnValue = MapTextSize.MediumDensity;
                break;
            case 240:
                returnValue = MapTextSize.HighDensity;
                break;
            case 320:
                returnValue = MapTextSize.XHighDensity;
                break;
            // 400 and 480 share size 4, and 560 and 640 share size 5.
            case 400:
            case 480:
                returnValue = MapTextSize.XXHighDensity;
                break;
            case 560:
            case 640:
                returnValue = MapTextSize.XXXHighDensity;
                break;
            default:
                returnValue = MapTextSize.HighDensity;
        }

        return returnValue;
    }

    /**
     * The size.
     */
    public final float size;

    /**
     * The name of the size.
     */
    public final String name;

    /**
     * Creates a new instance of MapTextSize.
     *
     * @param size the text size
     * @param name the name of the size
     */
    MapTextSize(float size, String name) {
        this.size = size;
        this.name = name;
    }
}
