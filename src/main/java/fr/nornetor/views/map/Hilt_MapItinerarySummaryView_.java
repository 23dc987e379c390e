/*
 * Injects a MapItinerarySummaryView_ after construction by casting itself to
 * GeneratedComponentManagerHolder, fetching its component and passing itself to
 * injectMapItinerarySummaryView_.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapItinerarySummaryView_ extends MapItinerarySummaryView {
    public boolean injected;

    public Hilt_MapItinerarySummaryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public void inject() {
        // Only the first call injects. The uninitialized flag keeps a true value set during the
        // superclass constructor.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MapItinerarySummaryView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMapItinerarySummaryView_((MapItinerarySummaryView_) UnsafeCasts.unsafeCast(this));
    }
}
