/*
 * A toggle row for one map layer, made of a switch, a label and an optional icon. The switch state
 * is stored in preferences under prefsName and reported to analytics under analyticsName. Settings
 * come either from XML attributes, through the two-argument constructor, or from initFromValues;
 * both paths read the stored boolean to set the switch and both load the icon. Tapping the switch
 * or the label saves the new state, logs it, and then calls the listener if one is set. Because
 * initFromXML reads prefs straight after super(context, attributes), prefs must already be
 * injected when that call returns.
 */
package fr.nornetor.views.map.layers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseFrameLayout;
import fr.nornetor.views.utils.StyleableUtils;

import javax.inject.Inject;

public class LayersCheckbox extends BaseFrameLayout {

    /**
     * Called after a user toggle has been saved and logged, whichever value the switch now holds.
     */
    public interface LayersCheckboxListener {
        public void onChange();
    }

    public SwitchCompat ckbLayer;
    public TextView txtLayer;
    public ImageView imgLayer;

    /**
     * Stays null until configured; initFromXML replaces null with "", but initFromValues keeps
     * null and shows "" only on the label.
     */
    public String text = null;

    public String prefsName = null;
    public String analyticsName = null;
    public LayersCheckboxListener listener = null;

    public Drawable icon = null;

    @Inject
    public SharedPreferencesRepository prefs;

    @Inject
    public Analytics analytics;

    /**
     * Leaves prefsName and analyticsName null, so initFromValues should run before the user can
     * tap the row.
     */
    public LayersCheckbox(Context context) {
        super(context);

        bindViews();
    }

    public LayersCheckbox(Context context, AttributeSet attributes) {
        super(context, attributes);

        bindViews();
        initFromXML(attributes);
    }

    @Override
    public void inject() {
        ((App)appContext).getDirectInjector().inject(this);
    }

    public void bindViews() {
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so its root's XML layout params are dropped;
        // addView below supplies full width and wrap-content height instead.
        FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.ckb_layers, null);

        ckbLayer = layout.findViewById(R.id.ckbLayer);
        // A switch toggles itself before its click listener runs, so isChecked already holds the
        // new state here.
        ckbLayer.setOnClickListener(v -> {
            prefs.editBoolean(prefsName, ckbLayer.isChecked());
            // The state goes to analytics as the strings "True" or "False".
            analytics.value(analyticsName, ckbLayer.isChecked() ? "True" : "False");
            if (listener != null) {
                listener.onChange();
            }
        });

        txtLayer = layout.findViewById(R.id.txtLayer);
        txtLayer.setOnClickListener(v -> {
            // A TextView does not toggle anything by itself, so the label flips the switch here.
            // setChecked does not fire the switch's click listener, so the state is saved and
            // logged once, by the lines below.
            ckbLayer.setChecked(!ckbLayer.isChecked());
            prefs.editBoolean(prefsName, ckbLayer.isChecked());
            analytics.value(analyticsName, ckbLayer.isChecked() ? "True" : "False");
            if (listener != null) {
                listener.onChange();
            }
        });

        imgLayer = layout.findViewById(R.id.imgLayer);

        addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void initFromXML(AttributeSet attributes) {
        TypedArray typedArray = null;
        try {
            // Indices 0 to 3 below are positions within R.styleable.LayersCheckbox and must match
            // its attribute order, or the wrong attribute is read.
            typedArray = getContext().obtainStyledAttributes(attributes, R.styleable.LayersCheckbox);

            prefsName = StyleableUtils.getString(typedArray, 2);
            analyticsName = StyleableUtils.getString(typedArray, 0);

            ckbLayer.setChecked(prefs.getBoolean(prefsName));

            text = StyleableUtils.getString(typedArray, 3);
            if (text == null) {
                text = "";
            }
            txtLayer.setText(text);

            // A resource id of 0 means the attribute is absent, which leads to the no-icon branch.
            int imgResource = typedArray.getResourceId(1, 0);
            icon = imgResource != 0 ? VectorDrawableCompat.create(appContext.getResources(), imgResource, null) : null;
            if (icon == null) {
                imgLayer.setImageDrawable(null);
                // With no icon, the image view is cleared and made transparent so that it shows
                // nothing.
                imgLayer.setBackgroundColor(Color.TRANSPARENT);
            } else {
                imgLayer.setImageDrawable(icon);
            }

        }
        catch (Exception e) {
            // Any failure, such as prefs not yet being injected, is only logged; fields set before
            // the failing step keep their values and the later steps are skipped.
            e.printStackTrace();
        }
        finally {
            if (typedArray != null) {
                // Runs in finally, so the TypedArray is recycled even when a step above throws.
                typedArray.recycle();
            }
        }
    }

    /**
     * Programmatic counterpart of initFromXML. For example, calling it with layerTitle null and
     * srcResource 0 shows an empty label and no icon while text stays null.
     */
    public void initFromValues(String layerTitle, String prefsKey, String analyticsKey, int srcResource) {
        try {
            text = layerTitle;
            prefsName = prefsKey;
            analyticsName = analyticsKey;

            txtLayer.setText(text == null ? "" : text);
            ckbLayer.setChecked(prefs.getBoolean(prefsName));

            icon = srcResource != 0 ? VectorDrawableCompat.create(appContext.getResources(), srcResource, null) : null;
            if (icon == null) {
                imgLayer.setImageDrawable(null);
                imgLayer.setBackgroundColor(Color.TRANSPARENT);
            } else {
                imgLayer.setImageDrawable(icon);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the label and the text field; the stored preference and the keys are not
     * touched.
     */
    public void setText(String text) {
        this.text = text;
        txtLayer.setText(text);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        // Only the switch follows the enabled state; the label's click handler is left as it is.
        ckbLayer.setEnabled(isEnabled);
    }

    public void setListener(LayersCheckboxListener listener) {
        this.listener = listener;
    }
}
