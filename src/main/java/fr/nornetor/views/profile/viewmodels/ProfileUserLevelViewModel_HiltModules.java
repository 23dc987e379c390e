/*
 * Makes ProfileUserLevelViewModel buildable through Hilt by pairing a class-name-keyed entry in
 * the ViewModel map with the same name in the set of recognised keys.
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

public final class ProfileUserLevelViewModel_HiltModules {
  private ProfileUserLevelViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({
      ViewModelComponent.class
  })
  public abstract static class BindsModule {
      private BindsModule() {}

      @Binds
      @IntoMap
      @StringKey("fr.nornetor.views.profile.viewmodels.ProfileUserLevelViewModel")
      @HiltViewModelMap
      public abstract ViewModel binds(ProfileUserLevelViewModel vm);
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

          // The counterpart of that map key; both must read the same.
          return "fr.nornetor.views.profile.viewmodels.ProfileUserLevelViewModel";
      }
  }
}
