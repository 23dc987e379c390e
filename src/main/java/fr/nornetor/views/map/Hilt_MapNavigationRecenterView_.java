/*
 * Runs a further injection step after MapNavigationRecenterView, using
 * MapNavigationRecenterView__GeneratedInjector. The attribute-taking constructor calls the
 * superclass and then inject().
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapNavigationRecenterView_ extends MapNavigationRecenterView {
    /**
     * Has no initializer. If a superclass constructor already called this override, the value
     * stays true and the call below returns at once.
     */
    public boolean injected;

    public Hilt_MapNavigationRecenterView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            // Throws ClassCastException unless a superclass implements
            // GeneratedComponentManagerHolder.
            injected = true;
            ((MapNavigationRecenterView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMapNavigationRecenterView_(UnsafeCasts.<MapNavigationRecenterView_>unsafeCast(this));
        }
    }
}
