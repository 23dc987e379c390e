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
public abstract class PublicProfileViewModel_HiltModules$BindsModule
{
  private PublicProfileViewModel_HiltModules$BindsModule()
  {
  }
  
  /**
   * The map key must equal the string in the matching KeyModule exactly, or Hilt will not find
   * this ViewModel.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.profile.viewmodels.PublicProfileViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(PublicProfileViewModel vm);
}
