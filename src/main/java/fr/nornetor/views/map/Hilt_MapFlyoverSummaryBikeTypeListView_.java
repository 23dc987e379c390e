/*
 * Layers a one-time injection as MapFlyoverSummaryBikeTypeListView_ over
 * MapFlyoverSummaryBikeTypeListView. The component is taken from this view through
 * GeneratedComponentManagerHolder after any of the three constructors completes its super call.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapFlyoverSummaryBikeTypeListView_ extends MapFlyoverSummaryBikeTypeListView {
  /**
   * Has no initializer, so a true value set by an inject() call made from a superclass constructor
   * survives, and the later constructor call is skipped.
   */
  public boolean injected;

  public Hilt_MapFlyoverSummaryBikeTypeListView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapFlyoverSummaryBikeTypeListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapFlyoverSummaryBikeTypeListView_(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MapFlyoverSummaryBikeTypeListView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapFlyoverSummaryBikeTypeListView_>unsafeCast(this)).generatedComponent()).injectMapFlyoverSummaryBikeTypeListView_(UnsafeCasts.<MapFlyoverSummaryBikeTypeListView_>unsafeCast(this));
    }
  }
}
