/*
 * Wires DevToolsViewModel in the record package into Hilt: its instance goes into the ViewModel
 * map under its class name, and that name joins the key set.
 */
package fr.nornetor.views.record.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DevToolsViewModel_HiltModules {
  private DevToolsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.record.viewmodels.DevToolsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DevToolsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Unused constructor; Dagger calls the static method without an instance.
     */
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the map key exactly.
      return "fr.nornetor.views.record.viewmodels.DevToolsViewModel";
    }
  }
}
