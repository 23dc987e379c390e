/*
 * Injects a MetricsView_ through its own entry point and overrides the parent's inject. The
 * superclass constructors therefore already reach this version, and the later call here is
 * skipped. The flag has no initializer, so a value set during the superclass constructor is not
 * reset.
 */
package fr.nornetor.views.common;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MetricsView_ extends MetricsView {
  public boolean injected;

  public Hilt_MetricsView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MetricsView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MetricsView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MetricsView__GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectMetricsView_(UnsafeCasts.<MetricsView_>unsafeCast(this));
    }
  }
}
