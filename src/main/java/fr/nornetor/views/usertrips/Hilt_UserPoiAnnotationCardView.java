/*
 * Hilt base class for the annotation card view, which injects the view's dependencies as soon as
 * the view is built. Each constructor calls inject. inject gets the view component from a
 * ViewComponentManager that is created on first use, then passes this view to the generated
 * injector. The injected flag makes a repeated call do nothing, so the injector runs at most once
 * through this method.
 */
package fr.nornetor.views.usertrips;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_UserPoiAnnotationCardView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_UserPoiAnnotationCardView(Context context) {
        super(context);
        inject();
    }

    public Hilt_UserPoiAnnotationCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_UserPoiAnnotationCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final ViewComponentManager componentManager() {
        // Built on the first request and reused afterwards, so every generatedComponent call goes
        // through the same manager.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((UserPoiAnnotationCardView_GeneratedInjector) generatedComponent()).injectUserPoiAnnotationCardView(UnsafeCasts.unsafeCast(this));
        }
    }
}
