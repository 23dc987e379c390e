/*
 * Injects a MapItineraryPreviewInstructionsView_ after the superclass constructor. The object is
 * cast to GeneratedComponentManagerHolder to reach its component, and that component's
 * injectMapItineraryPreviewInstructionsView_ receives the object.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapItineraryPreviewInstructionsView_ extends MapItineraryPreviewInstructionsView {
    public boolean injected;

    public Hilt_MapItineraryPreviewInstructionsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public void inject() {
        // Only one injection happens. The uninitialized flag keeps any true value set while the
        // superclass constructor was running.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MapItineraryPreviewInstructionsView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMapItineraryPreviewInstructionsView_((MapItineraryPreviewInstructionsView_) UnsafeCasts.unsafeCast(this));
    }
}
