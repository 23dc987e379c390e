/*
 * Runs a second one-time injection for a MapBearingCompassView subclass after each of its three
 * constructors. The component is read from this view as a GeneratedComponentManagerHolder and
 * receives the view as a MapBearingCompassView_.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapBearingCompassView_ extends MapBearingCompassView {
  /**
   * If a superclass declares its own injected field, this one hides it, so each level keeps a
   * separate flag.
   */
  public boolean injected;

  public Hilt_MapBearingCompassView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapBearingCompassView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapBearingCompassView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MapBearingCompassView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapBearingCompassView_>unsafeCast(this)).generatedComponent()).injectMapBearingCompassView_(UnsafeCasts.<MapBearingCompassView_>unsafeCast(this));
    }
  }
}
