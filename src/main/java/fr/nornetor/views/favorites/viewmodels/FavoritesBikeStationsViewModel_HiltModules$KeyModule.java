package fr.nornetor.views.favorites.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Installed in ActivityRetainedComponent so this name is in Hilt's key set before any ViewModel
 * component is created.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class FavoritesBikeStationsViewModel_HiltModules$KeyModule {
  private FavoritesBikeStationsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.favorites.viewmodels.FavoritesBikeStationsViewModel";
  }
}
