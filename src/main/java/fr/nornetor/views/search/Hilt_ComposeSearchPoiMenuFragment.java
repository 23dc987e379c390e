/*
 * Base for ComposeSearchPoiMenuFragment that injects its fields through Hilt when it attaches.
 * onAttach wraps the host context once, then calls inject(), which gets the fragment component
 * from a lazily built FragmentComponentManager and casts it to the fragment's generated injector.
 * getContext() and onGetLayoutInflater() hand out Hilt-wrapped contexts, and
 * getDefaultViewModelProviderFactory() routes view model creation through Hilt.
 */
package fr.nornetor.views.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import fr.nornetor.injects.base.ComposeFragment;

/** Generated base class for Hilt fragment: fr.nornetor.views.search.ComposeSearchPoiMenuFragment. */
public abstract class Hilt_ComposeSearchPoiMenuFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once and kept; being non-null also tells the Activity overload of onAttach that an
   * attach has already happened.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * volatile, so the unlocked first null check in componentManager() sees a manager that another
   * thread has fully published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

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
    // A second attach to a different activity fails here, because the cached wrapper would still
    // point at the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // With the fix enabled (the flag false), a detached fragment reports no context instead of
    // returning the stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so calls from both onAttach overloads inject the
      // fields only once.
      injected = true;
      ((ComposeSearchPoiMenuFragment_GeneratedInjector) this.generatedComponent()).injectComposeSearchPoiMenuFragment(UnsafeCasts.<ComposeSearchPoiMenuFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
