/*
 * Injects a MapItineraryPreviewSummaryView_ when it is built. The object casts itself to
 * GeneratedComponentManagerHolder, fetches its component and calls
 * injectMapItineraryPreviewSummaryView_ with itself.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapItineraryPreviewSummaryView_ extends MapItineraryPreviewSummaryView {
    public boolean injected;

    public Hilt_MapItineraryPreviewSummaryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public void inject() {
        // The first call alone injects. Since the flag has no initializer, a value set inside the
        // superclass constructor remains.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MapItineraryPreviewSummaryView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMapItineraryPreviewSummaryView_((MapItineraryPreviewSummaryView_) UnsafeCasts.unsafeCast(this));
    }
}
