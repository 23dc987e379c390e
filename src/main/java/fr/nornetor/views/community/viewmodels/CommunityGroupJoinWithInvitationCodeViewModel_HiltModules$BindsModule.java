package fr.nornetor.views.community.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class CommunityGroupJoinWithInvitationCodeViewModel_HiltModules$BindsModule {
  private CommunityGroupJoinWithInvitationCodeViewModel_HiltModules$BindsModule() {}

  /**
   * Adds the view model to Hilt's view model map under its full class name. This key must equal
   * the string the key module returns.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithInvitationCodeViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(
      CommunityGroupJoinWithInvitationCodeViewModel communityGroupJoinWithInvitationCodeViewModel);
}
