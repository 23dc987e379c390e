package fr.nornetor.views.explore.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class RideSetDetailsViewModel_HiltModules$BindsModule {
  private RideSetDetailsViewModel_HiltModules$BindsModule() {
  }

  /**
   * The map key must be the same string that KeyModule adds to the key set, or Hilt cannot find
   * this view model.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.explore.viewmodels.RideSetDetailsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(RideSetDetailsViewModel vm);
}
