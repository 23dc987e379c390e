package fr.nornetor.views.map.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Adds the MapViewModel key to the activity-retained key set, which marks it as injectable.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class MapViewModel_HiltModules$KeyModule {
  private MapViewModel_HiltModules$KeyModule() {}

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must stay identical to the StringKey in BindsModule.
    return "fr.nornetor.views.map.viewmodels.MapViewModel";
  }
}
