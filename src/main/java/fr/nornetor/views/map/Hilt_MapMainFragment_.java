/*
 * Injects MapMainFragment_ when it attaches, after wrapping the host context in a ContextWrapper
 * tied to the fragment's component. The wrapper is made once and then returned by getContext.
 * onGetLayoutInflater clones the inflater around a fresh wrapper so that inflated views see the
 * same component. Injection goes through the component of an ancestor that must implement
 * GeneratedComponentManagerHolder, or the cast fails.
 */
package fr.nornetor.views.map;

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

/** Generated base class for Hilt fragment: fr.nornetor.views.map.MapMainFragment_. */
abstract class Hilt_MapMainFragment_ extends MapMainFragment {
  public ContextWrapper componentContext;

  /**
   * Read from the host context at the moment the wrapper is built, and consulted only by
   * getContext.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_MapMainFragment_() {}

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Allows a second attach only to the activity that the existing wrapper already wraps.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // The null check makes a repeated attach reuse the first wrapper and the first flag value.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper around the inflater rather than reusing componentContext.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set first, so later calls from either onAttach overload skip injection.
      injected = true;
      ((MapMainFragment__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapMainFragment_>unsafeCast(this)).generatedComponent()).injectMapMainFragment_((MapMainFragment_) UnsafeCasts.<Hilt_MapMainFragment_>unsafeCast(this));
    }
  }
}
