/*
 * Vibration helpers: a fixed timing pattern and one short vibration through the system vibrator.
 */
package fr.nornetor.core.utils;

import android.content.Context;
import android.os.Vibrator;

public class Vibrators {

    /**
     * Returns a new seven-value array on each call.
     */
    public static long[] getDefault() {
        return new long[]{100, 150, 100, 150, 100, 150, 100};

    }

    public static void vibrateShort(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 150 milliseconds
        v.vibrate(150);
    }
}
