/*
 * Hooks a BaseFrameLayout view into Hilt injection as soon as it is built. Each of the three
 * constructors hands its arguments to the superclass and then calls inject(). inject() gets the
 * component from a ViewComponentManager that is created on first use, casts it to
 * MapNavigationNextInstructionFullScreenView_GeneratedInjector, and passes this view, cast to
 * MapNavigationNextInstructionFullScreenView. The injected flag limits injection to once per
 * instance.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapNavigationNextInstructionFullScreenView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
    /**
     * Null until componentManager() first runs. From then on, that same manager is returned for
     * the life of the view.
     */
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapNavigationNextInstructionFullScreenView(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapNavigationNextInstructionFullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_MapNavigationNextInstructionFullScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        // The false flag builds the manager without fragment bindings.
        return new ViewComponentManager(this, false);
    }

    @Override
    public final ViewComponentManager componentManager() {
        // Lazy creation lets generatedComponent() work even when it runs during construction,
        // before any field initializer could have set this.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so any later or re-entrant inject() call
            // returns at once and members are not injected twice.
            injected = true;
            ((MapNavigationNextInstructionFullScreenView_GeneratedInjector) generatedComponent()).injectMapNavigationNextInstructionFullScreenView(UnsafeCasts.<MapNavigationNextInstructionFullScreenView>unsafeCast(this));
        }
    }
}
