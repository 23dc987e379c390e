/*
 * Injects dependencies into a BaseConstraintLayout view while it is being built. The one
 * constructor takes a Context and an AttributeSet and calls inject() after the superclass.
 * inject() takes the component from a ViewComponentManager that is created on demand, casts it to
 * MapNavigationRecenterView_GeneratedInjector, and injects this view as a
 * MapNavigationRecenterView, once per instance.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

abstract class Hilt_MapNavigationRecenterView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
    /**
     * Null until the first componentManager() call. The same manager is returned from then on.
     */
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapNavigationRecenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        // The false flag leaves out fragment bindings.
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
            // Set before the injector runs, so a second inject() call does nothing.
            injected = true;
            ((MapNavigationRecenterView_GeneratedInjector) generatedComponent()).injectMapNavigationRecenterView(UnsafeCasts.<MapNavigationRecenterView>unsafeCast(this));
        }
    }
}
