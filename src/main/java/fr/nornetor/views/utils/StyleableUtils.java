package fr.nornetor.views.utils;

import android.content.res.TypedArray;

/**
 * Reads values of a styleable's attributes.
 */
public class StyleableUtils {

    /**
     * The attribute's text, or null when the attribute is not set.
     */
    public static String getString(TypedArray typedArray, int index) {
        return typedArray.getString(index);
    }
}
