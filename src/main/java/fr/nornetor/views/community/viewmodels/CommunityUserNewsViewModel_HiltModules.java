/*
 * Lets Hilt provide CommunityUserNewsViewModel. It adds one entry keyed by the class name to the
 * ViewModelComponent map and the same name to the ActivityRetainedComponent key set.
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

public final class CommunityUserNewsViewModel_HiltModules {
  /**
   * Never instantiated; it only holds the nested modules.
   */
  private CommunityUserNewsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger fills in this abstract method. It exposes the injected CommunityUserNewsViewModel as
     * a ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.CommunityUserNewsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CommunityUserNewsViewModel vm);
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
      // Must equal the @StringKey above.
      return "fr.nornetor.views.community.viewmodels.CommunityUserNewsViewModel";
    }
  }
}
