package fr.nornetor.views.community.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ChallengeRankingPreviewViewModel_HiltModules$KeyModule {
  private ChallengeRankingPreviewViewModel_HiltModules$KeyModule() {
  }

  /**
   * Adds the ViewModel class name to the key set. It must match the StringKey in the BindsModule
   * exactly.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.community.viewmodels.ChallengeRankingPreviewViewModel";
  }
}
