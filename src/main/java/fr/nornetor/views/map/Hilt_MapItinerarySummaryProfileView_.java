/*
 * Injects a MapItinerarySummaryProfileView_ from each of its three constructors, each calling
 * inject() once the superclass constructor finishes. inject() reaches the component by casting the
 * object to GeneratedComponentManagerHolder and passes the object to
 * injectMapItinerarySummaryProfileView_.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapItinerarySummaryProfileView_ extends MapItinerarySummaryProfileView {
    public boolean injected;

    public Hilt_MapItinerarySummaryProfileView_(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapItinerarySummaryProfileView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_MapItinerarySummaryProfileView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override
    public void inject() {
        // Repeat calls stop here. The field has no initializer, so a true value written during the
        // superclass constructor is still set when this constructor calls inject().
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MapItinerarySummaryProfileView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMapItinerarySummaryProfileView_((MapItinerarySummaryProfileView_) UnsafeCasts.unsafeCast(this));
    }
}
