/*
 * Hilt base class for the trip card view, which injects dependencies from every constructor.
 * inject asks a ViewComponentManager, created on first use, for the view component, casts it to
 * the generated injector and injects this view. A boolean flag turns any later inject call into a
 * no-op.
 */
package fr.nornetor.views.usertrips;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseCardView;

abstract class Hilt_UserTripCardView extends BaseCardView implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_UserTripCardView(Context context) {
        super(context);
        inject();
    }

    public Hilt_UserTripCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_UserTripCardView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Lazy creation means the manager exists only once something asks for the component, and
        // the same instance is kept after that.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((UserTripCardView_GeneratedInjector) generatedComponent()).injectUserTripCardView(UnsafeCasts.unsafeCast(this));
        }
    }
}
