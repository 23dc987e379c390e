/*
 * Gives the explore fragment subclass a Hilt-aware context. On attach it wraps the host context
 * once and injects ExploreFragment_'s members once, and it hands that wrapper out from getContext
 * and to the layout inflater. Both onAttach overloads share the same path, which may be repeated
 * safely because of the null check on componentContext and the injected flag.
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

abstract class Hilt_ExploreFragment_ extends ExploreFragment {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_ExploreFragment_() {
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
    ContextWrapper wrappedActivity = componentContext;
    // A wrapper from an earlier attach must belong to the same activity; attaching to a different
    // one throws IllegalStateException.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // When detached and the fix is enabled, this returns null. The flag can only be true once a
    // wrapper exists, so with the fix disabled the wrapper from the earlier attach is returned.
    if(super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext_2();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the wrapper as their context, so they can reach this fragment's
    // component.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public void inject() {
    // The flag makes repeated onAttach calls inject only once per instance.
    if (!injected) {
      injected = true;
      ((ExploreFragment__GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectExploreFragment_(UnsafeCasts.unsafeCast(this));
    }
  }
}
