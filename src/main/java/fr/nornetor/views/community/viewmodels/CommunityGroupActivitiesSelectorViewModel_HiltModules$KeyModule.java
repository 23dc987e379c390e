package fr.nornetor.views.community.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class CommunityGroupActivitiesSelectorViewModel_HiltModules$KeyModule {
  private CommunityGroupActivitiesSelectorViewModel_HiltModules$KeyModule() {
  }

  /**
   * Adds this ViewModel's name to the key set. It has to equal the StringKey used by the
   * BindsModule.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.community.viewmodels.CommunityGroupActivitiesSelectorViewModel";
  }
}
