/*
 * Builds a Speecher from three dependencies. get() resolves the application Context, the
 * SharedPreferencesRepository and the Logs instance from their providers and passes them to the
 * static provideSpeecher, which calls the module and rejects a null result. The providers are
 * stored unresolved, so each dependency is looked up only when get() runs.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainModule_ProvideSpeecherFactory implements Factory<Speecher> {
  public final MainModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<Logs> loggerProvider;

  public MainModule_ProvideSpeecherFactory(MainModule module, Provider<Context> contextProvider,
      Provider<SharedPreferencesRepository> prefsProvider, Provider<Logs> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Speecher get() {
    // Java evaluates these arguments left to right, so the Context provider is queried first, then
    // prefs, then the logger. A provider that throws stops the later ones from being queried.
    return provideSpeecher(module, contextProvider.get(), prefsProvider.get(), loggerProvider.get());
  }

  // Static, so a caller that already holds the three dependencies can build a Speecher without any
  // providers.
  public static Speecher provideSpeecher(MainModule instance, Context context,
      SharedPreferencesRepository prefs, Logs logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpeecher(context, prefs, logger));
  }
}
