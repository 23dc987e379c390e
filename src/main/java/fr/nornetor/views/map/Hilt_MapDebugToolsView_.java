/*
 * Wraps MapDebugToolsView with a one-time injection step run after each of its three constructors.
 * That step passes this view as a MapDebugToolsView_ to the component taken from its
 * GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapDebugToolsView_ extends MapDebugToolsView {
  public boolean injected;

  public Hilt_MapDebugToolsView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapDebugToolsView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapDebugToolsView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    // Checked first so the injector runs at most once per instance, even though every constructor,
    // and possibly a superclass constructor, calls inject().
    if (!injected) {
      injected = true;
      ((MapDebugToolsView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapDebugToolsView_>unsafeCast(this)).generatedComponent()).injectMapDebugToolsView_(UnsafeCasts.<MapDebugToolsView_>unsafeCast(this));
    }
  }
}
