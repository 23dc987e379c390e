/*
 * Makes NavigationSettingsViewModel available to Hilt's view-model factory by binding it into a
 * string-keyed ViewModel map and listing the same key in the factory's key set.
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

public final class NavigationSettingsViewModel_HiltModules {
  private NavigationSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.navigation.viewmodels.NavigationSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NavigationSettingsViewModel vm);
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
      // Kept in the activity-retained key set, which has to name every class the map can serve.
      return "fr.nornetor.views.navigation.viewmodels.NavigationSettingsViewModel";
    }
  }
}
