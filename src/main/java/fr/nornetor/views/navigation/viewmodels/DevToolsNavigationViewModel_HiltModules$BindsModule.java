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
public abstract class DevToolsNavigationViewModel_HiltModules$BindsModule {
  private DevToolsNavigationViewModel_HiltModules$BindsModule() {
  }

  /**
   * This string key has to match the KeyModule's provided name exactly, or Hilt cannot build this
   * view model.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.navigation.viewmodels.DevToolsNavigationViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(DevToolsNavigationViewModel vm);
}
