package fr.nornetor.views.permissions.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Adds the NotificationsViewModel key to the set of Hilt-managed ViewModels at activity-retained
 * scope.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class NotificationsViewModel_HiltModules$KeyModule
{
  private NotificationsViewModel_HiltModules$KeyModule()
  {
  }
  
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide()
  {
    // Must match the @StringKey in the matching BindsModule character for character.
    return "fr.nornetor.views.permissions.viewmodels.NotificationsViewModel";
  }
}
