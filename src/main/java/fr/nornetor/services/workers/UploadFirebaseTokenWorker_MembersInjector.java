/*
 * Dagger members injector for the upload worker. It keeps one provider per dependency. In
 * injectMembers it asks each provider for a value and writes it into the worker's matching field
 * through a static helper, in this order: account manager, push client, then bus. The static
 * helpers also let a single field be set without going through the providers.
 */
package fr.nornetor.services.workers;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.user.webservices.PushNotificationClient;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class UploadFirebaseTokenWorker_MembersInjector implements MembersInjector<UploadFirebaseTokenWorker> {
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<PushNotificationClient> clientProvider;

  public final Provider<AppBus> busProvider;

  public UploadFirebaseTokenWorker_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<PushNotificationClient> clientProvider, Provider<AppBus> busProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.clientProvider = clientProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(UploadFirebaseTokenWorker instance) {
    // get() is called on every injection, so whether workers share one instance depends on how
    // each provider is scoped.
    injectAccountManager(instance, accountManagerProvider.get());
    injectClient(instance, clientProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectAccountManager(UploadFirebaseTokenWorker instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectClient(UploadFirebaseTokenWorker instance,
      PushNotificationClient client) {
    instance.client = client;
  }

  public static void injectBus(UploadFirebaseTokenWorker instance, AppBus bus) {
    instance.bus = bus;
  }
}
