/*
 * Registers CommunityUserChallengeUserProgressPreviewViewModel with Hilt. Its class name goes into
 * the ActivityRetainedComponent key set. Under the same name, its instance goes into the
 * ViewModelComponent map that Hilt's factory reads when creating it.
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

public final class CommunityUserChallengeUserProgressPreviewViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class a plain container.
   */
  private CommunityUserChallengeUserProgressPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressPreviewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CommunityUserChallengeUserProgressPreviewViewModel vm);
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
      // Same literal as the map key.
      return "fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressPreviewViewModel";
    }
  }
}
