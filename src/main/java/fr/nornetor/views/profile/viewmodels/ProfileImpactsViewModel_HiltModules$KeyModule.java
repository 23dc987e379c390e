package fr.nornetor.views.profile.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ProfileImpactsViewModel_HiltModules$KeyModule {
  /**
   * Never instantiated, since the only method is static.
   */
  private ProfileImpactsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  @SuppressWarnings("deprecation")
  public static String provide() {
    // Must equal the BindsModule map key, or Hilt cannot find this view model in its map.
    return "fr.nornetor.views.profile.viewmodels.ProfileImpactsViewModel";
  }
}
