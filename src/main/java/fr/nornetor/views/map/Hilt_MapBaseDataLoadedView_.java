/*
 * Adds a second one-time injection step to a MapBaseDataLoadedView subclass. After construction,
 * inject() casts this view to GeneratedComponentManagerHolder, takes its component and passes the
 * view to it as a MapBaseDataLoadedView_.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapBaseDataLoadedView_ extends MapBaseDataLoadedView {
  public boolean injected;

  public Hilt_MapBaseDataLoadedView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public void inject() {
    // The holder cast throws ClassCastException unless some superclass implements
    // GeneratedComponentManagerHolder.
    if (!injected) {
      injected = true;
      ((MapBaseDataLoadedView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapBaseDataLoadedView_>unsafeCast(this)).generatedComponent()).injectMapBaseDataLoadedView_(UnsafeCasts.<MapBaseDataLoadedView_>unsafeCast(this));
    }
  }
}
