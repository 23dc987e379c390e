/*
 * Adds a second injection step on top of MapNavigationNextInstructionFullScreenView, filling the
 * members that MapNavigationNextInstructionFullScreenView__GeneratedInjector handles. Each
 * constructor calls the matching superclass constructor and then inject(). inject() reaches the
 * component through the GeneratedComponentManagerHolder interface.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapNavigationNextInstructionFullScreenView_ extends MapNavigationNextInstructionFullScreenView {
    /**
     * Has no initializer. If a superclass constructor calls this class's overriding inject(), the
     * true value it sets is kept, so the inject() call in this constructor does nothing.
     */
    public boolean injected;

    public Hilt_MapNavigationNextInstructionFullScreenView_(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapNavigationNextInstructionFullScreenView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_MapNavigationNextInstructionFullScreenView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            // Casting to GeneratedComponentManagerHolder throws ClassCastException at run time if
            // no superclass implements that interface.
            injected = true;
            ((MapNavigationNextInstructionFullScreenView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMapNavigationNextInstructionFullScreenView_(UnsafeCasts.<MapNavigationNextInstructionFullScreenView_>unsafeCast(this));
        }
    }
}
