package fr.nornetor.views.search.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class SearchPoiViewModel_HiltModules$KeyModule {
  private SearchPoiViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must equal the StringKey in BindsModule; both use the fully qualified class name.
    return "fr.nornetor.views.search.viewmodels.SearchPoiViewModel";
  }
}
