/*
 * Supplies the navigation voice feedback manager to Dagger: it resolves an application Context, a
 * SharedPreferencesRepository and a Speecher from three providers, then hands them to
 * ItineraryNavigationModule.provideNavigationVoiceGuideManager. get() gathers the values and
 * forwards them to the static method, which makes the module call and refuses a null result. The
 * factory holds only the module and the providers, which the constructor sets once.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.navigation.NavigationVoiceFeedBackManager;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItineraryNavigationModule_ProvideNavigationVoiceGuideManagerFactory implements Factory<NavigationVoiceFeedBackManager> {
  public final ItineraryNavigationModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<Speecher> speecherProvider;

  public ItineraryNavigationModule_ProvideNavigationVoiceGuideManagerFactory(
      ItineraryNavigationModule module, Provider<Context> contextProvider,
      Provider<SharedPreferencesRepository> prefsProvider, Provider<Speecher> speecherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.speecherProvider = speecherProvider;
  }

  @Override
  public NavigationVoiceFeedBackManager get() {
    // Providers are read in argument order on every call; nothing is cached here, so each call
    // asks the module again.
    return provideNavigationVoiceGuideManager(module, contextProvider.get(), prefsProvider.get(), speecherProvider.get());
  }

  public static NavigationVoiceFeedBackManager provideNavigationVoiceGuideManager(
      ItineraryNavigationModule module, Context context, SharedPreferencesRepository prefs,
      Speecher speecher) {
    // A null from the module method raises NullPointerException here instead of being returned to
    // the caller.
    return Preconditions.checkNotNullFromProvides(module.provideNavigationVoiceGuideManager(context, prefs, speecher));
  }
}
