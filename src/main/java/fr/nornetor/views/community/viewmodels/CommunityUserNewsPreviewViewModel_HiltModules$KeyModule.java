package fr.nornetor.views.community.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class CommunityUserNewsPreviewViewModel_HiltModules$KeyModule {
  /**
   * The private constructor blocks instantiation; only the static provide method is ever called,
   * so no instance is needed.
   */
  private CommunityUserNewsPreviewViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.community.viewmodels.CommunityUserNewsPreviewViewModel";
  }
}
