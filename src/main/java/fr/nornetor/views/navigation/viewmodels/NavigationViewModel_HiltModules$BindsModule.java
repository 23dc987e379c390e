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
public abstract class NavigationViewModel_HiltModules$BindsModule {
  private NavigationViewModel_HiltModules$BindsModule() {
  }

  /**
   * The map key must match the KeyModule's string, or Hilt cannot resolve this view model.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.navigation.viewmodels.NavigationViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(NavigationViewModel vm);
}
