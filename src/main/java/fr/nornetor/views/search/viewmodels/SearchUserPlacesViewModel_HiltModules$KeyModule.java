package fr.nornetor.views.search.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Adds the SearchUserPlacesViewModel key to the set of Hilt-managed ViewModels at
 * activity-retained scope.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class SearchUserPlacesViewModel_HiltModules$KeyModule
{
  private SearchUserPlacesViewModel_HiltModules$KeyModule()
  {
  }
  
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide()
  {
    // Must match the @StringKey in the matching BindsModule character for character.
    return "fr.nornetor.views.search.viewmodels.SearchUserPlacesViewModel";
  }
}
