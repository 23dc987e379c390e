/*
 * Wires CommunityGroupNewsViewModel into Hilt's ViewModel lookup by its fully qualified class
 * name. It appears once as a map entry in ViewModelComponent and once as a key-set entry in
 * ActivityRetainedComponent.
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

public final class CommunityGroupNewsViewModel_HiltModules {
  private CommunityGroupNewsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Adds the injected CommunityGroupNewsViewModel to the ViewModel map. If another module used
     * the same key, the Dagger build would fail.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.CommunityGroupNewsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CommunityGroupNewsViewModel communityGroupNewsViewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Both strings must agree, so a typo here would break the lookup.
      return "fr.nornetor.views.community.viewmodels.CommunityGroupNewsViewModel";
    }
  }
}
