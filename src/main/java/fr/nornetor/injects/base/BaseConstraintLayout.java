/*
 * ConstraintLayout base that keeps the Context it was built with and that Context's application
 * Context. It subscribes itself to the injected AppBus while attached to a window and offers a
 * loading dialog and toast helpers. bus and toastManager must be injected before the view is
 * attached or a toast helper is called, since nothing in this class sets them.
 */
package fr.nornetor.injects.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Inject;

public abstract class BaseConstraintLayout extends ConstraintLayout {

    protected Context appContext;
    protected Context uiContext;
    protected AlertDialog loader;

    @Inject
    protected AppBus bus;
    @Inject
    protected ToastManager toastManager;

    public BaseConstraintLayout(Context context) {
        super(context);
        init(context);
    }

    public BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors. uiContext keeps the passed Context for dialogs; appContext
     * holds its application Context.
     */
    public final void init(Context context) {
        appContext = context.getApplicationContext();
        uiContext = context;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped in the layout editor preview, so the bus is used only at runtime; registration
        // is paired with the unregister in onDetachedFromWindow.
        if (!isInEditMode())
            bus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters before super, so no bus event reaches the view while it is being detached.
        if (!isInEditMode())
            bus.unregister(this);
        super.onDetachedFromWindow();
    }


    public void showLoader() {
        // Dismisses any earlier dialog first so two loaders do not stack; a new one is created
        // only while the view is attached.
        hideLoader();
        if (isAttachedToWindow()) {
            loader = Dialogs.loader(uiContext);
        }
    }

    public void hideLoader() {
        Dialogs.dismiss(loader);
    }

    public void displayToast(String message) {
        toastManager.show(message);
    }

    public void displayToast(String message, int gravity, int length) {
        toastManager.show(message, gravity, length);
    }


}
