/*
 * Gives the saved itinerary weather alerts fragment a context wrapped with its Hilt component, and
 * injects the fragment when it attaches. On the first attach, initializeComponentContext_2 wraps
 * the host context and records whether the get-context fix is disabled. getContext then returns
 * that wrapper, and onGetLayoutInflater clones the inflater so that inflated views also see a
 * wrapped context. Both onAttach overloads call inject(), which acts only the first time.
 */
package fr.nornetor.views.itinerary;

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

abstract class Hilt_SavedItineraryWeatherAlertsFragment_ extends SavedItineraryWeatherAlertsFragment {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_SavedItineraryWeatherAlertsFragment_() {
  }

  @Override
  public Context getContext() {
    // When detached, super.getContext() is null and null is returned. The exception is when an
    // earlier attach found the fix disabled: then the wrapper kept from that attach is still
    // returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext_2();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The wrapper is built only once, so reattaching to a different activity fails this check
    // instead of silently reusing a context tied to the old activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext_2();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext_2();
    inject();
  }

  private void initializeComponentContext_2() {
    // Only the first attach creates the wrapper and reads the flag; later attaches reuse both.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper around the inflater bound to this fragment, so views inflated by
    // the fragment resolve their component through it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    // Without this guard, an attach that reaches both onAttach overloads would inject twice.
    if (!injected) {
      injected = true;
      ((SavedItineraryWeatherAlertsFragment__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSavedItineraryWeatherAlertsFragment_((SavedItineraryWeatherAlertsFragment_) UnsafeCasts.<SavedItineraryWeatherAlertsFragment_>unsafeCast(this));
    }
  }
}
