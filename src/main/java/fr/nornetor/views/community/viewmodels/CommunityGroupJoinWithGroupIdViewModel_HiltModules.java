/*
 * Makes CommunityGroupJoinWithGroupIdViewModel reachable through Hilt. Its instance is bound by
 * class name in view model scope, and the same name joins the key set in the activity-retained
 * scope.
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

public final class CommunityGroupJoinWithGroupIdViewModel_HiltModules {
  private CommunityGroupJoinWithGroupIdViewModel_HiltModules() {
  }

  /**
   * Abstract module with a private constructor; Dagger uses only its binding declaration.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the fully qualified class name to the view model, and Dagger supplies the argument from
     * its own binding.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithGroupIdViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CommunityGroupJoinWithGroupIdViewModel vm);
  }

  /**
   * The static provider adds the name to the key set; the string must equal the map key above.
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
      return "fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithGroupIdViewModel";
    }
  }
}
