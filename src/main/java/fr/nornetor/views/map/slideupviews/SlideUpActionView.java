/*
 * Shows one slide-up action as a Material button. setAction stores the action model, display
 * copies its title and optional icon onto the button, and onActionClicked passes a tap to the
 * action's callback. The button field is bound by SlideUpActionView_, and display does nothing
 * until both the button and an action are present.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.views.map.slideupviews.models.SlideUpAction;

@AndroidEntryPoint
public class SlideUpActionView extends Hilt_SlideUpActionView {

    protected SlideUpAction action;

    protected MaterialButton btnAction;

    public SlideUpActionView(Context context) {
        super(context);
    }

    public SlideUpActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        if (!isInEditMode()) {
            display();
        }
    }

    public void display() {
        if (btnAction != null && action != null) {
            btnAction.setText(action.title);
            // A null icon clears any icon left by an earlier action, because setAction can be
            // called again with a different one.
            if (action.icon != null) {
                btnAction.setIconResource(action.icon);
            } else {
                btnAction.setIcon(null);
            }
        }
    }

    public void onActionClicked() {
        if (action != null && action.callback != null) {
            action.callback.onActionClicked();
        }
    }

    public void setAction(SlideUpAction action) {
        // A null argument is ignored, so the previous action and what it shows stay in place.
        if (action != null) {
            this.action = action;
            display();
        }
    }
}
