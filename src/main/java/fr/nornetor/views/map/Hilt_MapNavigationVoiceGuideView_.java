/*
 * Performs a second injection step after MapNavigationVoiceGuideView, through
 * MapNavigationVoiceGuideView__GeneratedInjector. Each constructor calls the matching superclass
 * constructor and then inject(), which gets the component through GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapNavigationVoiceGuideView_ extends MapNavigationVoiceGuideView {
    /**
     * Has no initializer. A true value set by this override during a superclass constructor is
     * kept, so the call made in this constructor does nothing.
     */
    public boolean injected;

    public Hilt_MapNavigationVoiceGuideView_(Context context) {
        super(context);
        inject();
    }

    public Hilt_MapNavigationVoiceGuideView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_MapNavigationVoiceGuideView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            // Throws ClassCastException when no superclass implements
            // GeneratedComponentManagerHolder.
            injected = true;
            ((MapNavigationVoiceGuideView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMapNavigationVoiceGuideView_(UnsafeCasts.<MapNavigationVoiceGuideView_>unsafeCast(this));
        }
    }
}
