/*
 * Lets Hilt's view model factory build the view model for ride sets on the map. The key set entry
 * tells the factory the class is one of its own, and the view model component's map then hands
 * back the instance under the same name.
 */
package fr.nornetor.views.explore.viewmodels;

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

public final class RideSetsOnMapViewModel_HiltModules {
  private RideSetsOnMapViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.explore.viewmodels.RideSetsOnMapViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RideSetsOnMapViewModel vm);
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
      // Must equal the key in the binds module character for character.
      return "fr.nornetor.views.explore.viewmodels.RideSetsOnMapViewModel";
    }
  }
}
