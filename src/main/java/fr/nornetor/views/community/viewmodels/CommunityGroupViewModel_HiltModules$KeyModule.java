package fr.nornetor.views.community.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class CommunityGroupViewModel_HiltModules$KeyModule {
  private CommunityGroupViewModel_HiltModules$KeyModule() {}

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must stay identical to the map key above. Moving or renaming the class without changing both
    // breaks the lookup.
    return "fr.nornetor.views.community.viewmodels.CommunityGroupViewModel";
  }
}
