/*
 * Single colored label chip: setLabel stores a SlideUpLabel, and display writes its title,
 * background tint and text color to one TextView on the UI thread. Nothing is drawn until the view
 * is bound and a label is set.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.injects.base.BaseFrameLayout;
import fr.nornetor.views.map.slideupviews.models.SlideUpLabel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_slideup_label)
public class SlideUpLabelView extends BaseFrameLayout {

    @ViewById(R.id.txtLabel)
    public TextView txtLabel;

    public SlideUpLabel label;

    public SlideUpLabelView(Context context) {
        super(context);
    }

    public SlideUpLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inject() {
        ((App)appContext).getDirectInjector().inject(this);
    }

    @AfterViews
    public void init()
    {
        if (!isInEditMode())
            display();
    }

    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void display()
    {
        // Either null makes this a no-op, so init before setLabel, or setLabel before binding,
        // draws nothing.
        if (txtLabel == null || label == null)
            return;


        txtLabel.setText(label.title);
        // ColorStateList.valueOf gives the background one tint for every state of the TextView.
        ViewCompat.setBackgroundTintList(txtLabel, ColorStateList.valueOf(label.bgColor));
        txtLabel.setTextColor(label.textColor);
    }

    public void setLabel(SlideUpLabel label)
    {
        // A null label is ignored, so the label already shown stays.
        if (label != null) {
            this.label = label;
            display();
        }
    }
}
