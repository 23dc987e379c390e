/*
 * Brings a BaseConstraintLayout view into Hilt injection during construction. All three
 * constructors pass their arguments upward and then call inject(). inject() gets the component
 * from a ViewComponentManager that is created lazily, casts it to
 * MapReportFeedbackView_GeneratedInjector, and injects this view as a MapReportFeedbackView. The
 * injected flag allows only one injection per instance.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

abstract class Hilt_MapReportFeedbackView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
    /**
     * Null until the first componentManager() call. Every later call reuses this manager.
     */
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapReportFeedbackView(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapReportFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_MapReportFeedbackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
            // The flag is set before injection, so a later or nested inject() call returns without
            // injecting again.
            injected = true;
            ((MapReportFeedbackView_GeneratedInjector) generatedComponent()).injectMapReportFeedbackView(UnsafeCasts.<MapReportFeedbackView>unsafeCast(this));
        }
    }
}
