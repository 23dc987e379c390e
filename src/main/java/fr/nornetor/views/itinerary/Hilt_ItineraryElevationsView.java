/*
 * Injects the itinerary elevations view with Hilt as soon as the view is constructed. Each
 * constructor calls inject() after super() returns. inject() sets the injected flag first, so any
 * later call does nothing. It then gets the Hilt component through a ViewComponentManager that is
 * created on first use, and hands this view, cast unchecked to ItineraryElevationsView, to that
 * component's injector.
 */
package fr.nornetor.views.itinerary;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_ItineraryElevationsView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_ItineraryElevationsView(Context context) {
    super(context);
    inject();
  }

  public Hilt_ItineraryElevationsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_ItineraryElevationsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager() so the manager exists before the component is requested.
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on the first request and kept in the field, so every call uses the same manager and
    // component.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // The flag is set before injecting, so an override or a repeated call cannot inject twice.
    if (!injected) {
      injected = true;
      ItineraryElevationsView_GeneratedInjector injector = (ItineraryElevationsView_GeneratedInjector) generatedComponent();
      ItineraryElevationsView uncheckedView = UnsafeCasts.<ItineraryElevationsView>unsafeCast(this);
      injector.injectItineraryElevationsView(uncheckedView);
    }
  }
}
