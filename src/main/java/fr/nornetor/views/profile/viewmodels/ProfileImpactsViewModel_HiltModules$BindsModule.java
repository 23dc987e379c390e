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
public abstract class ProfileImpactsViewModel_HiltModules$BindsModule {
  private ProfileImpactsViewModel_HiltModules$BindsModule() {
  }

  /**
   * Must match the KeyModule string exactly; a second binding under the same key fails the Dagger
   * build.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.profile.viewmodels.ProfileImpactsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ProfileImpactsViewModel vm);
}
