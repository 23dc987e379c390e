/*
 * Injects a BaseFrameLayout as a MapItineraryLoopGenerationSummaryView as soon as it is built. The
 * constructor's inject() call goes through generatedComponent(), which delegates to a
 * ViewComponentManager that componentManager() creates on first access. The result is cast to the
 * view's injector interface, so that component must implement it.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapItineraryLoopGenerationSummaryView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapItineraryLoopGenerationSummaryView(Context context, AttributeSet attrs) {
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
     * Every access to the component passes through here. The null check means the manager is built
     * once, on the first call, which happens during construction.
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
        // Marking the view injected before calling the injector turns any later inject() call into
        // a no-op.
        this.injected = true;
        ((MapItineraryLoopGenerationSummaryView_GeneratedInjector) generatedComponent()).injectMapItineraryLoopGenerationSummaryView((MapItineraryLoopGenerationSummaryView) UnsafeCasts.unsafeCast(this));
    }
}
