package fr.nornetor.views.profile.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ProfileTracesViewModel_HiltModules$KeyModule {
  /**
   * Never instantiated, since the only method is static.
   */
  private ProfileTracesViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  @SuppressWarnings("deprecation")
  public static String provide() {
    // Must equal the BindsModule map key, or this view model is missing from Hilt's lookup.
    return "fr.nornetor.views.profile.viewmodels.ProfileTracesViewModel";
  }
}
