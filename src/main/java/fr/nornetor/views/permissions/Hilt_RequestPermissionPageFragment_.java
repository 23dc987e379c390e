/*
 * Injects dependencies into RequestPermissionPageFragment_ from the Hilt view component, once per
 * instance, at the end of each constructor. inject() reaches the component through the
 * GeneratedComponentManagerHolder that this view implements through its parent chain, so it uses
 * the existing component manager rather than creating its own.
 */
package fr.nornetor.views.permissions;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_RequestPermissionPageFragment_ extends RequestPermissionPageFragment {
   public boolean injected;

   public Hilt_RequestPermissionPageFragment_(Context context) {
      super(context);
      this.inject();
   }

   public Hilt_RequestPermissionPageFragment_(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.inject();
   }

   public Hilt_RequestPermissionPageFragment_(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.inject();
   }

   public void inject() {
      // Guarded by this class's own flag: the first call flips it, and later calls do nothing.
      if (!this.injected) {
         this.injected = true;
         GeneratedComponentManagerHolder holder = (GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this);
         RequestPermissionPageFragment__GeneratedInjector injector = (RequestPermissionPageFragment__GeneratedInjector)holder.generatedComponent();
         RequestPermissionPageFragment_ fragment = (RequestPermissionPageFragment_)UnsafeCasts.unsafeCast(this);
         injector.injectRequestPermissionPageFragment_(fragment);
      }

   }
}
