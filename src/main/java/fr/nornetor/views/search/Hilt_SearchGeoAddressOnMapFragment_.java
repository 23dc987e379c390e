/*
 * Fragment base for SearchGeoAddressOnMapFragment_ that replaces the fragment's context and layout
 * inflater with wrappers bound to this fragment and injects its dependencies through Hilt on
 * attach. Each onAttach overload first builds the wrapper and then calls inject, so the context is
 * ready before injection. The overridden getContext returns the wrapper, and onGetLayoutInflater
 * clones the inflater over it.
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

abstract class Hilt_SearchGeoAddressOnMapFragment_ extends SearchGeoAddressOnMapFragment {
  /**
   * Stays null until attach; set only once by initializeComponentContext_2 and reused afterwards.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_SearchGeoAddressOnMapFragment_() {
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
    // True on the first attach or when the existing wrapper's activity is the one passed in; any
    // other activity makes checkState fail with the message below.
    boolean _wrap = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(_wrap, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext_2();
    inject();
  }

  private void initializeComponentContext_2() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured together with the wrapper; this flag controls getContext's result while there is
      // no base context.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the fix flag is disabled; in every other case the wrapper
    // is built if needed and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext_2();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses the fragment-bound wrapper, so every view inflated here receives that
    // context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag limits injection to one run; the casts require this object to be a
      // GeneratedComponentManagerHolder and a SearchGeoAddressOnMapFragment_.
      injected = true;
      ((SearchGeoAddressOnMapFragment__GeneratedInjector) ((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSearchGeoAddressOnMapFragment_(UnsafeCasts.<SearchGeoAddressOnMapFragment_>unsafeCast(this));
    }
  }
}
