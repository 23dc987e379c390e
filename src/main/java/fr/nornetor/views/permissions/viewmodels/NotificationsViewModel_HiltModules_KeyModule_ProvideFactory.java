/*
 * Supplies, as a Dagger factory, the String key that Hilt's view-model key set records for the
 * notifications view model, passing the key module's provided value through a null check.
 */
package fr.nornetor.views.permissions.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class NotificationsViewModel_HiltModules_KeyModule_ProvideFactory
  implements Factory<String>
{
  @Override
  public String get()
  {
    return provide();
  }
  
  public static String provide()
  {
    // checkNotNullFromProvides throws if the module returns null, so no null key reaches the
    // injected set.
    return Preconditions.checkNotNullFromProvides(NotificationsViewModel_HiltModules.KeyModule.provide());
  }
}
