package fr.nornetor.views.itinerary.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ItinerarySearchViewModel_HiltModules$BindsModule {
  private ItinerarySearchViewModel_HiltModules$BindsModule() {
  }

  /**
   * The map key must equal the string the KeyModule provides, or Hilt cannot create this view
   * model by name.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.itinerary.viewmodels.ItinerarySearchViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ItinerarySearchViewModel vm);
}
