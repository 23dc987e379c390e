package fr.nornetor.views.community.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class UserCommunityGetInvitationCodeViewModel_HiltModules$KeyModule {
  private UserCommunityGetInvitationCodeViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // This is the name Hilt compares against the requested view model class, so it must match
    // exactly.
    return "fr.nornetor.views.community.viewmodels.UserCommunityGetInvitationCodeViewModel";
  }
}
