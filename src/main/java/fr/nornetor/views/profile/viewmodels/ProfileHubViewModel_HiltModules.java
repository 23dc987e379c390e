/*
 * Declares the two Hilt bindings ProfileHubViewModel needs: its instance under a string key in the
 * ViewModel map, and that key in the key set.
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

public final class ProfileHubViewModel_HiltModules {
  private ProfileHubViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.profile.viewmodels.ProfileHubViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileHubViewModel vm);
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
      // Keys in this set and the map must agree, or the factory cannot pair them.
      return "fr.nornetor.views.profile.viewmodels.ProfileHubViewModel";
    }
  }
}
