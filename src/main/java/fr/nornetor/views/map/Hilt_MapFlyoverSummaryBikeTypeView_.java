/*
 * Adds a second one-time injection to MapFlyoverSummaryBikeTypeView after each of its three
 * constructors. The view is handed as MapFlyoverSummaryBikeTypeView_ to the component read through
 * GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapFlyoverSummaryBikeTypeView_ extends MapFlyoverSummaryBikeTypeView {
  public boolean injected;

  public Hilt_MapFlyoverSummaryBikeTypeView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapFlyoverSummaryBikeTypeView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapFlyoverSummaryBikeTypeView_(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  /**
   * Overrides the superclass's inject(). If a superclass constructor calls inject(), this body
   * runs in its place, sets the flag, and makes this class's own constructor call a no-op.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MapFlyoverSummaryBikeTypeView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapFlyoverSummaryBikeTypeView_>unsafeCast(this)).generatedComponent()).injectMapFlyoverSummaryBikeTypeView_(UnsafeCasts.<MapFlyoverSummaryBikeTypeView_>unsafeCast(this));
    }
  }
}
