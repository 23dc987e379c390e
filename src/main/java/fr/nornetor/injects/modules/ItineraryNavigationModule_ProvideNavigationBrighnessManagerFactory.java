/*
 * Supplies a NavigationBrightnessFeedBackManager by asking ItineraryNavigationModule to build one
 * from an application Context, the shared preferences repository and the app bus. get() resolves
 * the three dependencies from their providers only when it is called. It then hands them, with the
 * module, to the static provide method, which rejects a null result.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.navigation.NavigationBrightnessFeedBackManager;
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
public final class ItineraryNavigationModule_ProvideNavigationBrighnessManagerFactory implements Factory<NavigationBrightnessFeedBackManager> {
  public final ItineraryNavigationModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AppBus> busProvider;

  public ItineraryNavigationModule_ProvideNavigationBrighnessManagerFactory(
      ItineraryNavigationModule module, Provider<Context> contextProvider,
      Provider<SharedPreferencesRepository> prefsProvider, Provider<AppBus> busProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.busProvider = busProvider;
  }

  @Override
  public NavigationBrightnessFeedBackManager get() {
    // Arguments are evaluated left to right, so the context provider is asked first and the bus
    // provider last. If any provider throws, the module method is never reached and no manager is
    // built.
    return provideNavigationBrighnessManager(module, contextProvider.get(), prefsProvider.get(), busProvider.get());
  }

  public static NavigationBrightnessFeedBackManager provideNavigationBrighnessManager(
      ItineraryNavigationModule instance, Context context, SharedPreferencesRepository prefs, AppBus bus) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationBrighnessManager(context, prefs, bus));
  }
}
