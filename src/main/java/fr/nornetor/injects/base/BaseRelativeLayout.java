/*
 * Abstract RelativeLayout base that stores the application and given contexts in each constructor
 * and ties bus registration to the window, registering on attach and unregistering on detach. Both
 * steps are skipped in edit mode, so the layout preview never touches the bus.
 */
package fr.nornetor.injects.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Inject;

public abstract class BaseRelativeLayout extends RelativeLayout {

    /**
     * appContext outlives the view; uiContext keeps the themed context that dialogs need.
     */
    protected Context appContext;
    protected Context uiContext;

    /**
     * Must be set before the view attaches outside edit mode, or registration fails on null.
     */
    @Inject
    protected AppBus bus;
    @Inject
    protected ToastManager toastManager;

    public BaseRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        appContext = context.getApplicationContext();
        uiContext = context;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only while attached keeps a detached view from receiving bus events.
        if (!isInEditMode())
            bus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering happens before super, the reverse of attach, and the same edit-mode check
        // keeps the two calls paired.
        if (!isInEditMode())
            bus.unregister(this);
        super.onDetachedFromWindow();
    }
}
