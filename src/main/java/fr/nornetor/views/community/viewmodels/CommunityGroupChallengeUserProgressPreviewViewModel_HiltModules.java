/*
 * Registers CommunityGroupChallengeUserProgressPreviewViewModel with Hilt. Its instance is bound
 * into the view model map, and its class name is added to the key set kept by the
 * activity-retained scope.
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

public final class CommunityGroupChallengeUserProgressPreviewViewModel_HiltModules {
  private CommunityGroupChallengeUserProgressPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the fully qualified class name to this view model, so a lookup by that name yields a
     * new instance from Dagger.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressPreviewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CommunityGroupChallengeUserProgressPreviewViewModel vm);
  }

  /**
   * The static provide method adds the same name to the key set; the two strings must stay
   * identical.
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
      return "fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressPreviewViewModel";
    }
  }
}
