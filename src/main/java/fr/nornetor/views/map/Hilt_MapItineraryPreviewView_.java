/*
 * Injects a MapItineraryPreviewView_ from both constructors. inject() casts the object to
 * GeneratedComponentManagerHolder, takes its generatedComponent(), casts that to the matching
 * injector and passes the object to injectMapItineraryPreviewView_.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapItineraryPreviewView_ extends MapItineraryPreviewView {
    public boolean injected;

    public Hilt_MapItineraryPreviewView_(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapItineraryPreviewView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public void inject() {
        // Only the first call goes on to inject. The field lacks an initializer, so a true value
        // set during the superclass constructor is not reset before this constructor's call.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MapItineraryPreviewView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMapItineraryPreviewView_((MapItineraryPreviewView_) UnsafeCasts.unsafeCast(this));
    }
}
