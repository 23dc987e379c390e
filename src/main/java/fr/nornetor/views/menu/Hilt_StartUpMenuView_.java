/*
 * Overrides inject() so that StartUpMenuView_ is injected through
 * StartUpMenuView__GeneratedInjector in place of the parent's injector.
 */
package fr.nornetor.views.menu;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_StartUpMenuView_ extends StartUpMenuView {
  public boolean injected;

  public Hilt_StartUpMenuView_(Context context) {
    super(context);
    // The parent constructor already dispatched to this override, and this class's injected flag
    // has no initializer, so it stays true and this call does nothing.
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((StartUpMenuView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_StartUpMenuView_>unsafeCast(this)).generatedComponent()).injectStartUpMenuView_(UnsafeCasts.<StartUpMenuView_>unsafeCast(this));
    }
  }
}
