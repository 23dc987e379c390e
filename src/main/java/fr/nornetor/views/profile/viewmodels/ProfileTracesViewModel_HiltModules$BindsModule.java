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
public abstract class ProfileTracesViewModel_HiltModules$BindsModule {
  private ProfileTracesViewModel_HiltModules$BindsModule() {
  }

  /**
   * Key must match the KeyModule string. A duplicate key in this map fails the Dagger build.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.profile.viewmodels.ProfileTracesViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ProfileTracesViewModel vm);
}
