/*
 * Injects a MapUserTripStepsPreviewView_ with MapUserTripStepsPreviewView__GeneratedInjector,
 * through the component the ancestor exposes as a GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapUserTripStepsPreviewView_ extends MapUserTripStepsPreviewView {
  public boolean injected;

  public Hilt_MapUserTripStepsPreviewView_(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  /**
   * This override already runs from the ancestor constructor; the second call, made in this
   * constructor, finds injected true and returns.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MapUserTripStepsPreviewView__GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectMapUserTripStepsPreviewView_(UnsafeCasts.<MapUserTripStepsPreviewView_>unsafeCast(this));
    }
  }
}
