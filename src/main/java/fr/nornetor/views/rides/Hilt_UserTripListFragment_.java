/*
 * Adds Hilt injection to the UserTripListFragment_ fragment. On attach it wraps the host context
 * in a ContextWrapper that knows the fragment's component, keeps it, and injects once. getContext
 * and the layout inflater then hand out that wrapper, so views built from them can reach the
 * fragment's bindings.
 */
package fr.nornetor.views.rides;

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

abstract class Hilt_UserTripListFragment_ extends UserTripListFragment {
  /**
   * Created on the first attach and reused after that; it is null before attach.
   */
  public ContextWrapper componentContext;

  /**
   * Read from the base context together with the wrapper. When it is set, getContext keeps
   * returning the wrapper even after super.getContext() goes null.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_UserTripListFragment_() {
    super();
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
    ContextWrapper wrapper = componentContext;
    // Rejects a second attach to a different activity, because the cached wrapper would still
    // point at the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext_2();
    inject();
  }

  private void initializeComponentContext_2() {
    if (componentContext == null) {
      // Created only once, so a repeated attach to the same activity reuses the existing wrapper.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public Context getContext() {
    // While the flag is clear, a detached fragment reports no context instead of handing out the
    // stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
        return null;
    }
    initializeComponentContext_2();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a component-aware context, so views inflated by this fragment
    // can be injected too.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((UserTripListFragment__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_UserTripListFragment_>unsafeCast(this)).generatedComponent()).injectUserTripListFragment_(UnsafeCasts.<UserTripListFragment_>unsafeCast(this));
    }
  }
}
