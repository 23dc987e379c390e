/*
 * Gives Hilt what it needs to create ProfilePendingTracesViewModel: a ViewModelComponent binding
 * keyed by the class name and, in ActivityRetainedComponent, the same name in the key set.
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

public final class ProfilePendingTracesViewModel_HiltModules {
  private ProfilePendingTracesViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.profile.viewmodels.ProfilePendingTracesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfilePendingTracesViewModel vm);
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
      // Returns the key string; keep it in step with the map key.
      return "fr.nornetor.views.profile.viewmodels.ProfilePendingTracesViewModel";
    }
  }
}
