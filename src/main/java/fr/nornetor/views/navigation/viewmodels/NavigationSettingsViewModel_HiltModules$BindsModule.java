package fr.nornetor.views.navigation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class NavigationSettingsViewModel_HiltModules$BindsModule {
  private NavigationSettingsViewModel_HiltModules$BindsModule() {
  }

  /**
   * This key has to equal the name the KeyModule provides, or Hilt will not find this view model.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.navigation.viewmodels.NavigationSettingsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(NavigationSettingsViewModel vm);
}
