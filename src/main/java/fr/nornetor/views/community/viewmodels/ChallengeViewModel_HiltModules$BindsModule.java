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
public abstract class ChallengeViewModel_HiltModules$BindsModule {
  private ChallengeViewModel_HiltModules$BindsModule() {
  }

  /**
   * The StringKey must be identical to the name returned by the KeyModule, or the map lookup for
   * this ViewModel fails.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.ChallengeViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ChallengeViewModel vm);
}
