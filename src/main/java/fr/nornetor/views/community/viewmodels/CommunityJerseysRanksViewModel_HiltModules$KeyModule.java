package fr.nornetor.views.community.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class CommunityJerseysRanksViewModel_HiltModules$KeyModule {
  private CommunityJerseysRanksViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must equal the fully qualified class name, because Hilt looks keys up by the requested view
    // model's class name.
    return "fr.nornetor.views.community.viewmodels.CommunityJerseysRanksViewModel";
  }
}
