package fr.nornetor.views.favorites.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class AddressAutocompleteViewModel_HiltModules$BindsModule {
  private AddressAutocompleteViewModel_HiltModules$BindsModule() {
  }

  /**
   * The key must equal the KeyModule string and the fully qualified name of
   * AddressAutocompleteViewModel. Renaming or moving the class means changing both.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.favorites.viewmodels.AddressAutocompleteViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(AddressAutocompleteViewModel vm);
}
