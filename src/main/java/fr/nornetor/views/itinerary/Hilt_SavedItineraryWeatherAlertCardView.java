/*
 * Injects the saved itinerary weather alert card view with Hilt during construction. Each of the
 * three constructors calls inject() after the base frame layout is set up. inject() acts only when
 * the injected flag is clear, and it sets the flag first. It then fetches the component from a
 * ViewComponentManager that is created on first use, and passes this view, cast unchecked to
 * SavedItineraryWeatherAlertCardView, to the card's injector.
 */
package fr.nornetor.views.itinerary;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_SavedItineraryWeatherAlertCardView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_SavedItineraryWeatherAlertCardView(Context context) {
    super(context);
    inject();
  }

  public Hilt_SavedItineraryWeatherAlertCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SavedItineraryWeatherAlertCardView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Uses componentManager() rather than the field, so a manager is always present before the
    // component is read.
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Lazily created and then cached, so every request returns one manager and therefore one
    // component.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // Marking the view as injected before the call means a second inject() returns at once.
    if (!injected) {
      injected = true;
      SavedItineraryWeatherAlertCardView_GeneratedInjector injector = (SavedItineraryWeatherAlertCardView_GeneratedInjector) generatedComponent();
      SavedItineraryWeatherAlertCardView uncheckedView = UnsafeCasts.<SavedItineraryWeatherAlertCardView>unsafeCast(this);
      injector.injectSavedItineraryWeatherAlertCardView(uncheckedView);
    }
  }
}
