/*
 * Injects a MapWeatherView_ through MapWeatherView__GeneratedInjector, for any of its three
 * constructors, using the component the ancestor exposes as a GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapWeatherView_ extends MapWeatherView {
  public boolean injected;

  public Hilt_MapWeatherView_(@NonNull Context context) {
    super(context);
    inject();
  }

  public Hilt_MapWeatherView_(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapWeatherView_(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  /**
   * Each ancestor constructor already dispatches here while this class's injected field is still
   * false, so the injection happens there; the call that follows in this constructor sees true and
   * skips.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MapWeatherView__GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectMapWeatherView_(UnsafeCasts.<MapWeatherView_>unsafeCast(this));
    }
  }
}
