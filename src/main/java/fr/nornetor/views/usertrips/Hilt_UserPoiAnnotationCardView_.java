/*
 * Injection layer for the annotated subclass UserPoiAnnotationCardView_. Its inject override takes
 * the component from the inherited manager and runs the injector generated for the underscore
 * class instead of the parent's.
 */
package fr.nornetor.views.usertrips;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_UserPoiAnnotationCardView_ extends UserPoiAnnotationCardView {
    public boolean injected;

    public Hilt_UserPoiAnnotationCardView_(Context context) {
        super(context);
        inject();
    }

    public Hilt_UserPoiAnnotationCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_UserPoiAnnotationCardView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override
    public void inject() {
        // The parent constructor already reaches this override, and this constructor calls it
        // again. The field has no initializer, so it keeps the true set by the first call, and the
        // second call does nothing.
        if (!injected) {
            injected = true;
            ((UserPoiAnnotationCardView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_UserPoiAnnotationCardView_>unsafeCast(this)).generatedComponent()).injectUserPoiAnnotationCardView_(UnsafeCasts.<UserPoiAnnotationCardView_>unsafeCast(this));
        }
    }
}
