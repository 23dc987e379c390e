/*
 * Hooks CommunityGroupChallengeUserProgressViewModel into Hilt. The view model scoped module puts
 * it in the map by class name, and the activity-retained module adds that name to the key set.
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

public final class CommunityGroupChallengeUserProgressViewModel_HiltModules {
  private CommunityGroupChallengeUserProgressViewModel_HiltModules() {
  }

  /**
   * Never instantiated: it is abstract with a private constructor, and Dagger only reads the
   * binding.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keyed by the fully qualified class name; Dagger builds the argument from its binding of that
     * type.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CommunityGroupChallengeUserProgressViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressViewModel";
    }
  }
}
