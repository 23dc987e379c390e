/*
 * Hooks a BaseFrameLayout view into Hilt injection at build time. Each of the three constructors
 * forwards to the superclass and then calls inject(). inject() reads the component from a
 * ViewComponentManager created on first use, casts it to
 * MapNavigationVoiceGuideView_GeneratedInjector, and injects this view as a
 * MapNavigationVoiceGuideView. The injected flag makes sure this happens only once per instance.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapNavigationVoiceGuideView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
    /**
     * Null until componentManager() first runs. Later calls return this same instance.
     */
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MapNavigationVoiceGuideView(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapNavigationVoiceGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_MapNavigationVoiceGuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        // The false flag builds the manager without fragment bindings.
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
            // Raising the flag before the injector call makes any repeat inject() call return
            // straight away.
            injected = true;
            ((MapNavigationVoiceGuideView_GeneratedInjector) generatedComponent()).injectMapNavigationVoiceGuideView(UnsafeCasts.<MapNavigationVoiceGuideView>unsafeCast(this));
        }
    }
}
