/*
 * Dagger members injector that fills the three @Inject fields of an InjectableRetrofitCallback
 * from providers, fetching a value from each provider on every injection.
 */
package fr.nornetor.core.common.webservices;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.user.webservices.UserClient;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class InjectableRetrofitCallback_MembersInjector
    implements MembersInjector<InjectableRetrofitCallback> {
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<UserClient> userClientProvider;

  public final Provider<AppBus> busProvider;

  public InjectableRetrofitCallback_MembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<UserClient> userClientProvider,
      Provider<AppBus> busProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.userClientProvider = userClientProvider;
    this.busProvider = busProvider;
  }

  /**
   * Sets the account manager, user client and bus in that order; each get() call decides whether a
   * new or a shared instance arrives.
   */
  @Override
  public void injectMembers(InjectableRetrofitCallback instance) {
    injectAccountManager(instance, accountManagerProvider.get());
    injectUserClient(instance, userClientProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * The static setters set a single field from a value already obtained, and they work only
   * because the target fields are public.
   */
  public static void injectAccountManager(
      InjectableRetrofitCallback instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectUserClient(InjectableRetrofitCallback instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectBus(InjectableRetrofitCallback instance, AppBus bus) {
    instance.bus = bus;
  }
}
