package fr.nornetor.views.community.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class CommunityGroupJoinWithInvitationCodeViewModel_HiltModules$KeyModule {
  private CommunityGroupJoinWithInvitationCodeViewModel_HiltModules$KeyModule() {}

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must match the map key in the binds module exactly. Otherwise Hilt will not treat this class
    // as an injectable view model.
    return "fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithInvitationCodeViewModel";
  }
}
