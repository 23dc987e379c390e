/*
 * Lets Hilt's view-model factory build DevToolsNavigationViewModel: one module binds it into a map
 * keyed by class name, the other adds that name to the key set.
 */
package fr.nornetor.views.navigation.viewmodels;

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

public final class DevToolsNavigationViewModel_HiltModules {
  private DevToolsNavigationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.navigation.viewmodels.DevToolsNavigationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DevToolsNavigationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the map key; without this entry the class is not treated as a Hilt ViewModel.
      return "fr.nornetor.views.navigation.viewmodels.DevToolsNavigationViewModel";
    }
  }
}
