/*
 * Gives a BaseFrameLayout injection as a MapItinerarySummaryView at construction time. The single
 * constructor calls inject(), which reads generatedComponent(). That forwards to the
 * ViewComponentManager from componentManager(), built on first request, and the result is cast to
 * the view's injector before the view is passed in.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapItinerarySummaryView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapItinerarySummaryView(Context context, AttributeSet attrs) {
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
     * The null check builds the manager once. That first call comes from the constructor's
     * inject(), so the manager cannot be prepared earlier.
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
        // The flag is set before injecting, which turns any repeat call into an early return.
        this.injected = true;
        ((MapItinerarySummaryView_GeneratedInjector) generatedComponent()).injectMapItinerarySummaryView((MapItinerarySummaryView) UnsafeCasts.unsafeCast(this));
    }
}
