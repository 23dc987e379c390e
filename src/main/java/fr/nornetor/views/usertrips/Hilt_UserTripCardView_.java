/*
 * Injection layer for UserTripCardView_, which overrides inject to run the injector generated for
 * the underscore class. The component still comes from the manager held by the inherited base
 * class.
 */
package fr.nornetor.views.usertrips;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_UserTripCardView_ extends UserTripCardView {
    public boolean injected;

    public Hilt_UserTripCardView_(Context context) {
        super(context);
        inject();
    }

    public Hilt_UserTripCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_UserTripCardView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override
    public void inject() {
        // Virtual dispatch sends the parent constructor's inject call here first. The flag set
        // then survives, because the field has no initializer, so the call from this constructor
        // is skipped.
        if (!injected) {
            injected = true;
            ((UserTripCardView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_UserTripCardView_>unsafeCast(this)).generatedComponent()).injectUserTripCardView_(UnsafeCasts.<UserTripCardView_>unsafeCast(this));
        }
    }
}
