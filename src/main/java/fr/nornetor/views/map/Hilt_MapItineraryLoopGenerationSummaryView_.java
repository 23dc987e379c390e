/*
 * Injects a MapItineraryLoopGenerationSummaryView_ right after construction. inject() casts the
 * object to GeneratedComponentManagerHolder, takes its generatedComponent() and calls
 * injectMapItineraryLoopGenerationSummaryView_ on it.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapItineraryLoopGenerationSummaryView_ extends MapItineraryLoopGenerationSummaryView {
    public boolean injected;

    public Hilt_MapItineraryLoopGenerationSummaryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public void inject() {
        // Repeat calls return here. With no initializer on the field, a true value set by an
        // earlier call during superclass construction is kept.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MapItineraryLoopGenerationSummaryView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMapItineraryLoopGenerationSummaryView_((MapItineraryLoopGenerationSummaryView_) UnsafeCasts.unsafeCast(this));
    }
}
