/*
 * Supplies the UserOptionsRepository binding for Dagger. get() resolves a Context, a
 * SharedPreferencesRepository, an AccountRepository and a RemoteUserDataSource from their
 * providers, then passes them through the static helper to
 * ManagerModule.provideUserOptionsManager. The factory caches nothing, so each get() runs the
 * module method again. The Singleton recorded in ScopeMetadata is only metadata that this class
 * does not enforce.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

/**
 * QualifierMetadata names ApplicationContext, so contextProvider must be satisfied by a Context
 * bound under that qualifier rather than any other Context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideUserOptionsManagerFactory implements Factory<UserOptionsRepository> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;

  public ManagerModule_ProvideUserOptionsManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteUserDataSource> remoteUserDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
  }

  @Override
  public UserOptionsRepository get() {
    // Java evaluates the arguments left to right, so the providers run in this order on every
    // call, before the module method sees any of them.
    return provideUserOptionsManager(module, contextProvider.get(), prefsProvider.get(), accountRepositoryProvider.get(), remoteUserDataSourceProvider.get());
  }

  public static UserOptionsRepository provideUserOptionsManager(ManagerModule instance,
      Context context, SharedPreferencesRepository prefs, AccountRepository accountRepository,
      RemoteUserDataSource remoteUserDataSource) {
    // checkNotNullFromProvides passes a non-null result through and throws NullPointerException
    // when the module method returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserOptionsManager(context, prefs, accountRepository, remoteUserDataSource));
  }
}
