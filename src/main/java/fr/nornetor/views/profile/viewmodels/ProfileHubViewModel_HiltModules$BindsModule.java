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
public abstract class ProfileHubViewModel_HiltModules$BindsModule {
  private ProfileHubViewModel_HiltModules$BindsModule() {
  }

  /**
   * Key and KeyModule string must match; renaming the view model class means updating both.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.profile.viewmodels.ProfileHubViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ProfileHubViewModel vm);
}
