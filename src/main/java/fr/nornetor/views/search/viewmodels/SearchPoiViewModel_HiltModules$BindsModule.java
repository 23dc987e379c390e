package fr.nornetor.views.search.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class SearchPoiViewModel_HiltModules$BindsModule {
  private SearchPoiViewModel_HiltModules$BindsModule() {
  }

  /**
   * The StringKey must match the string KeyModule adds to the key set, or this view model cannot
   * be looked up.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.search.viewmodels.SearchPoiViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(SearchPoiViewModel vm);
}
