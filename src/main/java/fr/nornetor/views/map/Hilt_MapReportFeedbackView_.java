/*
 * Adds an injection step after MapReportFeedbackView for the members filled by
 * MapReportFeedbackView__GeneratedInjector. Each constructor delegates to the superclass and then
 * calls inject().
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapReportFeedbackView_ extends MapReportFeedbackView {
    /**
     * Has no initializer. If a superclass constructor already ran this override, the value stays
     * true and the inject() call below is skipped.
     */
    public boolean injected;

    public Hilt_MapReportFeedbackView_(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapReportFeedbackView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_MapReportFeedbackView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            // Throws ClassCastException if no superclass implements
            // GeneratedComponentManagerHolder.
            injected = true;
            ((MapReportFeedbackView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMapReportFeedbackView_(UnsafeCasts.<MapReportFeedbackView_>unsafeCast(this));
        }
    }
}
