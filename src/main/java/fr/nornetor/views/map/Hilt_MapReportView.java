/*
 * Connects a BaseFrameLayout view to Hilt injection. It offers a Context constructor and a
 * Context-and-AttributeSet constructor, and each calls inject() after the superclass. inject()
 * takes the component from a ViewComponentManager made on demand, casts it to
 * MapReportView_GeneratedInjector, and injects this view as a MapReportView, once per instance.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapReportView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
    /**
     * Null until componentManager() first runs. The same manager is returned afterwards.
     */
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapReportView(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapReportView(Context context, AttributeSet attrs) {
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
            // The flag is set before the injector runs, so a repeated inject() call does nothing.
            injected = true;
            ((MapReportView_GeneratedInjector) generatedComponent()).injectMapReportView(UnsafeCasts.<MapReportView>unsafeCast(this));
        }
    }
}
