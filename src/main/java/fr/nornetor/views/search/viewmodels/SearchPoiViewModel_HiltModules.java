/*
 * Makes SearchPoiViewModel available through Hilt's view-model map. BindsModule puts the instance
 * into a map keyed by its class name in each ViewModelComponent, and KeyModule adds that same name
 * to the key set in the ActivityRetainedComponent.
 */
package fr.nornetor.views.search.viewmodels;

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

public final class SearchPoiViewModel_HiltModules {
  private SearchPoiViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.search.viewmodels.SearchPoiViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SearchPoiViewModel vm);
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
      // Must match the @StringKey of binds exactly; if the two strings differed, the key set and
      // the map would name different entries.
      return "fr.nornetor.views.search.viewmodels.SearchPoiViewModel";
    }
  }
}
