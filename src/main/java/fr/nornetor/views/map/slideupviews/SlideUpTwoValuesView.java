/*
 * Shows two value-and-unit pairs, each with an optional colour. Each setter stores its triple and
 * calls display. display copies the stored strings into the text views only once firstValue is
 * non-null. The text views are bound by the subclass, which then calls init to draw whatever is
 * already stored.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import fr.nornetor.App;
import fr.nornetor.injects.base.BaseFrameLayout;

/**
 * A view which displays 2 values (value + unit) to detail a path in a slideup view
 */
public class SlideUpTwoValuesView extends BaseFrameLayout {

    // Views
    public TextView txtFirstValue;
    /**
     * These text views stay null until the subclass binds them from the layout.
     */
    public TextView txtFirstValueUnit;
    public TextView txtSecondValue;
    public TextView txtSecondValueUnit;

    // Fields
    public String firstValue;
    public String firstValueUnit;
    /**
     * A null colour means keep whatever colour the text view already has.
     */
    public Integer firstValueColor;
    public String secondValue;
    public String secondValueUnit;
    public Integer secondValueColor;

    public SlideUpTwoValuesView(Context context) {
        super(context);
    }

    public SlideUpTwoValuesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpTwoValuesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //
    // Android life cycle methods
    //

    @Override
    public void inject() {
        // Inject dependencies
        ((App)appContext).getDirectInjector().inject(this);
    }

    /**
     * Skipped in the layout editor's preview mode, so nothing is drawn there.
     */
    public void init() {

        if (!isInEditMode()) {

            // Display
            display();
        }
    }


    public void display() {

        // Only firstValue gates the redraw. For example, setSecondValue("12", "km", null) alone
        // draws nothing. A later setFirstValue("5", "min", null) then shows both pairs.
        if (firstValue != null)
        {
            // Reaching this line requires the text views to be bound.
            txtFirstValue.setText(firstValue);
            txtFirstValueUnit.setText(firstValueUnit);

            txtSecondValue.setText(secondValue);
            txtSecondValueUnit.setText(secondValueUnit);

            // Colours are applied but never cleared. Setting red and then null leaves the text
            // red.
            if (firstValueColor != null) {
                txtFirstValue.setTextColor(firstValueColor);
            }
            if (secondValueColor != null) {
                txtSecondValue.setTextColor(secondValueColor);
            }
        }
    }

    //
    // "Public" methods
    //

    /**
     * Set the view values
     */
    public void setFirstValue(String firstValue, String firstValueUnit, Integer firstValueColor)
    {
        // Set the values
        this.firstValueUnit = firstValueUnit;
        // The value is stored before display runs, so the redraw below sees the new value.
        this.firstValue = firstValue;
        this.firstValueColor = firstValueColor;

        // Display values
        display();
    }

    /**
     * Set the view values
     */
    public void setSecondValue(String secondValue, String secondValueUnit, Integer secondValueColor)
    {
        // Set the values
        this.secondValueUnit = secondValueUnit;
        // As with the first value, nothing shows until firstValue is non-null.
        this.secondValue = secondValue;
        this.secondValueColor = secondValueColor;

        // Display values
        display();
    }

}
