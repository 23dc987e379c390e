/*
 * Adds Hilt injection and a component-aware Context to RequestPermissionsMainFragment. On attach,
 * the host context is wrapped once in a fragment-component context wrapper kept in
 * componentContext, and then the fragment injects itself once through its entry point.
 * getContext() and the layout inflater both hand out wrapped contexts, so views created for this
 * fragment can resolve dependencies from its component.
 */
package fr.nornetor.views.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_RequestPermissionsMainFragment_ extends RequestPermissionsMainFragment {
   public ContextWrapper componentContext;
   public boolean disableGetContextFix;
   public boolean injected = false;

   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // A null wrapper means this is the first attach and always passes. Otherwise the wrapper
      // must belong to the same activity; re-attaching to another activity makes checkState throw
      // instead of keeping a stale context.
      boolean sameActivity = context == null
              || FragmentComponentManager.findActivity(context) == activity;

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   private void initializeComponentContext() {
      // Built only on first need, so later attaches and getContext calls reuse the same wrapper.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public Context getContext() {
      // With no host context and the fix not disabled, this returns null as a detached fragment
      // would. Otherwise it returns the wrapper, building it first if needed.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned with a wrapped context so that views inflated for this fragment see
      // the fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         GeneratedComponentManagerHolder holder = (GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this);
         RequestPermissionsMainFragment__GeneratedInjector injector = (RequestPermissionsMainFragment__GeneratedInjector)holder.generatedComponent();
         RequestPermissionsMainFragment_ fragment = (RequestPermissionsMainFragment_)UnsafeCasts.unsafeCast(this);
         injector.injectRequestPermissionsMainFragment_(fragment);
      }

   }
}
