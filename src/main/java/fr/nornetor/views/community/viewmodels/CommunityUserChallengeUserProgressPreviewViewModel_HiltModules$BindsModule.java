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
public abstract class CommunityUserChallengeUserProgressPreviewViewModel_HiltModules$BindsModule {
  private CommunityUserChallengeUserProgressPreviewViewModel_HiltModules$BindsModule() {
  }

  /**
   * Binds the concrete view model as a ViewModel under its class name; this key must stay
   * identical to the key module's string.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressPreviewViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(CommunityUserChallengeUserProgressPreviewViewModel vm);
}
