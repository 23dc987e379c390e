/*
 * Fragment base for SearchFragment_ that gives the fragment a context and a layout inflater
 * wrapped around this fragment, then injects its dependencies through Hilt on attach. Both
 * onAttach overloads build the wrapper before inject is called, so injection always sees the
 * wrapped context. getContext hands out the wrapper, and onGetLayoutInflater clones the inflater
 * over it.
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

abstract class Hilt_SearchFragment_ extends SearchFragment {
  /**
   * Null until the first attach; built once and then reused for the rest of the fragment's life.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_SearchFragment_() {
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
    // Passes when no wrapper exists yet or the wrapper belongs to this same activity; attaching to
    // a different activity fails this check with the message below.
    boolean _wrap = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(_wrap, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext_2();
    inject();
  }

  private void initializeComponentContext_2() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only once, together with the wrapper; it decides what getContext returns while the
      // fragment is detached.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, getContext returns null unless the fix flag is disabled; otherwise the
    // wrapper is created if needed and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext_2();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over the wrapped context, so views inflated for this fragment get the
    // fragment-bound context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((SearchFragment__GeneratedInjector) ((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSearchFragment_(UnsafeCasts.<SearchFragment_>unsafeCast(this));
    }
  }
}
