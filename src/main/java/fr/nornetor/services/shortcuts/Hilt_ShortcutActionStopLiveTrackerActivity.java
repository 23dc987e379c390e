/*
 * Wires a dependency-injection component into this activity. The constructor registers a listener
 * that calls inject once a context exists, and the injected flag limits that to one run. After
 * super.onCreate, a saved-state holder comes from the component manager and receives creation
 * extras if invalid, and onDestroy clears it. View models get a factory wrapping the default one.
 */
package fr.nornetor.services.shortcuts;

import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Generated base class for Hilt activity: fr.nornetor.services.shortcuts.ShortcutActionStopLiveTrackerActivity. */
public abstract class Hilt_ShortcutActionStopLiveTrackerActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * Remains null when the application is not a GeneratedComponentManager, so onDestroy must check
   * it before clearing.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ShortcutActionStopLiveTrackerActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits until a context is available, which is before onCreate runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder receives this activity's default view-model creation extras, and a valid
      // one is untouched.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field keeps createComponentManager to one call under
    // concurrent access.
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
      // Set before the injector call, so a repeated context-available callback is ignored.
      injected = true;
      ((ShortcutActionStopLiveTrackerActivity_GeneratedInjector) this.generatedComponent()).injectShortcutActionStopLiveTrackerActivity(UnsafeCasts.<ShortcutActionStopLiveTrackerActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to the Hilt factory, which wraps it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
