/*
 * Injects a BaseFrameLayout as a MapItineraryWaypointDraggableListView when it is constructed.
 * inject() runs from the constructor and gets the component through generatedComponent(), backed
 * by a ViewComponentManager that componentManager() creates on first access. That component must
 * implement the view's injector interface, or the cast fails.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapItineraryWaypointDraggableListView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapItineraryWaypointDraggableListView(Context context, AttributeSet attrs) {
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
     * Lazy creation lets the constructor's inject() call obtain a manager before anything else
     * could assign the field. The same manager serves every later call.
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
        // The flag is marked before the injector call, so a second inject() returns without
        // injecting.
        this.injected = true;
        ((MapItineraryWaypointDraggableListView_GeneratedInjector) generatedComponent()).injectMapItineraryWaypointDraggableListView((MapItineraryWaypointDraggableListView) UnsafeCasts.unsafeCast(this));
    }
}
