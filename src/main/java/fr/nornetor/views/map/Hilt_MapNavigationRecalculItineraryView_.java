/*
 * Performs a second injection step after MapNavigationRecalculItineraryView, through
 * MapNavigationRecalculItineraryView__GeneratedInjector. Its only constructor forwards its
 * attributes upward and then calls inject().
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapNavigationRecalculItineraryView_ extends MapNavigationRecalculItineraryView {
    /**
     * Has no initializer. A true value set by this override while a superclass constructor runs is
     * kept, so the later call in this constructor does nothing.
     */
    public boolean injected;

    public Hilt_MapNavigationRecalculItineraryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            // The cast to GeneratedComponentManagerHolder throws ClassCastException when no
            // superclass implements it.
            injected = true;
            ((MapNavigationRecalculItineraryView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMapNavigationRecalculItineraryView_(UnsafeCasts.<MapNavigationRecalculItineraryView_>unsafeCast(this));
        }
    }
}
