/*
 * Provides the NavigationManager by passing the NornetorSdk instance to
 * ItineraryNavigationModule.provideNavigationGuideManager and rejecting a null result.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.NornetorSdk;
import fr.nornetor.core.navigation.NavigationManager;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItineraryNavigationModule_ProvideNavigationGuideManagerFactory implements Factory<NavigationManager> {
  public final ItineraryNavigationModule module;

  public final Provider<NornetorSdk> sdkProvider;

  public ItineraryNavigationModule_ProvideNavigationGuideManagerFactory(
      ItineraryNavigationModule module, Provider<NornetorSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public NavigationManager get() {
    // The SDK is looked up when get() runs, not when the factory is built. So the SDK binding only
    // needs to be resolvable by the first request for a NavigationManager.
    return provideNavigationGuideManager(module, sdkProvider.get());
  }

  public static NavigationManager provideNavigationGuideManager(ItineraryNavigationModule instance,
      NornetorSdk sdk) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationGuideManager(sdk));
  }
}
