/*
 * Supplies MapItineraryWaypointsSummaryFragment_ with its dependencies when it attaches to a host.
 * Either onAttach overload first wraps the host context with the fragment's component and then
 * calls inject. inject reaches that component through an ancestor holder and passes this instance
 * to its injector. getContext and onGetLayoutInflater hand out wrappers, so callers and inflated
 * views resolve bindings from the fragment rather than from the bare host.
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

/** Generated base class for Hilt fragment: fr.nornetor.views.map.MapItineraryWaypointsSummaryFragment_. */
abstract class Hilt_MapItineraryWaypointsSummaryFragment_ extends MapItineraryWaypointsSummaryFragment {
  /**
   * Built once, on the first attach, from the host context; null before then.
   */
  public ContextWrapper componentContext;

  /**
   * Captured with componentContext; when true, getContext keeps returning the wrapper after the
   * host context is gone.
   */
  public boolean disableGetContextFix;

  /**
   * Keeps injection to one run even though both onAttach overloads call inject.
   */
  public boolean injected = false;

  public Hilt_MapItineraryWaypointsSummaryFragment_() {}

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper already exists for a different activity, as with
    // a fragment kept across a change of host.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A null host context, as after detach, yields null rather than a stale wrapper unless the fix
    // is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MapItineraryWaypointsSummaryFragment__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapItineraryWaypointsSummaryFragment_>unsafeCast(this)).generatedComponent()).injectMapItineraryWaypointsSummaryFragment_((MapItineraryWaypointsSummaryFragment_) UnsafeCasts.<Hilt_MapItineraryWaypointsSummaryFragment_>unsafeCast(this));
    }
  }
}
