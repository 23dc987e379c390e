/*
 * Hooks the map theme view model into Hilt. Its class name is added to the activity-retained key
 * set and maps to the instance within each view model component, and both strings must equal the
 * class's full name.
 */
package fr.nornetor.views.map.layers.viewmodels;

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

public final class MapThemeViewModel_HiltModules {
  private MapThemeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {

    }

    /**
     * Dagger supplies the value from its own binding for the parameter type, so the method needs
     * no body.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.map.layers.viewmodels.MapThemeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MapThemeViewModel vm);
  }

  /**
   * Provides the view model key into the set qualified with KeySet.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {

    }

    /**
     * Static, so Dagger never needs a KeyModule instance.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "fr.nornetor.views.map.layers.viewmodels.MapThemeViewModel";
    }
  }
}
