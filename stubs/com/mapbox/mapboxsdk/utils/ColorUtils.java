// Stand-in for MapLibre's ColorUtils (map renderer, its native part cannot load here): colours as
// the style strings "rgba(r, g, b, a)" and back.
package com.mapbox.mapboxsdk.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.Locale;

public class ColorUtils {

    /** "rgba(r, g, b, a)" with r, g, b from 0 to 255 and the alpha from 0 to 1. */
    @NonNull
    public static String colorToRgbaString(@ColorInt int color) {
        return String.format(Locale.US, "rgba(%d, %d, %d, %.3f)",
                Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f);
    }

    /**
     * The colour of "rgba(r, g, b, a)", "rgb(r, g, b)", "#rrggbb", "#aarrggbb" or a colour name.
     *
     * @throws IllegalArgumentException for any other text
     */
    @ColorInt
    public static int rgbaToColor(@NonNull String value) {
        String text = value.trim();
        if (text.startsWith("rgb")) {
            String[] parts = text.substring(text.indexOf('(') + 1, text.lastIndexOf(')')).split(",");
            int red = Math.round(Float.parseFloat(parts[0].trim()));
            int green = Math.round(Float.parseFloat(parts[1].trim()));
            int blue = Math.round(Float.parseFloat(parts[2].trim()));
            int alpha = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
            return Color.argb(alpha, red, green, blue);
        }
        return Color.parseColor(text);
    }
}
