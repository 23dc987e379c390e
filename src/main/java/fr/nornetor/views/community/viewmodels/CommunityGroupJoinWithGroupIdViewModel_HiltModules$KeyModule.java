package fr.nornetor.views.community.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class CommunityGroupJoinWithGroupIdViewModel_HiltModules$KeyModule {
  private CommunityGroupJoinWithGroupIdViewModel_HiltModules$KeyModule() {
  }

  /**
   * Adds this ViewModel's class name to the activity-retained key set. It must match the StringKey
   * in the BindsModule.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithGroupIdViewModel";
  }
}
