/*
 * Declares two Dagger modules that let Hilt build GarminConnectViewModel. One adds the view model
 * to a string-keyed map in the ViewModelComponent; the other adds the same key string to a set in
 * the ActivityRetainedComponent.
 */
package fr.nornetor.views.settings.viewModels;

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

public final class GarminConnectViewModel_HiltModules {
  private GarminConnectViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
      private BindsModule() {
      }

      // This is a binding, not a provider: Dagger maps the key to the injected
      // GarminConnectViewModel itself, and the method has no body.
      @Binds
      @IntoMap
      @StringKey("fr.nornetor.views.settings.viewModels.GarminConnectViewModel")
      @HiltViewModelMap
      public abstract ViewModel binds(GarminConnectViewModel garminConnectViewModel);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
      private KeyModule() {
      }

      @IntoSet
      @Provides
      @HiltViewModelMap.KeySet
      public static String provide() {
          // This is the same text as the map key above, and the two must stay equal.
          return "fr.nornetor.views.settings.viewModels.GarminConnectViewModel";
      }
  }
}
