/*
 * Injects this subclass's added members while it is constructed. Each constructor calls the
 * overridden inject(), guarded by its own injected flag.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SlideUpItinerariesActionsView_ extends SlideUpItinerariesActionsView {
  public boolean injected;

  public Hilt_SlideUpItinerariesActionsView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpItinerariesActionsView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpItinerariesActionsView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    // Inside the guard, this is cast to GeneratedComponentManagerHolder to get the component. That
    // cast relies on a superclass implementing the interface; otherwise it throws
    // ClassCastException during construction.
    if (!injected) {
      injected = true;
      ((SlideUpItinerariesActionsView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_SlideUpItinerariesActionsView_>unsafeCast(this)).generatedComponent())
      	.injectSlideUpItinerariesActionsView_((SlideUpItinerariesActionsView_) UnsafeCasts.<Hilt_SlideUpItinerariesActionsView_>unsafeCast(this));
    }
  }
}
