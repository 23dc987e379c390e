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
public abstract class UserCommunityGetInvitationCodeViewModel_HiltModules$BindsModule {
  private UserCommunityGetInvitationCodeViewModel_HiltModules$BindsModule() {
  }

  /**
   * The key must match the fully qualified class name and the key module's string; changing the
   * package or class name means updating both.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.UserCommunityGetInvitationCodeViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(UserCommunityGetInvitationCodeViewModel vm);
}
