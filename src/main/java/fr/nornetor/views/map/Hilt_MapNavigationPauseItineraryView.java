/*
 * Connects a BaseConstraintLayout view to Hilt injection. Its only constructor takes a Context and
 * an AttributeSet, so every instance needs attributes. After the superclass call it runs inject().
 * inject() gets the component from a ViewComponentManager made on demand, casts it to
 * MapNavigationPauseItineraryView_GeneratedInjector, and injects this view as a
 * MapNavigationPauseItineraryView, once per instance.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

abstract class Hilt_MapNavigationPauseItineraryView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
    /**
     * Null until componentManager() first runs. Every later call returns the same manager.
     */
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapNavigationPauseItineraryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        // The false flag builds a manager without fragment bindings.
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
            // The flag is set before the injector call, so a repeated inject() call cannot inject
            // twice.
            injected = true;
            ((MapNavigationPauseItineraryView_GeneratedInjector) generatedComponent()).injectMapNavigationPauseItineraryView(UnsafeCasts.<MapNavigationPauseItineraryView>unsafeCast(this));
        }
    }
}
