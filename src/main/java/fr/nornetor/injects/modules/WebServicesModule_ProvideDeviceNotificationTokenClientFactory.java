/*
 * Supplies the singleton-scoped RemotePushNotificationDataSource from four dependencies: a
 * Context, the app bus, the account repository and a Retrofit adapter. get() resolves the four
 * providers in that fixed order and passes them, with the module, to a static helper. The helper
 * calls the module's provide method and rejects a null result. The factory stores no built
 * instance.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.user.repositories.datasources.remote.RemotePushNotificationDataSource;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The qualifier metadata names ApplicationContext, so the Context fed through contextProvider is
 * the application-qualified binding, not an arbitrary Context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebServicesModule_ProvideDeviceNotificationTokenClientFactory implements Factory<RemotePushNotificationDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Shared Retrofit adapter from which the module builds the remote client.
   */
  public final Provider<Retrofit> restAdapterProvider;

  public WebServicesModule_ProvideDeviceNotificationTokenClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<AppBus> busProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public RemotePushNotificationDataSource get() {
    // Arguments are evaluated left to right. The context, bus, account repository and Retrofit
    // providers are therefore each queried once, in that order, before the module method runs. A
    // failure in an earlier provider stops the later ones from being queried.
    return provideDeviceNotificationTokenClient(module, contextProvider.get(), busProvider.get(), accountRepositoryProvider.get(), restAdapterProvider.get());
  }

  public static RemotePushNotificationDataSource provideDeviceNotificationTokenClient(
      WebServicesModule instance, Context context, AppBus bus,
      AccountRepository accountRepository, Retrofit restAdapter) {
    // Parameter order must match the module method. A null from the module becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceNotificationTokenClient(context, bus, accountRepository, restAdapter));
  }
}
