/*
 * Injects a BaseFrameLayout as a MapItineraryPreviewView from either of its two constructors, each
 * of which forwards to the matching superclass constructor and then calls inject(). inject() takes
 * the component from generatedComponent(), which relies on a ViewComponentManager created on first
 * use, and casts it to the view's injector. The injected flag stops repeat injection.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapItineraryPreviewView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapItineraryPreviewView(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapItineraryPreviewView(Context context, AttributeSet attrs) {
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
     * Creation is deferred to the first call because the constructors reach this through inject()
     * before any field could be set otherwise. The non-final createComponentManager decides which
     * manager is built.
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
        // Setting the flag ahead of the injector call keeps a nested or later inject() from
        // injecting twice.
        this.injected = true;
        ((MapItineraryPreviewView_GeneratedInjector) generatedComponent()).injectMapItineraryPreviewView((MapItineraryPreviewView) UnsafeCasts.unsafeCast(this));
    }
}
