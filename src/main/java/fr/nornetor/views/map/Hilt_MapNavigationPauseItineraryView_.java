/*
 * Adds an injection step after MapNavigationPauseItineraryView, using
 * MapNavigationPauseItineraryView__GeneratedInjector. The single attribute-taking constructor
 * delegates upward and then calls inject().
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapNavigationPauseItineraryView_ extends MapNavigationPauseItineraryView {
    /**
     * Has no initializer. If a superclass constructor already ran this override, the true it set
     * is kept and the inject() call below does nothing.
     */
    public boolean injected;

    public Hilt_MapNavigationPauseItineraryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            // Throws ClassCastException if no superclass implements
            // GeneratedComponentManagerHolder.
            injected = true;
            ((MapNavigationPauseItineraryView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMapNavigationPauseItineraryView_(UnsafeCasts.<MapNavigationPauseItineraryView_>unsafeCast(this));
        }
    }
}
