/*
 * Injects a MapMainSlidingNoneView_ into MapMainSlidingNoneView__GeneratedInjector. Each of the
 * three constructors runs the MapMainSlidingNoneView constructor first and then calls inject().
 * The component is reached by casting this view to GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapMainSlidingNoneView_ extends MapMainSlidingNoneView {
  /**
   * This flag has no initializer, so a value set during a superclass constructor's dispatched call
   * to inject() is kept. The constructor's own later call then does nothing.
   */
  public boolean injected;

  public Hilt_MapMainSlidingNoneView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingNoneView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingNoneView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      MapMainSlidingNoneView__GeneratedInjector generatedInjector = ((MapMainSlidingNoneView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<MapMainSlidingNoneView_>unsafeCast(this)).generatedComponent());
      // The unchecked cast lets the injector receive this view as the concrete
      // MapMainSlidingNoneView_ type.
      MapMainSlidingNoneView_ uncheckedThis = UnsafeCasts.<MapMainSlidingNoneView_>unsafeCast(this);
      generatedInjector.injectMapMainSlidingNoneView_(uncheckedThis);
    }
  }
}
