/*
 * Injects a BaseFrameLayout as a MapItinerarySummaryProfileView during construction, whichever of
 * its three constructors is used. Each forwards its arguments to the superclass and then calls
 * inject(). inject() asks generatedComponent() for the component, which comes from a
 * ViewComponentManager built by componentManager() on first access, casts it to the view's
 * injector and passes the view in.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapItinerarySummaryProfileView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapItinerarySummaryProfileView(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapItinerarySummaryProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    /**
     * The defStyleAttr value is handed to the superclass constructor as received, before
     * injection.
     */
    public Hilt_MapItinerarySummaryProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
     * The manager is created the first time injection asks for it, during construction, and is
     * then reused. createComponentManager can be overridden to change what is built.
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
        // The view is flagged before injection starts, so any further inject() call is a no-op.
        this.injected = true;
        ((MapItinerarySummaryProfileView_GeneratedInjector) generatedComponent()).injectMapItinerarySummaryProfileView((MapItinerarySummaryProfileView) UnsafeCasts.unsafeCast(this));
    }
}
