/*
 * Injects a MapItineraryEditView_ from either constructor by casting itself to
 * GeneratedComponentManagerHolder and passing itself to the component's
 * injectMapItineraryEditView_. This override replaces the superclass inject() for instances of
 * this type.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapItineraryEditView_ extends MapItineraryEditView {
    public boolean injected;

    public Hilt_MapItineraryEditView_(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapItineraryEditView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public void inject() {
        // This guard allows one injection per instance. Because the field has no initializer, a
        // true value set during the superclass constructor survives.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MapItineraryEditView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMapItineraryEditView_((MapItineraryEditView_) UnsafeCasts.unsafeCast(this));
    }
}
