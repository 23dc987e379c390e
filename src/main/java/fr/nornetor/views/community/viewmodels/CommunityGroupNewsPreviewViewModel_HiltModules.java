/*
 * Makes CommunityGroupNewsPreviewViewModel available through Hilt. The key set built in
 * ActivityRetainedComponent tells Hilt's ViewModel factory that this class name is injectable. The
 * map in ViewModelComponent supplies the instance under that same name.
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

public final class CommunityGroupNewsPreviewViewModel_HiltModules {
  private CommunityGroupNewsPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.CommunityGroupNewsPreviewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CommunityGroupNewsPreviewViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey above character for character.
      return "fr.nornetor.views.community.viewmodels.CommunityGroupNewsPreviewViewModel";
    }
  }
}
