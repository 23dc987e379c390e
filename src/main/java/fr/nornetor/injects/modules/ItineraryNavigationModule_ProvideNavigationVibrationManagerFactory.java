/*
 * Supplies the navigation vibration feedback manager to Dagger by pulling an application Context
 * and a SharedPreferencesRepository from their providers and passing them to
 * ItineraryNavigationModule.provideNavigationVibrationManager. get() is the instance path and
 * delegates to the static method, which makes the module call and performs the null check, so both
 * routes return the same kind of result.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.navigation.NavigationVibrationFeedBackManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItineraryNavigationModule_ProvideNavigationVibrationManagerFactory implements Factory<NavigationVibrationFeedBackManager> {
  public final ItineraryNavigationModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public ItineraryNavigationModule_ProvideNavigationVibrationManagerFactory(
      ItineraryNavigationModule module, Provider<Context> contextProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NavigationVibrationFeedBackManager get() {
    // Each call resolves both providers afresh and calls the module again; the factory stores no
    // built manager.
    return provideNavigationVibrationManager(module, contextProvider.get(), prefsProvider.get());
  }

  public static NavigationVibrationFeedBackManager provideNavigationVibrationManager(
      ItineraryNavigationModule module, Context context, SharedPreferencesRepository prefs) {
    // Throws NullPointerException if the module method returns null, so a null manager never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(module.provideNavigationVibrationManager(context, prefs));
  }
}
