/*
 * Injects a MapItineraryEditSummaryView_ once its superclass constructor returns. inject() casts
 * the object to GeneratedComponentManagerHolder, fetches its component, casts that to the matching
 * injector and hands the object to injectMapItineraryEditSummaryView_.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapItineraryEditSummaryView_ extends MapItineraryEditSummaryView {
    public boolean injected;

    public Hilt_MapItineraryEditSummaryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public void inject() {
        // Only the first call injects. The flag has no initializer, so a true value set while the
        // superclass constructor ran is still set here.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MapItineraryEditSummaryView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMapItineraryEditSummaryView_((MapItineraryEditSummaryView_) UnsafeCasts.unsafeCast(this));
    }
}
