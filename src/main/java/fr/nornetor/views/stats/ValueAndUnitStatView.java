/*
 * Shows one statistic as a value, a unit and an optional second value after the unit. Each typed
 * setter formats its number and passes through setValuesAndUnits. Styling read from XML in the
 * two-argument constructor is kept in nullable fields, and init() applies it once the three text
 * views have been bound. setValuesAndUnits is marked for the UI thread. While the views are still
 * unbound it hands off to waitBeforeRetry, which is marked to run in the background after 500 ms
 * and calls it again.
 */
package fr.nornetor.views.stats;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.utils.Distances;
import fr.nornetor.core.utils.Durations;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.StringsUtils;
import fr.nornetor.injects.base.BaseLinearLayout;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.UiThread;

public class ValueAndUnitStatView extends BaseLinearLayout {

    /**
     * These stay null until the views are bound; setValuesAndUnits checks only txtValue to tell
     * whether all three are ready.
     */
    public TextView txtValue;
    public TextView txtValueAfterUnit;
    public TextView txtUnit;

    /**
     * Boxed so that null means "not set", in which case init() leaves the layout's own color or
     * size alone.
     */
    public Integer valueTextColor;
    public Float valueTextSize;

    public Integer unitTextColor;
    public Float unitTextSize;

    public boolean displayUnit;
    /**
     * Holds the unit from the latest setValuesAndUnits call, stored even while the display is
     * still waiting for the views.
     */
    public String lastUnit;

    /**
     * Skips initFromXML, so displayUnit keeps its default of false and the unit stays hidden until
     * displayUnit(true) is called.
     */
    public ValueAndUnitStatView(Context context) {
        super(context);
    }

    public ValueAndUnitStatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromXML(attrs);
    }

    @Override
    public void inject() {
        ((App)appContext).getDirectInjector().inject(this);
    }

    /**
     * Needs all three text views to be non-null. Sizes are applied in pixels because
     * TypedArray.getDimension returns pixel values.
     */
    public void init() {

        if (valueTextColor != null) {
            txtValue.setTextColor(valueTextColor);
            txtValueAfterUnit.setTextColor(valueTextColor);
        }

        if (valueTextSize != null) {
            txtValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
            txtValueAfterUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        }

        if (unitTextColor != null) {
            txtUnit.setTextColor(unitTextColor);
        }

        if (unitTextSize != null) {
            txtUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitTextSize);
        }

    }

    public void initFromXML(AttributeSet attrs) {

        try {
            // Any exception here is printed and swallowed, and fields read before the failure keep
            // their new values. Index 0 is the show-unit flag, 1 and 2 are the unit color and
            // size, and 3 and 4 are the value color and size.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatValueUnit);

            // Indices des attributs du styleable StatValueUnit
            displayUnit = typedArray.getBoolean(0, true);

            // Colors stay null when the attribute is absent. Sizes below always get a value,
            // falling back to text_size_small, so init() always overrides text size for views
            // built from XML.
            valueTextColor = typedArray.hasValue(3) ? typedArray.getColor(3, 0) : null;
            unitTextColor = typedArray.hasValue(1) ? typedArray.getColor(1, 0) : null;

            valueTextSize = typedArray.getDimension(4, appContext.getResources().getDimension(R.dimen.text_size_small));
            unitTextSize = typedArray.getDimension(2, appContext.getResources().getDimension(R.dimen.text_size_small));

            typedArray.recycle();

        } catch(Exception e){
            e.printStackTrace();
        }

    }

    @UiThread
    public void setValuesAndUnits(final String aValue, final String aUnit, final String aValueAfterUnit) {

        // Recorded before the readiness check, so getLastUnit reports the newest request even when
        // the display is deferred.
        lastUnit = aUnit;

        if (txtValue != null) {
            txtValue.setText(aValue);
            txtValueAfterUnit.setText(aValueAfterUnit);
            txtUnit.setVisibility(displayUnit ? View.VISIBLE : View.GONE);
            txtUnit.setText(aUnit);
        } else {
            // Retries every 500 ms with no limit until txtValue is bound.
            waitBeforeRetry(aValue, aUnit, aValueAfterUnit);
        }
    }

    @Background(delay = 500)
    public void waitBeforeRetry(String aValue, String aUnit, String aValueAfterUnit) {
        setValuesAndUnits(aValue, aUnit, aValueAfterUnit);
    }

    public void setDuration(long aDuration) {
        String value = "";
        String unit = "";
        String valueAfterUnit = "";

        // Splits wherever a digit meets a non-digit. For a text such as "2h5min" this gives
        // "2","h","5","min": four parts, the fourth is dropped, and "5" is later padded to "05". A
        // result of more than four parts leaves all three strings empty.
        String[] splits = Durations.format(aDuration).split("(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)");
        if (splits.length == 4) {
            value = splits[0];
            unit = splits[1];
            valueAfterUnit = splits[2];
        } else if (splits.length == 3) {
            value = splits[0];
            unit = splits[1];
            valueAfterUnit = splits[2];
        } else if (splits.length == 2) {
            value = splits[0];
            unit = splits[1];
        } else if (splits.length == 1) {
            value = splits[0];
            unit = "";
        }

        // Compléter par un zéro la valeur après l'unité si elle n'a qu'un chiffre
        if (!Strings.isNullOrEmpty(valueAfterUnit) && valueAfterUnit.length() == 1) {
            valueAfterUnit = "0" + valueAfterUnit;
        }
        setValuesAndUnits(value, unit, valueAfterUnit);
    }

    public void setSpeed(double aSpeed) {
        // The int cast truncates toward zero, so 12.9 shows as "12". No text goes after the unit.
        setValuesAndUnits(String.valueOf((int)aSpeed), "km/h", null);
    }

    public void setDistance(long aDistance) {
        // Uses the first two parts as value and unit and leaves the after-unit text null.
        String[] splits = StringsUtils.splitDistanceValueAndLastUnit(Distances.format(aDistance));

        setValuesAndUnits(splits[0], splits[1], null);
    }

    public void setVerticalGain(long aVerticalGain) {
        String[] splits = StringsUtils.splitDistanceValueAndLastUnit(Distances.format(aVerticalGain));

        setValuesAndUnits(splits[0], splits[1], null);
    }

    public void setCalories(long aCalories) {
        setValuesAndUnits(String.valueOf((int)aCalories), appContext.getString(R.string.stats_unit_calories), null);
    }

    public void displayUnit(boolean aDisplayUnit) {
        // The flag is stored even when txtUnit is not bound yet, so a later setValuesAndUnits call
        // still honours it.
        displayUnit = aDisplayUnit;
        if (txtUnit != null) {
            txtUnit.setVisibility(aDisplayUnit ? View.VISIBLE : View.GONE);
        }
    }

    public String getLastUnit() {
        return lastUnit;
    }

    /**
     * Clears only the style fields and lastUnit. displayUnit, the current texts and any styling
     * already applied to the views stay as they are until init() runs again.
     */
    public void reset() {
        valueTextColor = null;
        valueTextSize = null;

        unitTextColor = null;
        unitTextSize = null;

        lastUnit = null;
    }
}
