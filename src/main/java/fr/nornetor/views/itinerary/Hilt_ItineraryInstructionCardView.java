/*
 * Gives the itinerary instruction card view its Hilt dependencies while it is being constructed.
 * All three constructors call inject() once the base layout is built. inject() runs only while the
 * injected flag is clear. It asks the lazily created ViewComponentManager for the component, casts
 * that to the card's injector, and injects this view as an ItineraryInstructionCardView through an
 * unchecked cast.
 */
package fr.nornetor.views.itinerary;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_ItineraryInstructionCardView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_ItineraryInstructionCardView(Context context) {
    super(context);
    inject();
  }

  public Hilt_ItineraryInstructionCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_ItineraryInstructionCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Routed through componentManager() so that the manager is created on demand.
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Built once on the first request and reused afterwards, so the component stays the same for
    // the view's lifetime.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // Setting the flag before the work makes repeated inject() calls no-ops.
    if (!injected) {
      injected = true;
      ItineraryInstructionCardView_GeneratedInjector injector = (ItineraryInstructionCardView_GeneratedInjector) generatedComponent();
      ItineraryInstructionCardView uncheckedView = UnsafeCasts.<ItineraryInstructionCardView>unsafeCast(this);
      injector.injectItineraryInstructionCardView(uncheckedView);
    }
  }
}
