/*
 * Links a BaseConstraintLayout view to Hilt injection. Only a Context-and-AttributeSet constructor
 * exists. It calls the superclass and then inject(). inject() reads the component from a
 * ViewComponentManager created the first time it is needed, casts it to
 * MapNavigationRecalculItineraryView_GeneratedInjector, and injects this view as a
 * MapNavigationRecalculItineraryView. The injected flag keeps this to one pass per instance.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

abstract class Hilt_MapNavigationRecalculItineraryView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
    /**
     * Created on first use by componentManager() and reused afterwards.
     */
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapNavigationRecalculItineraryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        // With the flag false, the manager is built without fragment bindings.
        return new ViewComponentManager(this, false);
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // The flag is raised before injecting, so any further call to inject() returns without
            // doing anything.
            injected = true;
            ((MapNavigationRecalculItineraryView_GeneratedInjector) generatedComponent()).injectMapNavigationRecalculItineraryView(UnsafeCasts.<MapNavigationRecalculItineraryView>unsafeCast(this));
        }
    }
}
