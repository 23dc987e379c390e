/*
 * Injects a BaseFrameLayout as a MapItinerarySummaryProfileListView through Hilt from each of its
 * three constructors. These mirror the usual context, attribute-set and default-style overloads
 * and call inject() after the superclass constructor. inject() gets the component through
 * generatedComponent(), which forwards to a ViewComponentManager created lazily by
 * componentManager(). The result must implement the view's injector interface for the cast to
 * succeed.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapItinerarySummaryProfileListView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapItinerarySummaryProfileListView(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapItinerarySummaryProfileListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    /**
     * The style attribute goes to the superclass unchanged. Injection follows, as in the other
     * constructors.
     */
    public Hilt_MapItinerarySummaryProfileListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
     * Because inject() runs inside the constructors, the manager cannot be created ahead of time.
     * It is built here on first use and reused afterward.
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
        // Marking first makes a second call return immediately rather than inject again.
        this.injected = true;
        ((MapItinerarySummaryProfileListView_GeneratedInjector) generatedComponent()).injectMapItinerarySummaryProfileListView((MapItinerarySummaryProfileListView) UnsafeCasts.unsafeCast(this));
    }
}
