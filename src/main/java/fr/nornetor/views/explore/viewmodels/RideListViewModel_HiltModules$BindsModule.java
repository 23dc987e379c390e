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
public abstract class RideListViewModel_HiltModules$BindsModule {
  private RideListViewModel_HiltModules$BindsModule() {
  }

  /**
   * The key must match both the KeyModule string and the fully qualified name of
   * RideListViewModel. Renaming or moving the class means updating both.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.explore.viewmodels.RideListViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(RideListViewModel vm);
}
