/*
 * Makes CommunityJerseysRanksViewModel injectable by Hilt through two multibinding entries that
 * share one key, its fully qualified class name. One is a ViewModel map entry in
 * ViewModelComponent; the other is a String key-set entry in ActivityRetainedComponent.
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

public final class CommunityJerseysRanksViewModel_HiltModules {
  private CommunityJerseysRanksViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Only the type is declared here. Dagger supplies the instance from
     * CommunityJerseysRanksViewModel's own binding.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.CommunityJerseysRanksViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CommunityJerseysRanksViewModel vm);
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
      // Changing this string without changing the @StringKey above breaks the lookup.
      return "fr.nornetor.views.community.viewmodels.CommunityJerseysRanksViewModel";
    }
  }
}
