/*
 * Base view for OnboardingNotificationPermissionFragment that fills its injected fields as soon as
 * it is constructed. The constructor calls inject, which gets the view's component from a
 * ViewComponentManager created on first use. It casts that component to the injector interface and
 * passes this object, cast to the concrete subclass.
 */
package fr.nornetor.views.onboarding;

import android.content.Context;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

public abstract class Hilt_OnboardingNotificationPermissionFragment extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_OnboardingNotificationPermissionFragment(Context context) {
        super(context);
        // Runs during construction, so the subclass's injected fields are already set when its own
        // constructor body executes.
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
        // Created on the first call and then reused, so generatedComponent and inject share one
        // manager.
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }

        return this.componentManager;
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated call does nothing.
            injected = true;
            OnboardingNotificationPermissionFragment_GeneratedInjector injector = ((OnboardingNotificationPermissionFragment_GeneratedInjector) generatedComponent());
            // The cast is unchecked and holds only when this object really is an
            // OnboardingNotificationPermissionFragment.
            OnboardingNotificationPermissionFragment comp = UnsafeCasts.<OnboardingNotificationPermissionFragment>unsafeCast(this);
            injector.injectOnboardingNotificationPermissionFragment(comp);
        }
    }
}
