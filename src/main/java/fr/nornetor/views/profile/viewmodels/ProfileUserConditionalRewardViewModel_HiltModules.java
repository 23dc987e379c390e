/*
 * Registers ProfileUserConditionalRewardViewModel with Hilt's view-model factory: a
 * ViewModelComponent binding keyed by class name, plus the same name added to the
 * activity-retained key set.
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

public final class ProfileUserConditionalRewardViewModel_HiltModules {
  private ProfileUserConditionalRewardViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({
      ViewModelComponent.class
  })
  public abstract static class BindsModule {
      // No instance is ever made; the abstract @Binds method is enough for Dagger.
      private BindsModule() {}

      @Binds
      @IntoMap
      @StringKey("fr.nornetor.views.profile.viewmodels.ProfileUserConditionalRewardViewModel")
      @HiltViewModelMap
      public abstract ViewModel binds(ProfileUserConditionalRewardViewModel vm);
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

          // Must stay equal to the map key above.
          return "fr.nornetor.views.profile.viewmodels.ProfileUserConditionalRewardViewModel";
      }
  }
}
