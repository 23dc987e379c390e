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
public abstract class CommunityUserChallengeUserProgressViewModel_HiltModules$BindsModule {
  private CommunityUserChallengeUserProgressViewModel_HiltModules$BindsModule() {
  }

  /**
   * Keyed by the fully qualified class name; renaming or moving the view model class means
   * updating this key and the key module together.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(CommunityUserChallengeUserProgressViewModel vm);
}
