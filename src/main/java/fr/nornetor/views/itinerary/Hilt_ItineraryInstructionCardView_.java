/*
 * Injects ItineraryInstructionCardView_ through its own Hilt injector, replacing the parent's
 * inject(). The parent constructors already call this override during super(), so injection
 * happens there. The explicit inject() call after super() finds the flag set and returns.
 */
package fr.nornetor.views.itinerary;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ItineraryInstructionCardView_ extends ItineraryInstructionCardView {
  /**
   * Left without an initializer on purpose of the field order: one would run after super() and
   * clear the flag that inject() set during the parent constructor, so injection would run again.
   */
  public boolean injected;

  public Hilt_ItineraryInstructionCardView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_ItineraryInstructionCardView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_ItineraryInstructionCardView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      // The holder interface is implemented by the parent class, so the unchecked cast reaches
      // that parent's component.
      ItineraryInstructionCardView__GeneratedInjector injector = (ItineraryInstructionCardView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      ItineraryInstructionCardView_ uncheckedView = UnsafeCasts.<ItineraryInstructionCardView_>unsafeCast(this);
      injector.injectItineraryInstructionCardView_(uncheckedView);
    }
  }
}
