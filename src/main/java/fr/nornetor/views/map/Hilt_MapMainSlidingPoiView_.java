/*
 * Injects a MapMainSlidingPoiView_ through its own injector interface. Each constructor first runs
 * the MapMainSlidingPoiView constructor and then calls inject(). The component comes from casting
 * this view to GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapMainSlidingPoiView_ extends MapMainSlidingPoiView {
  /**
   * If a superclass constructor calls inject(), this override runs then and sets the flag. The
   * constructor's own call afterwards then returns without injecting.
   */
  public boolean injected;

  public Hilt_MapMainSlidingPoiView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingPoiView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingPoiView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      MapMainSlidingPoiView__GeneratedInjector generatedInjector = ((MapMainSlidingPoiView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<MapMainSlidingPoiView_>unsafeCast(this)).generatedComponent());
      // This is an unchecked cast of this view to its concrete type, so that the injector method
      // accepts it.
      MapMainSlidingPoiView_ uncheckedThis = UnsafeCasts.<MapMainSlidingPoiView_>unsafeCast(this);
      generatedInjector.injectMapMainSlidingPoiView_(uncheckedThis);
    }
  }
}
