/*
 * Plugs ProfileImpactsViewModel into Hilt's view-model factory by mapping its class name to an
 * instance and listing the name among the keys the factory accepts.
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

public final class ProfileImpactsViewModel_HiltModules {
  /**
   * Outer holder only; it carries the two modules and is never constructed.
   */
  private ProfileImpactsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.profile.viewmodels.ProfileImpactsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileImpactsViewModel vm);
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
      // Must match the map key character for character.
      return "fr.nornetor.views.profile.viewmodels.ProfileImpactsViewModel";
    }
  }
}
