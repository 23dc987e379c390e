package fr.nornetor.views.community.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ChallengeRankingViewModel_HiltModules$KeyModule {
  private ChallengeRankingViewModel_HiltModules$KeyModule() {
  }

  /**
   * Adds this class name to the activity-retained key set. It must equal the StringKey in the
   * BindsModule.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.community.viewmodels.ChallengeRankingViewModel";
  }
}
