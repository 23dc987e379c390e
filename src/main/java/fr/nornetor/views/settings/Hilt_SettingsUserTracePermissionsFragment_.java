/*
 * Injects SettingsUserTracePermissionsFragment_ on attach and gives it a wrapped context. Each
 * onAttach overload attaches the superclass, builds componentContext when it is missing, then
 * calls inject. inject casts this to GeneratedComponentManagerHolder for the component, which
 * relies on an ancestor implementing it. It passes this fragment to
 * injectSettingsUserTracePermissionsFragment_. getContext returns the kept wrapper, and
 * onGetLayoutInflater clones the inflater into a fresh wrapper.
 */
package fr.nornetor.views.settings;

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

/** Generated base class for Hilt fragment: fr.nornetor.views.settings.SettingsUserTracePermissionsFragment_. */
abstract class Hilt_SettingsUserTracePermissionsFragment_ extends SettingsUserTracePermissionsFragment {
  /**
   * Built on the first attach and never cleared, so later attaches and getContext all reuse it.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_SettingsUserTracePermissionsFragment_() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when attached to an activity that differs from the one the kept
    // wrapper resolves to.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the host context at wrapper creation; because the wrapper is built only once,
      // this value never changes afterwards.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix on, returns null whenever the host context is null; with it off, the kept
    // wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context rather than componentContext, so each call gets a new wrapper
    // tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      // Marked before injecting, so the overload that runs second skips the injector.
      injected = true;
      ((SettingsUserTracePermissionsFragment__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSettingsUserTracePermissionsFragment_(UnsafeCasts.<SettingsUserTracePermissionsFragment_>unsafeCast(this));
    }
  }
}
