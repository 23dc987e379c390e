/*
 * Connects ProfileTracesPreviewViewModel to Hilt's view-model factory through two small modules
 * that share one string: the class's fully qualified name.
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

public final class ProfileTracesPreviewViewModel_HiltModules {
  private ProfileTracesPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.profile.viewmodels.ProfileTracesPreviewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileTracesPreviewViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Private so the module cannot be instantiated; Dagger only calls its static method.
     */
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("deprecation")
    public static String provide() {
      // The key-set half of the pair; change it whenever the map key changes.
      return "fr.nornetor.views.profile.viewmodels.ProfileTracesPreviewViewModel";
    }
  }
}
