package fr.nornetor.views.explore.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class RideSetsOnMapViewModel_HiltModules$KeyModule {
  private RideSetsOnMapViewModel_HiltModules$KeyModule() {
  }

  /**
   * Adds this view model's class name to the Hilt key set; it must match the BindsModule map key
   * exactly.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.explore.viewmodels.RideSetsOnMapViewModel";
  }
}
