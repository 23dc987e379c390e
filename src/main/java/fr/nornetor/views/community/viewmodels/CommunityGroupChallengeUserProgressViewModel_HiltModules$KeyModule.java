package fr.nornetor.views.community.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class CommunityGroupChallengeUserProgressViewModel_HiltModules$KeyModule {
  private CommunityGroupChallengeUserProgressViewModel_HiltModules$KeyModule() {
  }

  /**
   * Contributes this class name to the key set. It must equal the BindsModule's StringKey,
   * including the package prefix.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressViewModel";
  }
}
