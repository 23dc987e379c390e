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
public abstract class CommunityGroupChallengeUserProgressViewModel_HiltModules$BindsModule {
  private CommunityGroupChallengeUserProgressViewModel_HiltModules$BindsModule() {
  }

  /**
   * This StringKey must equal the name returned by the KeyModule. A mismatch leaves the ViewModel
   * unmatched to its key.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(CommunityGroupChallengeUserProgressViewModel vm);
}
