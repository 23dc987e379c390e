package fr.nornetor.views.profile.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ProfileRewardsPreviewViewModel_HiltModules$KeyModule {
  /**
   * Never instantiated, since the only method is static.
   */
  private ProfileRewardsPreviewViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  @SuppressWarnings("deprecation")
  public static String provide() {
    // Must stay equal to the BindsModule map key; renaming the view model class requires changing
    // both strings.
    return "fr.nornetor.views.profile.viewmodels.ProfileRewardsPreviewViewModel";
  }
}
