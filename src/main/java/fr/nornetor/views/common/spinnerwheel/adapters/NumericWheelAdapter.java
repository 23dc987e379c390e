/*
 * Supplies a wheel with a run of integers computed from the index, without storing a list.
 */
package fr.nornetor.views.common.spinnerwheel.adapters;

import android.content.Context;

/**
 * The whole numbers from min to max, both included: item 0 is min.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // With min 5 and max 10 there are 6 items, and index 5 shows 10.
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        // An out-of-range index returns null, which the wheel skips when drawing.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return String.valueOf(minValue + index);
    }
}
