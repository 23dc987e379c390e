package fr.nornetor.views.community.viewmodels;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Adds the class name to the key set in ActivityRetainedComponent. It must equal the StringKey in
 * BindsModule.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class CommunityGroupNewsEditionViewModel_HiltModules$KeyModule {
  private CommunityGroupNewsEditionViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.community.viewmodels.CommunityGroupNewsEditionViewModel";
  }
}
