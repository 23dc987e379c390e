/*
 * Fragment base for SearchRideFragment_ that binds the fragment's context and layout inflater to
 * this fragment and injects its dependencies through Hilt on attach. Both onAttach overloads
 * create the wrapper before inject runs. getContext and onGetLayoutInflater then expose the
 * wrapped objects instead of the plain ones.
 */
package fr.nornetor.views.search;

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

abstract class Hilt_SearchRideFragment_ extends SearchRideFragment {
  /**
   * Wrapper around the base context; null until the first attach, then kept for reuse.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_SearchRideFragment_() {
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
    ContextWrapper contextWrapper = componentContext;
    // Allowed on the first attach or when the existing wrapper belongs to the same activity;
    // another activity makes the check fail with the message below.
    boolean _wrap = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(_wrap, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext_2();
    inject();
  }

  private void initializeComponentContext_2() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read at the same moment the wrapper is made, and used only by getContext.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context, getContext returns null unless the fix is disabled; otherwise it
    // builds the wrapper if needed and returns it.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext_2();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned over the fragment-bound wrapper, so views inflated here get that context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      // Later calls skip this block; the casts require this object to be a
      // GeneratedComponentManagerHolder and a SearchRideFragment_.
      injected = true;
      ((SearchRideFragment__GeneratedInjector) ((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSearchRideFragment_(UnsafeCasts.<SearchRideFragment_>unsafeCast(this));
    }
  }
}
