package fr.nornetor.views.map.layers.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class PoiCategoryViewModel_HiltModules$BindsModule {
  private PoiCategoryViewModel_HiltModules$BindsModule() {

  }

  /**
   * Registers the view model in Hilt's map under its class-name key, which must match the
   * KeyModule string.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.map.layers.viewmodels.PoiCategoryViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(PoiCategoryViewModel vm);
}
