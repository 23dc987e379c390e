/*
 * Abstract LinearLayout base that stores the application and given contexts in each constructor
 * through init, and declares injected bus and toast fields for subclasses. It does no bus
 * registration, and these fields stay null until something outside the class injects them.
 */
package fr.nornetor.injects.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Inject;

public abstract class BaseLinearLayout extends LinearLayout {

    /**
     * appContext outlives the view; uiContext keeps the themed context that dialogs need.
     */
    protected Context appContext;
    protected Context uiContext;

    @Inject
    protected AppBus bus;
    @Inject
    protected ToastManager toastManager;

    public BaseLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs right after super in each constructor, so both contexts are set before a subclass
     * constructor continues.
     */
    public final void init(Context context) {
        appContext = context.getApplicationContext();
        uiContext = context;
    }
}
