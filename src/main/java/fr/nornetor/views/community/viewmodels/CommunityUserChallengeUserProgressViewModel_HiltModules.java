/*
 * Wires CommunityUserChallengeUserProgressViewModel into Hilt's ViewModel multibindings. The key
 * set in ActivityRetainedComponent marks the class as available. The map in ViewModelComponent
 * returns the instance bound under the same key.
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

public final class CommunityUserChallengeUserProgressViewModel_HiltModules {
  private CommunityUserChallengeUserProgressViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected instance, typed as ViewModel, to the String-keyed map. Dagger rejects
     * duplicate keys.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CommunityUserChallengeUserProgressViewModel vm);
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
      // Keep equal to the @StringKey on binds, or the two entries no longer pair up.
      return "fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressViewModel";
    }
  }
}
