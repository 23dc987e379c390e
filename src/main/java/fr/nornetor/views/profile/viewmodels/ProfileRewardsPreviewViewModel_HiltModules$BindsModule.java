package fr.nornetor.views.profile.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ProfileRewardsPreviewViewModel_HiltModules$BindsModule {
  private ProfileRewardsPreviewViewModel_HiltModules$BindsModule() {
  }

  /**
   * The key must be the same string the KeyModule contributes. Dagger rejects duplicate keys in
   * this map at build time.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.profile.viewmodels.ProfileRewardsPreviewViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ProfileRewardsPreviewViewModel vm);
}
