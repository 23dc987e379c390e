/*
 * Hilt base class for the trip step preview view, which injects its dependencies while the view is
 * being constructed. All three constructors call inject. inject fetches the view component through
 * a ViewComponentManager kept in a field and filled on demand, then hands the view to the
 * generated injector. The injected flag stops a second injection.
 */
package fr.nornetor.views.usertrips;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_UserTripStepPreviewView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_UserTripStepPreviewView(Context context) {
        super(context);
        inject();
    }

    public Hilt_UserTripStepPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_UserTripStepPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Created when first needed and then reused, so repeated generatedComponent calls share
        // one manager.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((UserTripStepPreviewView_GeneratedInjector) generatedComponent()).injectUserTripStepPreviewView(UnsafeCasts.unsafeCast(this));
        }
    }
}
