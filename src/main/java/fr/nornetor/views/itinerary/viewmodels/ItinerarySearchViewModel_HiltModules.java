/*
 * Registers the itinerary search view model with Hilt through a string-keyed map entry and a
 * matching key set entry. The string is the class's full name and must be updated in both places
 * if the class moves.
 */
package fr.nornetor.views.itinerary.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ItinerarySearchViewModel_HiltModules {
  private ItinerarySearchViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body, so Dagger uses its own binding for the parameter type to fill the
     * entry.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.itinerary.viewmodels.ItinerarySearchViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ItinerarySearchViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "fr.nornetor.views.itinerary.viewmodels.ItinerarySearchViewModel";
    }
  }
}
