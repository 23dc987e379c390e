/*
 * Creates the NavigationPopupFeedBackManager from an application Context and the app bus through
 * ItineraryNavigationModule.provideNavigationPopupManager, and null-checks the module's result.
 * Unlike the notification and brightness managers, it takes no preferences repository.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.navigation.NavigationPopupFeedBackManager;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItineraryNavigationModule_ProvideNavigationPopupManagerFactory implements Factory<NavigationPopupFeedBackManager> {
  public final ItineraryNavigationModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AppBus> busProvider;

  public ItineraryNavigationModule_ProvideNavigationPopupManagerFactory(
      ItineraryNavigationModule module, Provider<Context> contextProvider,
      Provider<AppBus> busProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  @Override
  public NavigationPopupFeedBackManager get() {
    // The Context is fetched before the bus, so a failing Context provider ends the call before
    // the bus is requested.
    return provideNavigationPopupManager(module, contextProvider.get(), busProvider.get());
  }

  public static NavigationPopupFeedBackManager provideNavigationPopupManager(
      ItineraryNavigationModule instance, Context context, AppBus bus) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationPopupManager(context, bus));
  }
}
