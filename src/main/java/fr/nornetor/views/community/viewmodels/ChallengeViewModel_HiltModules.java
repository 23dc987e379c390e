/*
 * Registers ChallengeViewModel with Hilt. The first module binds the view model into the map by
 * class name, and the second adds that name to the key set.
 */
package fr.nornetor.views.community.viewmodels;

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

public final class ChallengeViewModel_HiltModules {
  private ChallengeViewModel_HiltModules() {
  }

  /**
   * Abstract module with a private constructor; Dagger reads the binding declaration only.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the map keyed by its fully qualified name, with no factory code
     * written here.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.ChallengeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChallengeViewModel vm);
  }

  /**
   * Lives in the activity-retained scope; its static provider returns the same name used as the
   * map key.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "fr.nornetor.views.community.viewmodels.ChallengeViewModel";
    }
  }
}
