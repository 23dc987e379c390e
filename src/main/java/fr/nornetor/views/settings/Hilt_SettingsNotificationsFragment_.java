/*
 * Gives SettingsNotificationsFragment_ its own attach-time injection, separate from that of its
 * parent SettingsNotificationsFragment. On first attach it builds a fragment-scoped context
 * wrapper and records the get-context flag. It then injects once through the entry point for
 * SettingsNotificationsFragment_. The inherited onAttach flow drives it, and getContext and
 * onGetLayoutInflater expose the wrapped context to callers and to inflated views.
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

abstract class Hilt_SettingsNotificationsFragment_ extends SettingsNotificationsFragment {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a re-attach to another activity; the wrapper built for the first activity would
    // otherwise be reused.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Builds the wrapper and reads the flag only once, so later calls reuse both values.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment=*/ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached, unless the flag was read as disabled at attach time.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, /* fragment=*/ this));
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a repeated inject() during that call does
      // nothing. This override does not call super, so only the SettingsNotificationsFragment_
      // injector runs here.
      injected = true;
      ((SettingsNotificationsFragment__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectSettingsNotificationsFragment_((SettingsNotificationsFragment_) UnsafeCasts.unsafeCast(this));
    }
  }
}
