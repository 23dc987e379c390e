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
public abstract class ChallengeRankingPreviewViewModel_HiltModules$BindsModule {
  private ChallengeRankingPreviewViewModel_HiltModules$BindsModule() {
  }

  /**
   * The map key must equal the class name that the KeyModule provides. Otherwise Hilt cannot match
   * the ViewModel to its key.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.ChallengeRankingPreviewViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ChallengeRankingPreviewViewModel vm);
}
