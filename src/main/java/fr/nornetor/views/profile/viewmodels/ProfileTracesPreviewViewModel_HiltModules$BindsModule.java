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
public abstract class ProfileTracesPreviewViewModel_HiltModules$BindsModule {
  private ProfileTracesPreviewViewModel_HiltModules$BindsModule() {
  }

  /**
   * The map key has to match the KeyModule string, or Hilt's factory fails to resolve this view
   * model.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.profile.viewmodels.ProfileTracesPreviewViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ProfileTracesPreviewViewModel vm);
}
