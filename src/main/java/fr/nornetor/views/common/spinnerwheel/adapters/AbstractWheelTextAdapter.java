/*
 * Base for the texts a WheelVerticalView shows. Subclasses supply the item count and the text for
 * each index, and one colour serves for both the items and the wheel's selection lines.
 */
package fr.nornetor.views.common.spinnerwheel.adapters;

import android.content.Context;
import android.graphics.Color;

/**
 * Items of a wheel, each shown as a text in one colour.
 */
public abstract class AbstractWheelTextAdapter {

    protected final Context context;
    private int textColor = Color.DKGRAY;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
