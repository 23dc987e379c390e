/*
 * Sets up Hilt injection for the account authentication fragment. On attach, the host context is
 * wrapped once in componentContext and inject fills the fields of the
 * MyAccountAuthenticationFragment_ instance. That wrapper then backs getContext and the layout
 * inflater. The injected and componentContext fields keep this work to once per fragment instance,
 * even across repeated attaches to the same activity.
 */
package fr.nornetor.views.acounts;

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

abstract class Hilt_MyAccountAuthenticationFragment_ extends MyAccountAuthenticationFragment {
  /**
   * Hilt-wrapped host context, created on first attach and reused afterwards.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_MyAccountAuthenticationFragment_() {}

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext_2();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    if (wrapper != null) {
      // Fails if the fragment is attached again to a different activity.
      Preconditions.checkState(FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
    initializeComponentContext_2();
    inject();
  }

  private void initializeComponentContext_2() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null, so callers get null unless the flag turned this
    // off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext_2();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater in a fragment-bound wrapper, so inflated views share this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    // Inject only once, even if the fragment is attached again
    if (!injected) {
      injected = true;
      ((MyAccountAuthenticationFragment__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMyAccountAuthenticationFragment_(UnsafeCasts.<MyAccountAuthenticationFragment_>unsafeCast(this));
    }
  }
}
