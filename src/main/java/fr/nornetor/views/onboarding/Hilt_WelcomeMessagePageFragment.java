/*
 * Base view for WelcomeMessagePageFragment that injects its fields from either constructor, the
 * Context one or the Context-and-AttributeSet one. inject reads the component through a
 * ViewComponentManager made on first use and casts it to the injector interface. It then hands
 * over this object cast to WelcomeMessagePageFragment, and a flag keeps it from running twice.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

abstract class Hilt_WelcomeMessagePageFragment extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_WelcomeMessagePageFragment(Context context) {
        super(context);
        // Both constructors inject right after super returns, so a view built in code and one
        // inflated from XML are injected alike.
        inject();
    }

    public Hilt_WelcomeMessagePageFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final ViewComponentManager componentManager() {
        // Built on the first call and then kept, so every later component request goes through the
        // same manager.
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }

        return this.componentManager;
    }

    public void inject() {
        if (!injected) {
            // Setting the flag first turns any repeated call into a no-op.
            injected = true;
            WelcomeMessagePageFragment_GeneratedInjector injector = ((WelcomeMessagePageFragment_GeneratedInjector) generatedComponent());
            // Unchecked cast; it is valid only when the runtime object is a
            // WelcomeMessagePageFragment.
            WelcomeMessagePageFragment comp = UnsafeCasts.<WelcomeMessagePageFragment>unsafeCast(this);
            injector.injectWelcomeMessagePageFragment(comp);
        }
    }
}
