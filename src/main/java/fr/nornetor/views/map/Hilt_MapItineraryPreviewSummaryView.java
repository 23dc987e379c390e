/*
 * Lets a BaseFrameLayout act as a MapItineraryPreviewSummaryView with injected fields. The
 * constructor calls inject(), which reads generatedComponent(). That value comes from the
 * ViewComponentManager held in componentManager, built on first request.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapItineraryPreviewSummaryView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
    /**
     * This field starts null and is filled by componentManager() when first asked. Because it has
     * no initializer, the value set during construction is not cleared afterward.
     */
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapItineraryPreviewSummaryView(Context context, AttributeSet attrs) {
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
     * This creates the manager at most once per view, on the first call, so every later
     * generatedComponent() call uses the same manager.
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
        // Marking the view injected before the injector runs means a repeated call returns early.
        this.injected = true;
        ((MapItineraryPreviewSummaryView_GeneratedInjector) generatedComponent()).injectMapItineraryPreviewSummaryView((MapItineraryPreviewSummaryView) UnsafeCasts.unsafeCast(this));
    }
}
