/*
 * Injects a MapTourismHomeSelectionView_ by way of MapTourismHomeSelectionView__GeneratedInjector,
 * reaching the component through the GeneratedComponentManagerHolder its ancestor implements.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapTourismHomeSelectionView_ extends MapTourismHomeSelectionView {
  public boolean injected;

  public Hilt_MapTourismHomeSelectionView_(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  /**
   * The ancestor constructor calls this override first, while this class's own injected field is
   * still false; the call in this constructor then does nothing.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MapTourismHomeSelectionView__GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectMapTourismHomeSelectionView_(UnsafeCasts.<MapTourismHomeSelectionView_>unsafeCast(this));
    }
  }
}
