/*
 * Wires a BaseFrameLayout view into Hilt injection during construction. Each of the three
 * constructors passes its arguments to the superclass and then calls inject(). inject() gets the
 * component from a ViewComponentManager that is made lazily, casts it to
 * MapNavigationSpeedView_GeneratedInjector, and injects this view as a MapNavigationSpeedView. The
 * injected flag prevents a second injection.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapNavigationSpeedView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
    /**
     * Null until componentManager() first runs. It is reused after that, so every
     * generatedComponent() call comes from one manager.
     */
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapNavigationSpeedView(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapNavigationSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_MapNavigationSpeedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        // With the flag false, the manager does not expect fragment bindings.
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
            // The flag is set first, so repeated or nested calls to inject() cannot inject the
            // members twice.
            injected = true;
            ((MapNavigationSpeedView_GeneratedInjector) generatedComponent()).injectMapNavigationSpeedView(UnsafeCasts.<MapNavigationSpeedView>unsafeCast(this));
        }
    }
}
