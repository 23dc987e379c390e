/*
 * Injection layer over WelcomeNewsletterPageFragment. Each constructor calls an inject override
 * that reads the component from this object as a GeneratedComponentManagerHolder and injects it as
 * WelcomeNewsletterPageFragment_.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_WelcomeNewsletterPageFragment_ extends WelcomeNewsletterPageFragment {
    /**
     * No initializer, so a value of true set by a superclass constructor's call to inject
     * survives, and the call below does nothing.
     */
    public boolean injected;

    public Hilt_WelcomeNewsletterPageFragment_(Context context) {
        super(context);
        inject();
    }

    public Hilt_WelcomeNewsletterPageFragment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // Unchecked casts that hold only if the object supplies a component and is a
            // WelcomeNewsletterPageFragment_.
            WelcomeNewsletterPageFragment__GeneratedInjector injector = ((WelcomeNewsletterPageFragment__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<WelcomeNewsletterPageFragment_>unsafeCast(this)).generatedComponent());
            WelcomeNewsletterPageFragment_ comp = UnsafeCasts.<WelcomeNewsletterPageFragment_>unsafeCast(this);
            injector.injectWelcomeNewsletterPageFragment_(comp);
        }
    }
}
