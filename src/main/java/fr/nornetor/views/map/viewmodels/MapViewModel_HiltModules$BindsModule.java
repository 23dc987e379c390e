package fr.nornetor.views.map.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds MapViewModel to the Hilt view-model map so Hilt's view-model factory can create it.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class MapViewModel_HiltModules$BindsModule {
  private MapViewModel_HiltModules$BindsModule() {}

  /**
   * This key must match the string from the KeyModule.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.map.viewmodels.MapViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(MapViewModel vm);
}
