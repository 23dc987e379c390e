/*
 * Adds an injection step after MapNavigationSpeedView for the members handled by
 * MapNavigationSpeedView__GeneratedInjector. Every constructor forwards to the superclass and then
 * calls inject(), which reaches the component through GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapNavigationSpeedView_ extends MapNavigationSpeedView {
    /**
     * Has no initializer, so a true value set when a superclass constructor called this override
     * is kept. The inject() call in this constructor then returns without work.
     */
    public boolean injected;

    public Hilt_MapNavigationSpeedView_(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapNavigationSpeedView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_MapNavigationSpeedView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            // Throws ClassCastException if no superclass implements
            // GeneratedComponentManagerHolder.
            injected = true;
            ((MapNavigationSpeedView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMapNavigationSpeedView_(UnsafeCasts.<MapNavigationSpeedView_>unsafeCast(this));
        }
    }
}
