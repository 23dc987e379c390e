/*
 * Injects a MapItineraryWaypointDraggableListView_ once its superclass constructor returns.
 * inject() casts the object to GeneratedComponentManagerHolder, gets its component and calls
 * injectMapItineraryWaypointDraggableListView_ with it.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapItineraryWaypointDraggableListView_ extends MapItineraryWaypointDraggableListView {
    public boolean injected;

    public Hilt_MapItineraryWaypointDraggableListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public void inject() {
        // Only the first call injects. A true value set during the superclass constructor persists
        // because the field has no initializer.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MapItineraryWaypointDraggableListView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMapItineraryWaypointDraggableListView_((MapItineraryWaypointDraggableListView_) UnsafeCasts.unsafeCast(this));
    }
}
