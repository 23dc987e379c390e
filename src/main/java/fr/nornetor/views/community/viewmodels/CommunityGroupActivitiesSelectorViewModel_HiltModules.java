/*
 * Exposes CommunityGroupActivitiesSelectorViewModel to Hilt. One module maps its class name to the
 * instance in view model scope, and the other lists that name in the key set of the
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

public final class CommunityGroupActivitiesSelectorViewModel_HiltModules {
  private CommunityGroupActivitiesSelectorViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key is the view model's fully qualified name; Dagger fills the parameter from its
     * own binding of that type.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.CommunityGroupActivitiesSelectorViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CommunityGroupActivitiesSelectorViewModel vm);
  }

  /**
   * A static provider needs no module instance; the name it returns matches the map key exactly.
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
      return "fr.nornetor.views.community.viewmodels.CommunityGroupActivitiesSelectorViewModel";
    }
  }
}
