/*
 * Registers the favorite-rides view model with Hilt in two matching halves. One is a map entry
 * from its class name to the instance, bound in each view model component. The other adds the same
 * name to a key set held at activity-retained scope. Both strings must stay equal to the class's
 * full name.
 */
package fr.nornetor.views.explore.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoriteRidesViewModel_HiltModules {
  private FavoriteRidesViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
      private BindsModule() {}

      /**
       * Abstract with no body, so Dagger fills the map slot from its own binding for the view
       * model type.
       */
      @Binds
      @StringKey("fr.nornetor.views.explore.viewmodels.FavoriteRidesViewModel")
      @IntoMap
      @HiltViewModelMap
      public abstract ViewModel binds(FavoriteRidesViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
      private KeyModule() {}

      @Provides
      @IntoSet
      @HiltViewModelMap.KeySet
      public static String provide() {
          return "fr.nornetor.views.explore.viewmodels.FavoriteRidesViewModel";
      }
  }
}
