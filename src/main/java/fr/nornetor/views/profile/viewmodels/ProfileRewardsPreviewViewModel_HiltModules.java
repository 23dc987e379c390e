/*
 * Registers ProfileRewardsPreviewViewModel for Hilt-backed creation, with a map binding scoped to
 * each ViewModelComponent and a key contribution held for the activity-retained lifetime.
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

public final class ProfileRewardsPreviewViewModel_HiltModules {
  private ProfileRewardsPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.profile.viewmodels.ProfileRewardsPreviewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileRewardsPreviewViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("deprecation")
    public static String provide() {
      // Same string as the key above; together they let the factory both recognise and build the
      // class.
      return "fr.nornetor.views.profile.viewmodels.ProfileRewardsPreviewViewModel";
    }
  }
}
