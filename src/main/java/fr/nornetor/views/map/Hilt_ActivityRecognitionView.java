/*
 * Hilt base layout that injects its dependencies as soon as it is constructed. Each constructor
 * calls inject. On the first call, inject casts the lazily built view component to
 * ActivityRecognitionView_GeneratedInjector and passes this view to it. The injected flag stops
 * any later call from injecting twice.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

public abstract class Hilt_ActivityRecognitionView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;

    public boolean injected = false;
    public Hilt_ActivityRecognitionView(Context context) {
        super(context);
        inject();
    }

    public Hilt_ActivityRecognitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_ActivityRecognitionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        // false tells ViewComponentManager the view has no fragment bindings, so the component
        // comes from the hosting activity rather than a fragment.
        return new ViewComponentManager(this, false);
    }

    @Override
    public final ViewComponentManager componentManager() {
        // Created on first use and then reused, so every caller shares one manager.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a call made again during injection does not
            // inject a second time.
            injected = true;
            ((ActivityRecognitionView_GeneratedInjector) generatedComponent()).injectActivityRecognitionView(UnsafeCasts.unsafeCast(this));
        }
    }
}
