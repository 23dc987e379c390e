package fr.nornetor.views.community.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class CommunityUserChallengeUserProgressViewModel_HiltModules$KeyModule {
  private CommunityUserChallengeUserProgressViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // This literal is the lookup key; it must stay equal to the view model's fully qualified name
    // and to the bind module's map key.
    return "fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressViewModel";
  }
}
