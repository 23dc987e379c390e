/*
 * Shows an HTML description in a text view and hides the whole view when there is no text.
 * setDescription stores the string and redraws it, and display does nothing until the text view
 * has been bound.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.utils.Strings;

@AndroidEntryPoint
public class SlideUpDescriptionView extends Hilt_SlideUpDescriptionView {

    public String description;

    protected TextView txtDescription;

    public SlideUpDescriptionView(Context context) {
        super(context);
    }

    public SlideUpDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        if (!isInEditMode()) {
            display();
        }
    }

    public void display() {
        if (txtDescription != null) {
            // Null and empty strings both collapse the view with GONE, so it takes no space. Any
            // other string is parsed as HTML before it is shown.
            if (!Strings.isNullOrEmpty(description)) {
                setVisibility(View.VISIBLE);
                txtDescription.setText(Html.fromHtml(description));
            } else {
                setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only clears the field; the shown text and visibility stay as they are until display runs
     * again.
     */
    public void reset() {
        description = null;
    }

    public void setDescription(String description) {
        this.description = description;
        display();
    }
}
