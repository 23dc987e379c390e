/*
 * Injects a MapItinerarySummaryProfileListView_ from each of its three constructors, which forward
 * their arguments to the matching superclass constructor before calling inject(). inject() casts
 * the object to GeneratedComponentManagerHolder, takes its component and calls
 * injectMapItinerarySummaryProfileListView_ with the object.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapItinerarySummaryProfileListView_ extends MapItinerarySummaryProfileListView {
    public boolean injected;

    public Hilt_MapItinerarySummaryProfileListView_(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapItinerarySummaryProfileListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_MapItinerarySummaryProfileListView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override
    public void inject() {
        // This guard allows one injection per instance. The flag has no initializer, so a true
        // value set while a superclass constructor ran is still present.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MapItinerarySummaryProfileListView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMapItinerarySummaryProfileListView_((MapItinerarySummaryProfileListView_) UnsafeCasts.unsafeCast(this));
    }
}
