/*
 * Injection layer placed above WelcomeMessagePageFragment. Both constructors call an inject
 * override that gets the component through this object as a GeneratedComponentManagerHolder and
 * injects it as WelcomeMessagePageFragment_.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_WelcomeMessagePageFragment_ extends WelcomeMessagePageFragment {
    /**
     * Has no initializer, so a true value set by an inject call made during a superclass
     * constructor is kept, and the constructor's own call then skips.
     */
    public boolean injected;

    public Hilt_WelcomeMessagePageFragment_(Context context) {
        super(context);
        inject();
    }

    public Hilt_WelcomeMessagePageFragment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // Unchecked casts; they hold only when the concrete object provides a component and is
            // a WelcomeMessagePageFragment_.
            WelcomeMessagePageFragment__GeneratedInjector injector = ((WelcomeMessagePageFragment__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<WelcomeMessagePageFragment_>unsafeCast(this)).generatedComponent());
            WelcomeMessagePageFragment_ comp = UnsafeCasts.<WelcomeMessagePageFragment_>unsafeCast(this);
            injector.injectWelcomeMessagePageFragment_(comp);
        }
    }
}
