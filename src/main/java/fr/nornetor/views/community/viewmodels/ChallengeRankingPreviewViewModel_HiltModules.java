/*
 * Registers ChallengeRankingPreviewViewModel with Hilt. Its instance goes into the view model map,
 * and its class name goes into a key set held by the activity-retained scope.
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

public final class ChallengeRankingPreviewViewModel_HiltModules {
  private ChallengeRankingPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the fully qualified class name to the view model; Dagger supplies the argument from its
     * own binding of that type.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.ChallengeRankingPreviewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChallengeRankingPreviewViewModel vm);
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
      return "fr.nornetor.views.community.viewmodels.ChallengeRankingPreviewViewModel";
    }
  }
}
