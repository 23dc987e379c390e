/*
 * Wires NavigationViewModel into Hilt: the ViewModelComponent module maps its class name to the
 * instance, and the activity-retained module publishes that name as a key.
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

public final class NavigationViewModel_HiltModules {
  private NavigationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.navigation.viewmodels.NavigationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NavigationViewModel vm);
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
      // The same key as the map entry; the two modules are joined only by this string.
      return "fr.nornetor.views.navigation.viewmodels.NavigationViewModel";
    }
  }
}
