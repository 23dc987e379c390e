package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import fr.nornetor.App;
import fr.nornetor.injects.base.BaseFrameLayout;

/**
 * A view which displays 3 values (value + unit) to detail a path in a slideup view
 */
public class SlideUpThreeValuesView extends BaseFrameLayout {

    // Views
    public TextView txtFirstValue;
    public TextView txtFirstValueUnit;
    public TextView txtSecondValue;
    public TextView txtSecondValueUnit;
    public TextView txtThirdValue;
    public TextView txtThirdValueUnit;

    // Fields
    public String firstValue;
    public String firstValueUnit;
    public Integer firstValueColor;
    public String secondValue;
    public String secondValueUnit;
    public Integer secondValueColor;
    public String thirdValue;
    public String thirdValueUnit;
    public Integer thirdValueColor;

    public SlideUpThreeValuesView(Context context) {
        super(context);
    }

    public SlideUpThreeValuesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpThreeValuesView(Context context, AttributeSet attrs, int defStyle) {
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
     * Skipped in the layout editor preview, where the fields are unset.
     */
    public void init() {

        if (!isInEditMode()) {

            // Display
            display();
        }
    }


    /**
     * Redraws all three slots from the fields; every setter calls it, so setting one slot also
     * rewrites the other two.
     */
    public void display() {

        // Nothing is written while firstValue is null, so second and third values appear only once
        // a first value is set, and after reset nothing changes until then.
        if (firstValue != null)
        {
            txtFirstValue.setText(firstValue);
            // A null unit shows as empty text.
            txtFirstValueUnit.setText(firstValueUnit);

            txtSecondValue.setText(secondValue);
            txtSecondValueUnit.setText(secondValueUnit);

            txtThirdValue.setText(thirdValue);
            txtThirdValueUnit.setText(thirdValueUnit);

            // A null colour keeps the TextView's current colour, so passing null never undoes a
            // colour set earlier.
            if (firstValueColor != null) {
                txtFirstValue.setTextColor(firstValueColor);
            }
            if (secondValueColor != null) {
                txtSecondValue.setTextColor(secondValueColor);
            }
            if (thirdValueColor != null) {
                txtThirdValue.setTextColor(thirdValueColor);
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
        this.firstValue = firstValue;
        this.firstValueUnit = firstValueUnit;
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
        this.secondValue = secondValue;
        this.secondValueUnit = secondValueUnit;
        this.secondValueColor = secondValueColor;

        // Display values
        display();
    }

    /**
     * Set the view values
     */
    public void setThirdValue(String thirdValue, String thirdValueUnit, Integer thirdValueColor)
    {
        // Set the values
        this.thirdValue = thirdValue;
        this.thirdValueUnit = thirdValueUnit;
        this.thirdValueColor = thirdValueColor;

        // Display values
        display();
    }

    /**
     * Set the view values
     */
    public void setFirstValue(String firstValue, String firstValueUnit)
    {
        // Set the values
        setFirstValue(firstValue, firstValueUnit, null);
    }

    /**
     * Set the view values
     */
    public void setSecondValue(String secondValue, String secondValueUnit)
    {
        // Set the values
        setSecondValue(secondValue, secondValueUnit, null);
    }

    /**
     * Set the view values
     */
    public void setThirdValue(String thirdValue, String thirdValueUnit)
    {
        // Set the values
        setThirdValue(thirdValue, thirdValueUnit, null);
    }

    /**
     * Clear the first and second values
     */
    public void reset()
    {
        // Clear values
        firstValue = null;
        // Only the first and second value and unit are cleared; the third slot and all colours
        // keep their values, and nothing is redrawn.
        firstValueUnit = null;
        secondValue = null;
        secondValueUnit = null;
    }

}
