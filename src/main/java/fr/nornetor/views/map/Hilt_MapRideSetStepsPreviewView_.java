/*
 * Injects a MapRideSetStepsPreviewView_ through MapRideSetStepsPreviewView__GeneratedInjector,
 * using the component that its Hilt_MapRideSetStepsPreviewView ancestor exposes as a
 * GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapRideSetStepsPreviewView_ extends MapRideSetStepsPreviewView {
  public boolean injected;

  public Hilt_MapRideSetStepsPreviewView_(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  /**
   * Overrides the ancestor's inject(), so the ancestor constructor's call already runs this code;
   * the later call in this constructor sees injected true and skips.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MapRideSetStepsPreviewView__GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectMapRideSetStepsPreviewView_(UnsafeCasts.<MapRideSetStepsPreviewView_>unsafeCast(this));
    }
  }
}
