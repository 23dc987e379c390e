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
public abstract class ChallengeRankingViewModel_HiltModules$BindsModule {
  private ChallengeRankingViewModel_HiltModules$BindsModule() {
  }

  /**
   * This key must match the string in ChallengeRankingViewModel's KeyModule, or the ViewModel
   * cannot be found by its key.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.ChallengeRankingViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ChallengeRankingViewModel vm);
}
