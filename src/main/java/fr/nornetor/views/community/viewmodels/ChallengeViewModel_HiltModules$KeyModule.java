package fr.nornetor.views.community.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ChallengeViewModel_HiltModules$KeyModule {
  private ChallengeViewModel_HiltModules$KeyModule() {
  }

  /**
   * Contributes the class name to the key set. It must stay identical to the BindsModule's
   * StringKey.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.community.viewmodels.ChallengeViewModel";
  }
}
