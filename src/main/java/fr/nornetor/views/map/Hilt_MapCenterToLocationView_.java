/*
 * Adds one-time injection as a MapCenterToLocationView_ on top of MapCenterToLocationView, using
 * the component exposed through the GeneratedComponentManagerHolder interface.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapCenterToLocationView_ extends MapCenterToLocationView {
  public boolean injected;

  public Hilt_MapCenterToLocationView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapCenterToLocationView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  /**
   * Overrides the superclass's inject(). If a superclass constructor calls inject(), this body
   * runs there instead, and because injected has no initializer the flag stays true, so the call
   * in this class's constructor is skipped.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MapCenterToLocationView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapCenterToLocationView_>unsafeCast(this)).generatedComponent()).injectMapCenterToLocationView_(UnsafeCasts.<MapCenterToLocationView_>unsafeCast(this));
    }
  }
}
