/*
 * Supplies a UserTraceLogger built from the application Context and the
 * SharedPreferencesRepository. get() resolves both providers and forwards them to the static
 * provideUserTraceLogger, which calls the module and rejects a null result. The repository arrives
 * through its own provider, so whichever binding the component holds for
 * SharedPreferencesRepository is the one used here.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.usertraces.logs.UserTraceLogger;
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
public final class MainModule_ProvideUserTraceLoggerFactory implements Factory<UserTraceLogger> {
  public final MainModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public MainModule_ProvideUserTraceLoggerFactory(MainModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserTraceLogger get() {
    // The Context is resolved before prefs. Each get() repeats both lookups and calls the module
    // again, because nothing is stored between calls.
    return provideUserTraceLogger(module, contextProvider.get(), prefsProvider.get());
  }

  public static UserTraceLogger provideUserTraceLogger(MainModule instance, Context context,
      SharedPreferencesRepository prefs) {
    // checkNotNullFromProvides turns a null logger into a NullPointerException at the moment of
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideUserTraceLogger(context, prefs));
  }
}
