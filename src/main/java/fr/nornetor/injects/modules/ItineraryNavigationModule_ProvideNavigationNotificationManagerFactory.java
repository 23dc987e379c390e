/*
 * Supplies the NavigationNotificationFeedBackManager by handing an application Context and the
 * preferences repository to ItineraryNavigationModule.provideNavigationNotificationManager. get()
 * resolves both providers each time it is called. It passes them to the static provide method,
 * which throws rather than returning null.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.navigation.NavigationNotificationFeedBackManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItineraryNavigationModule_ProvideNavigationNotificationManagerFactory implements Factory<NavigationNotificationFeedBackManager> {
  public final ItineraryNavigationModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public ItineraryNavigationModule_ProvideNavigationNotificationManagerFactory(
      ItineraryNavigationModule module, Provider<Context> contextProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NavigationNotificationFeedBackManager get() {
    // The factory keeps no instance of its own. The Singleton scope metadata leaves reuse to
    // whatever caches this factory's output, so calling get() directly twice asks the module
    // twice.
    return provideNavigationNotificationManager(module, contextProvider.get(), prefsProvider.get());
  }

  public static NavigationNotificationFeedBackManager provideNavigationNotificationManager(
      ItineraryNavigationModule instance, Context context, SharedPreferencesRepository prefs) {
    // A null manager from the module results in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationNotificationManager(context, prefs));
  }
}
