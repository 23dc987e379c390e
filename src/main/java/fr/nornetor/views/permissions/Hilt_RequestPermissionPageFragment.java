/*
 * Base layout class that fills the dependencies of RequestPermissionPageFragment from the Hilt
 * view component as soon as any of its three constructors runs. The component manager is created
 * on first request and then reused. inject() gets the component through that manager, casts it to
 * the page's entry point and hands this view to it. A flag makes sure injection happens at most
 * once per instance.
 */
package fr.nornetor.views.permissions;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

abstract class Hilt_RequestPermissionPageFragment extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
   public ViewComponentManager componentManager;

   public boolean injected;

   public Hilt_RequestPermissionPageFragment(Context context) {
      super(context);
      this.inject();
   }

   public Hilt_RequestPermissionPageFragment(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.inject();
   }

   public Hilt_RequestPermissionPageFragment(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.inject();
   }

   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public ViewComponentManager createComponentManager() {
      return new ViewComponentManager(this, false);
   }

   public final ViewComponentManager componentManager() {
      // Created on first call only, so every later lookup goes through the same manager and
      // therefore the same component.
      if (this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   public void inject() {
      // The flag is set before injecting, so any further call from another constructor path
      // returns without injecting twice.
      if (!this.injected) {
         this.injected = true;
         RequestPermissionPageFragment_GeneratedInjector injector = (RequestPermissionPageFragment_GeneratedInjector)this.generatedComponent();
         RequestPermissionPageFragment fragment = (RequestPermissionPageFragment)UnsafeCasts.unsafeCast(this);
         injector.injectRequestPermissionPageFragment(fragment);
      }

   }
}
