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
public abstract class ProfileActivitiesPreviewViewModel_HiltModules$BindsModule {
  private ProfileActivitiesPreviewViewModel_HiltModules$BindsModule() {
  }

  /**
   * The key must match the string in the companion KeyModule exactly. Dagger rejects a duplicate
   * key in this map at build time.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.profile.viewmodels.ProfileActivitiesPreviewViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ProfileActivitiesPreviewViewModel vm);
}
