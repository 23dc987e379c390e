package fr.nornetor.views.community.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class UserCommunitiesViewModel_HiltModules$KeyModule {
  private UserCommunitiesViewModel_HiltModules$KeyModule() {
  }

  /**
   * Contributes into a set, so adding or removing this module changes which view model names Hilt
   * recognizes.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.community.viewmodels.UserCommunitiesViewModel";
  }
}
