/*
 * Ties a BaseFrameLayout view into Hilt injection at construction time. All three constructors
 * forward to the superclass and then call inject(). inject() pulls the component from a
 * ViewComponentManager that is made on demand, casts it to
 * MapNavigationNextInstructionView_GeneratedInjector, and injects this view as a
 * MapNavigationNextInstructionView. The injected flag stops a second pass.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapNavigationNextInstructionView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
    /**
     * Stays null until the first componentManager() call. After that it is reused, so
     * generatedComponent() always comes from one manager.
     */
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapNavigationNextInstructionView(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapNavigationNextInstructionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_MapNavigationNextInstructionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        // With the flag false, the manager does not look for fragment bindings.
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
            // Setting the flag first means a repeat or nested inject() call returns without
            // injecting again.
            injected = true;
            ((MapNavigationNextInstructionView_GeneratedInjector) generatedComponent()).injectMapNavigationNextInstructionView(UnsafeCasts.<MapNavigationNextInstructionView>unsafeCast(this));
        }
    }
}
