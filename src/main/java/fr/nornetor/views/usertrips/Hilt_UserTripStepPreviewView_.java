/*
 * Injection layer for the annotated UserTripStepPreviewView_. Its inject override replaces the
 * parent's and runs the underscore class's generated injector, using the component from the
 * inherited manager.
 */
package fr.nornetor.views.usertrips;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_UserTripStepPreviewView_ extends UserTripStepPreviewView {
    public boolean injected;

    public Hilt_UserTripStepPreviewView_(Context context) {
        super(context);
        inject();
    }

    public Hilt_UserTripStepPreviewView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_UserTripStepPreviewView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override
    public void inject() {
        // The first call arrives from the parent constructor through this override. That sets the
        // flag, which has no initializer to reset it, so the call from this constructor returns
        // without injecting again.
        if (!injected) {
            injected = true;
            ((UserTripStepPreviewView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_UserTripStepPreviewView_>unsafeCast(this)).generatedComponent()).injectUserTripStepPreviewView_(UnsafeCasts.<UserTripStepPreviewView_>unsafeCast(this));
        }
    }
}
