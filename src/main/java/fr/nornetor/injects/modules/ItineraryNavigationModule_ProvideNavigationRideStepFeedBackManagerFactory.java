/*
 * Supplies the NavigationRideStepFeedBackManager by passing an application Context, the
 * preferences repository, the app bus and a Speecher to
 * ItineraryNavigationModule.provideNavigationRideStepFeedBackManager. get() resolves these four
 * providers in parameter order when it is called. The static provide method then calls the module
 * and rejects a null result.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.navigation.NavigationRideStepFeedBackManager;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItineraryNavigationModule_ProvideNavigationRideStepFeedBackManagerFactory implements Factory<NavigationRideStepFeedBackManager> {
  public final ItineraryNavigationModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AppBus> busProvider;

  // Speecher is resolved last. Among this package's factories, only this one takes it, and it is
  // separate from the voice feedback manager that the aggregate feedback factory receives.
  public final Provider<Speecher> speecherProvider;

  public ItineraryNavigationModule_ProvideNavigationRideStepFeedBackManagerFactory(
      ItineraryNavigationModule module, Provider<Context> contextProvider,
      Provider<SharedPreferencesRepository> prefsProvider, Provider<AppBus> busProvider,
      Provider<Speecher> speecherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.busProvider = busProvider;
    this.speecherProvider = speecherProvider;
  }

  @Override
  public NavigationRideStepFeedBackManager get() {
    // Nothing is stored between calls. Every get() pulls fresh values from all four providers and
    // asks the module again.
    return provideNavigationRideStepFeedBackManager(module, contextProvider.get(), prefsProvider.get(), busProvider.get(), speecherProvider.get());
  }

  public static NavigationRideStepFeedBackManager provideNavigationRideStepFeedBackManager(
      ItineraryNavigationModule instance, Context context, SharedPreferencesRepository prefs,
      AppBus bus, Speecher speecher) {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationRideStepFeedBackManager(context, prefs, bus, speecher));
  }
}
