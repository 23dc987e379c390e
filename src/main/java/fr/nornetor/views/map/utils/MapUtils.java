package fr.nornetor.views.map.utils;

import android.content.Context;

/**
 * Density conversions for drawing on the map.
 */
public class MapUtils {

    /**
     * @return the size in pixels of dp density-independent pixels, as a float
     */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * @return the size in whole pixels of dp density-independent pixels, rounded
     */
    public static int dip2px(Context context, float dp) {
        return Math.round(dp2px(context, dp));
    }
}
