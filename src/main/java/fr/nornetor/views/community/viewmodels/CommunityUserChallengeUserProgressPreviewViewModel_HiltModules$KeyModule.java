package fr.nornetor.views.community.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class CommunityUserChallengeUserProgressPreviewViewModel_HiltModules$KeyModule {
  private CommunityUserChallengeUserProgressPreviewViewModel_HiltModules$KeyModule() {
  }

  /**
   * Adds this class name to the key set; a view model whose name is absent is left to the default
   * factory, not this map.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressPreviewViewModel";
  }
}
