/*
 * Tints drawables with a colour resource and loads drawables by resource id, both through the
 * AndroidX compat helpers.
 */
package fr.nornetor.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class Drawables
{
    // ------------------------------------------------------
    //
    // Tint drawable
    //
    // ------------------------------------------------------

    public static void tint(Context context, Drawable drawable, @ColorRes int idColor)
    {
        drawable = DrawableCompat.wrap(drawable);
        // The colour resource id is resolved to an actual colour through the Context, and the tint
        // goes onto the drawable that wrap returned; the method returns nothing.
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, idColor));
    }

    public static Drawable getVectorDrawable(Context context, @DrawableRes int resId)
    {
        // ContextCompat resolves the resource against the Context's theme, which also covers
        // vector drawables.
        return ContextCompat.getDrawable(context, resId);
    }

}
