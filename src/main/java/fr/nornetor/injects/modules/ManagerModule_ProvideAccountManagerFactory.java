/*
 * Turns the module's account provider method into a Dagger Factory. get() pulls the application
 * Context and the preferences wrapper from their Providers at call time. It passes them to a
 * static helper that calls provideAccountManager and rejects null.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

/**
 * Like its sibling factory, this class caches nothing. Singleton scope is only recorded here, so
 * repeated get() calls each build a new repository unless the component wraps the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideAccountManagerFactory implements Factory<AccountRepository> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public ManagerModule_ProvideAccountManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AccountRepository get() {
    // Both Providers are queried only now, on each call.
    return provideAccountManager(module, contextProvider.get(), prefsProvider.get());
  }

  public static AccountRepository provideAccountManager(ManagerModule instance, Context context,
      SharedPreferencesRepository prefs) {
    // Throws NullPointerException if the module method returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager(context, prefs));
  }
}
