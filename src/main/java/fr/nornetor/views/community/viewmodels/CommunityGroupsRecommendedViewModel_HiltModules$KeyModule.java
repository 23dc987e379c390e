package fr.nornetor.views.community.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class CommunityGroupsRecommendedViewModel_HiltModules$KeyModule {
  private CommunityGroupsRecommendedViewModel_HiltModules$KeyModule() {}

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // This set entry must equal the map key in the binds module, including the package. Otherwise
    // the class is not recognized.
    return "fr.nornetor.views.community.viewmodels.CommunityGroupsRecommendedViewModel";
  }
}
