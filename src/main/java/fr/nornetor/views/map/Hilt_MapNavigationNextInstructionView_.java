/*
 * Runs a further injection step after MapNavigationNextInstructionView's own setup, using
 * MapNavigationNextInstructionView__GeneratedInjector. Each constructor forwards to the
 * superclass, then calls inject(), which gets the component through
 * GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapNavigationNextInstructionView_ extends MapNavigationNextInstructionView {
    /**
     * Has no initializer, so a true value set by an inject() call made from a superclass
     * constructor is kept. The call in this constructor then returns at once.
     */
    public boolean injected;

    public Hilt_MapNavigationNextInstructionView_(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapNavigationNextInstructionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_MapNavigationNextInstructionView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            // The GeneratedComponentManagerHolder cast fails with ClassCastException if no
            // ancestor implements the interface.
            injected = true;
            ((MapNavigationNextInstructionView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMapNavigationNextInstructionView_(UnsafeCasts.<MapNavigationNextInstructionView_>unsafeCast(this));
        }
    }
}
