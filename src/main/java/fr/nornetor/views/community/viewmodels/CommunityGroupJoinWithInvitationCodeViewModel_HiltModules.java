/*
 * Registers CommunityGroupJoinWithInvitationCodeViewModel with Hilt. The first module binds its
 * instance into the view model map by class name, and the second adds that name to the key set of
 * the activity-retained scope.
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

public final class CommunityGroupJoinWithInvitationCodeViewModel_HiltModules {
  private CommunityGroupJoinWithInvitationCodeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Adds the view model to the map keyed by its fully qualified name; the long parameter name
     * has no effect on the binding.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithInvitationCodeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(
        CommunityGroupJoinWithInvitationCodeViewModel communityGroupJoinWithInvitationCodeViewModel);
  }

  /**
   * The static provide method runs without an instance and returns the same name used as the map
   * key.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithInvitationCodeViewModel";
    }
  }
}
