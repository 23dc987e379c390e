/*
 * Exposes UserCommunitiesViewModel to Hilt's ViewModel factory through two entries that share its
 * fully qualified class name. One is in the key set of ActivityRetainedComponent, the other in the
 * ViewModel map of ViewModelComponent.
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

public final class UserCommunitiesViewModel_HiltModules {
  private UserCommunitiesViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.UserCommunitiesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(UserCommunitiesViewModel vm);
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
      // Must stay identical to the @StringKey on binds, or Hilt cannot pair the two entries.
      return "fr.nornetor.views.community.viewmodels.UserCommunitiesViewModel";
    }
  }
}
