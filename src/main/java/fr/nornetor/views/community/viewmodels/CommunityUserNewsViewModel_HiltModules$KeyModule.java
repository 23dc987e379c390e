package fr.nornetor.views.community.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class CommunityUserNewsViewModel_HiltModules$KeyModule {
  private CommunityUserNewsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Has to stay identical to the map key in the bind module, otherwise the key set and the map
    // disagree.
    return "fr.nornetor.views.community.viewmodels.CommunityUserNewsViewModel";
  }
}
