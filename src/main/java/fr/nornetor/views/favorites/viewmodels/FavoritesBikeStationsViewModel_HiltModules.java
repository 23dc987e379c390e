/*
 * Two modules make the favorite bike stations view model available through Hilt's factory. One
 * lists its class name among the activity's Hilt view models, and the other binds the instance
 * under that name for each view model component.
 */
package fr.nornetor.views.favorites.viewmodels;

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

public final class FavoritesBikeStationsViewModel_HiltModules {
  private FavoritesBikeStationsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.favorites.viewmodels.FavoritesBikeStationsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FavoritesBikeStationsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so no module instance is needed.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "fr.nornetor.views.favorites.viewmodels.FavoritesBikeStationsViewModel";
    }
  }
}
