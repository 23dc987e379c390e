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
public abstract class CommunityGroupChallengeUserProgressPreviewViewModel_HiltModules$BindsModule {
  private CommunityGroupChallengeUserProgressPreviewViewModel_HiltModules$BindsModule() {
  }

  /**
   * The map key must match the KeyModule string character for character, or Hilt cannot pair the
   * key with this ViewModel binding.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressPreviewViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(CommunityGroupChallengeUserProgressPreviewViewModel vm);
}
