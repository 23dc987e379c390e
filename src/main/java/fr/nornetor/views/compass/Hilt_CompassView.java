/*
 * Base View for CompassView that injects its fields from either constructor, so they are set
 * before the CompassView constructor body and its init() run. The component manager is created on
 * first request and then reused. The injected flag keeps injection to at most once per instance.
 */
package fr.nornetor.views.compass;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CompassView extends View implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_CompassView(Context context) {
    super(context);
    Hilt_CompassView.this.inject();
  }

  public Hilt_CompassView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Hilt_CompassView.this.inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call to inject() cannot inject a second
      // time.
      injected = true;
      ((CompassView_GeneratedInjector) generatedComponent()).injectCompassView(UnsafeCasts.<CompassView>unsafeCast(this));
    }
  }
}
