/*
 * Injects a MapMainSlidingNavigationView_ through its own injector interface. Each constructor
 * runs the MapMainSlidingNavigationView constructor and then calls inject(). The override finds
 * the component by casting this view to GeneratedComponentManagerHolder and calling
 * generatedComponent() on it.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapMainSlidingNavigationView_ extends MapMainSlidingNavigationView {
  /**
   * This field is separate from any superclass field with the same name. If a superclass
   * constructor calls inject(), Java dispatches that call to this override, so this flag is
   * already true when this class's own constructor calls inject().
   */
  public boolean injected;

  public Hilt_MapMainSlidingNavigationView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingNavigationView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingNavigationView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      // The cast to GeneratedComponentManagerHolder throws ClassCastException if this view does
      // not implement that interface.
      MapMainSlidingNavigationView__GeneratedInjector generatedInjector = ((MapMainSlidingNavigationView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<MapMainSlidingNavigationView_>unsafeCast(this)).generatedComponent());
      MapMainSlidingNavigationView_ uncheckedThis = UnsafeCasts.<MapMainSlidingNavigationView_>unsafeCast(this);
      generatedInjector.injectMapMainSlidingNavigationView_(uncheckedThis);
    }
  }
}
