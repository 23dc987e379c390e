/*
 * Adds one-time injection as MapFlyoverSummaryView_ on top of MapFlyoverSummaryView. inject() uses
 * the component reached by casting this view to GeneratedComponentManagerHolder, which throws
 * unless a superclass implements it.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapFlyoverSummaryView_ extends MapFlyoverSummaryView {
  public boolean injected;

  public Hilt_MapFlyoverSummaryView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public void inject() {
    // Guards against running the injector twice when a superclass constructor has already
    // dispatched to this override.
    if (!injected) {
      injected = true;
      ((MapFlyoverSummaryView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapFlyoverSummaryView_>unsafeCast(this)).generatedComponent()).injectMapFlyoverSummaryView_(UnsafeCasts.<MapFlyoverSummaryView_>unsafeCast(this));
    }
  }
}
