/*
 * Registers ProfileActivitiesPreviewViewModel with Hilt: the binds module lets the factory build
 * it inside a ViewModelComponent, while the key module tells the factory, from the
 * activity-retained scope, that this class is one it should handle.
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

public final class ProfileActivitiesPreviewViewModel_HiltModules {
  private ProfileActivitiesPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.profile.viewmodels.ProfileActivitiesPreviewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileActivitiesPreviewViewModel vm);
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
      // Has to stay identical to the map key above.
      return "fr.nornetor.views.profile.viewmodels.ProfileActivitiesPreviewViewModel";
    }
  }
}
