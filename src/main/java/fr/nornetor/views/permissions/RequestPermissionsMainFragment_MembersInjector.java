/*
 * Fills the injected fields of a RequestPermissionsMainFragment from four providers. The bus and
 * the toast manager go through the base fragment's injector helpers, while the account repository
 * and the preferences are assigned directly by the static methods below. Each provider is asked
 * once per injectMembers call, so the instance gets whatever that provider returns at that moment.
 */
package fr.nornetor.views.permissions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RequestPermissionsMainFragment_MembersInjector implements MembersInjector<RequestPermissionsMainFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public RequestPermissionsMainFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * The base-class fields are set before this class's own fields; if a provider throws, the fields
   * that come after it stay unset.
   */
  @Override
  public void injectMembers(RequestPermissionsMainFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Public and static and takes the instance as a parameter, so it can be called without an
   * injector object. The annotation records the field it writes.
   */
  @InjectedFieldSignature("fr.nornetor.views.permissions.RequestPermissionsMainFragment.accountRepository")
  public static void injectAccountRepository(RequestPermissionsMainFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.permissions.RequestPermissionsMainFragment.prefs")
  public static void injectPrefs(RequestPermissionsMainFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
