package im.crisp.client.internal.ui;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels with the system display density.
 */
final class DisplayUtils {

    static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
