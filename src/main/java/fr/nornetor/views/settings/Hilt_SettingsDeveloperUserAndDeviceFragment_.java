/*
 * Supplies the Hilt hooks for SettingsDeveloperUserAndDeviceFragment. Attaching stores a
 * ContextWrapper over the host context and this fragment, reads the getContext-fix flag from that
 * same host context, and then injects once through
 * SettingsDeveloperUserAndDeviceFragment__GeneratedInjector. getContext() returns the stored
 * wrapper, and inflaters are cloned onto a new wrapper per call.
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

abstract class Hilt_SettingsDeveloperUserAndDeviceFragment_ extends SettingsDeveloperUserAndDeviceFragment {
  public ContextWrapper componentContext;

  /**
   * Captured together with componentContext and never re-read; true lets getContext() keep
   * answering after detach.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_SettingsDeveloperUserAndDeviceFragment_() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext_2();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds when no wrapper exists yet, or when the stored one leads back to this same Activity;
    // anything else throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext_2();
    inject();
  }

  private void initializeComponentContext_2() {
    if (componentContext == null) {
      // Only the first call builds the wrapper, so a later host context is ignored once one is
      // stored.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext_2();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      // The cast requires this instance to implement GeneratedComponentManagerHolder.
      injected = true;
      ((SettingsDeveloperUserAndDeviceFragment__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSettingsDeveloperUserAndDeviceFragment_(UnsafeCasts.<SettingsDeveloperUserAndDeviceFragment_>unsafeCast(this));
    }
  }
}
