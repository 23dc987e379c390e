package fr.nornetor.views.map.layers.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Provides the view model key into the set qualified with KeySet.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class MapThemeViewModel_HiltModules$KeyModule {
  private MapThemeViewModel_HiltModules$KeyModule() {

  }

  /**
   * This name must equal the BindsModule map key, or the view model factory cannot find the
   * binding.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.map.layers.viewmodels.MapThemeViewModel";
  }
}
