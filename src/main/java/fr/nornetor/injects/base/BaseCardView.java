/*
 * Abstract CardView base whose constructors each call init to record the application context and
 * the given context before subclass code runs. Unlike the layout bases, it never registers the
 * injected bus itself.
 */
package fr.nornetor.injects.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import fr.nornetor.injects.bus.AppBus;

import javax.inject.Inject;

public abstract class BaseCardView extends CardView {

    /**
     * appContext outlives the view; uiContext keeps the themed context that dialogs need.
     */
    protected Context appContext;
    protected Context uiContext;

    @Inject
    protected AppBus bus;

    public BaseCardView(Context context) {
        super(context);
        init(context);
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Final, so subclasses cannot replace the context setup that every constructor runs.
     */
    public final void init(Context context) {
        appContext = context.getApplicationContext();
        uiContext = context;
    }
}
