/*
 * Runs a further injection step after MapReportView, using MapReportView__GeneratedInjector. Both
 * constructors forward to the superclass and then call inject().
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapReportView_ extends MapReportView {
    /**
     * Has no initializer, so a true value set while a superclass constructor called this override
     * is kept. The call below then returns at once.
     */
    public boolean injected;

    public Hilt_MapReportView_(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapReportView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            // The GeneratedComponentManagerHolder cast throws ClassCastException if no superclass
            // implements the interface.
            injected = true;
            ((MapReportView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMapReportView_(UnsafeCasts.<MapReportView_>unsafeCast(this));
        }
    }
}
