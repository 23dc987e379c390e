/*
 * Registers CommunityUserNewsPreviewViewModel for Hilt under its fully qualified class name.
 * BindsModule adds it to the ViewModel map in ViewModelComponent, and KeyModule adds the name to
 * the key set in ActivityRetainedComponent. The two entries only work together when their strings
 * match.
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

public final class CommunityUserNewsPreviewViewModel_HiltModules {
  private CommunityUserNewsPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Only exposes the existing type as ViewModel; no instance is built here.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.CommunityUserNewsPreviewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CommunityUserNewsPreviewViewModel vm);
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
      // Copy of the map key above.
      return "fr.nornetor.views.community.viewmodels.CommunityUserNewsPreviewViewModel";
    }
  }
}
