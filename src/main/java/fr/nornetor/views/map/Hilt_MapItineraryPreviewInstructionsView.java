/*
 * Hooks a BaseFrameLayout into Hilt so it is injected as a MapItineraryPreviewInstructionsView
 * during construction. generatedComponent() forwards to a lazily built ViewComponentManager, and
 * inject() casts that component to the matching injector before passing in this view.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapItineraryPreviewInstructionsView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapItineraryPreviewInstructionsView(Context context, AttributeSet attrs) {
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
     * The manager is made on demand because the constructor's inject() call needs it before any
     * other code could set the field. createComponentManager stays overridable.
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
        // The flag is set first, so a second inject() returns without injecting again.
        this.injected = true;
        ((MapItineraryPreviewInstructionsView_GeneratedInjector) generatedComponent()).injectMapItineraryPreviewInstructionsView((MapItineraryPreviewInstructionsView) UnsafeCasts.unsafeCast(this));
    }
}
