/*
 * Injects MapLayersView_ on construction through its own injector, replacing the inherited inject
 * step for all three constructors.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Generated base class for Hilt view: fr.nornetor.views.map.MapLayersView_. */
abstract class Hilt_MapLayersView_ extends MapLayersView {
  /**
   * Independent of the superclass field of the same name. Because it lacks an initializer, it
   * keeps a true value set by an inject() call dispatched from a superclass constructor.
   */
  public boolean injected;

  public Hilt_MapLayersView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapLayersView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapLayersView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MapLayersView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapLayersView_>unsafeCast(this)).generatedComponent()).injectMapLayersView_((MapLayersView_) UnsafeCasts.<Hilt_MapLayersView_>unsafeCast(this));
    }
  }
}
