/*
 * Adds Hilt field injection to a BaseFrameLayout. Both constructors call inject(), which gets the
 * component through generatedComponent() and passes the view to injectMapItineraryEditView. The
 * ViewComponentManager behind that component is built on first use, so it exists even though
 * inject() runs inside the constructor. The injected flag limits injection to one pass per
 * instance.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapItineraryEditView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapItineraryEditView(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapItineraryEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    /**
     * The manager has to be created lazily because inject() reaches this method from the
     * constructor. createComponentManager is not final, so a subclass can supply another manager.
     */
    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injector call, so an inject() reached again from within
        // injection returns at once.
        this.injected = true;
        ((MapItineraryEditView_GeneratedInjector) generatedComponent()).injectMapItineraryEditView((MapItineraryEditView) UnsafeCasts.unsafeCast(this));
    }
}
