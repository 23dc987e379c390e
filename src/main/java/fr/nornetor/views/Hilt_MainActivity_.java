/*
 * Abstract base that hooks injection into MainActivity's creation. The constructor registers a
 * listener that calls inject() once a context is available. inject() then passes the activity to
 * its component's MainActivity_ injector.
 */
package fr.nornetor.views;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MainActivity_ extends MainActivity {
  public boolean injected = false;

  public Hilt_MainActivity_() {
    super();
    _initHiltInternal_2();
  }

  private void _initHiltInternal_2() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag turns repeat calls into no-ops, so members are injected only once even if inject()
    // is also called from elsewhere.
    if (!injected) {
      injected = true;
      ((MainActivity__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActivity_(((MainActivity_) UnsafeCasts.unsafeCast(this)));
    }
  }
}
