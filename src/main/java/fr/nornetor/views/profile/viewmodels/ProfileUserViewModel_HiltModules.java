/*
 * Hooks ProfileUserViewModel into Hilt's view-model factory with a string-keyed map binding and a
 * matching key in the factory's key set.
 */
package fr.nornetor.views.profile.viewmodels;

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

public final class ProfileUserViewModel_HiltModules {
  private ProfileUserViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({
      ViewModelComponent.class
  })
  public abstract static class BindsModule {
      private BindsModule() {}

      @Binds
      @IntoMap
      @StringKey("fr.nornetor.views.profile.viewmodels.ProfileUserViewModel")
      @HiltViewModelMap
      public abstract ViewModel binds(ProfileUserViewModel vm);
  }

  @dagger.Module
  @InstallIn({
      ActivityRetainedComponent.class
  })
  public static final class KeyModule {
      private KeyModule() {}

      @Provides
      @IntoSet
      @HiltViewModelMap.KeySet
      public static String provide() {

          // Kept as a separate contribution so the key set can be read in the activity-retained
          // scope, before any ViewModelComponent exists.
          return "fr.nornetor.views.profile.viewmodels.ProfileUserViewModel";
      }
  }
}
