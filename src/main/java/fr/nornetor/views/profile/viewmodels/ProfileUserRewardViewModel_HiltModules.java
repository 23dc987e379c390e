/*
 * Declares ProfileUserRewardViewModel to Hilt in two places: a binding in ViewModelComponent that
 * places the instance in the ViewModel map, and an activity-retained entry for its key.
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

public final class ProfileUserRewardViewModel_HiltModules {
  private ProfileUserRewardViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({
      ViewModelComponent.class
  })
  public abstract static class BindsModule {
      private BindsModule() {}

      @Binds
      @IntoMap
      @StringKey("fr.nornetor.views.profile.viewmodels.ProfileUserRewardViewModel")
      @HiltViewModelMap
      public abstract ViewModel binds(ProfileUserRewardViewModel vm);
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

          // Returns that same name; if the two differ, the class is not matched.
          return "fr.nornetor.views.profile.viewmodels.ProfileUserRewardViewModel";
      }
  }
}
