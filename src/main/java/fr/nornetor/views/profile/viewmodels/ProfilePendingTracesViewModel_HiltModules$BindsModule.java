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
public abstract class ProfilePendingTracesViewModel_HiltModules$BindsModule {
  private ProfilePendingTracesViewModel_HiltModules$BindsModule() {
  }

  /**
   * The map key must be identical to the KeyModule string, or the view model cannot be resolved
   * through Hilt's factory.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.profile.viewmodels.ProfilePendingTracesViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ProfilePendingTracesViewModel vm);
}
