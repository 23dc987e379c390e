/*
 * Makes ChallengeRankingViewModel available through Hilt. A view model scoped binding enters the
 * map, and an activity-retained binding adds the same class name to the key set.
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

public final class ChallengeRankingViewModel_HiltModules {
  private ChallengeRankingViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the map under its fully qualified class name; the parameter only
     * names the type to bind.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.ChallengeRankingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChallengeRankingViewModel vm);
  }

  /**
   * Contributes the key through a static method; its string must match the map key above for Hilt
   * to pair them.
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
      return "fr.nornetor.views.community.viewmodels.ChallengeRankingViewModel";
    }
  }
}
