/*
 * Fills the injected fields of a SettingsBaseUserAccountFragment from the five providers the
 * constructor stores. injectMembers takes one instance from each provider. The bus, toast manager
 * and user interruption service go through BasePreferenceFragment_MembersInjector, because those
 * fields are set by the base preference fragment's injector. The account repository and remote
 * user data source are written by the two static helpers below. The helpers are public and static,
 * so a caller that already holds the instances can set the fields directly, without providers.
 */
package fr.nornetor.views.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingsBaseUserAccountFragment_MembersInjector implements MembersInjector<SettingsBaseUserAccountFragment> {
  /**
   * Each provider is read only inside injectMembers, once per call, so whatever scoping the
   * provider applies decides whether fragments share an instance.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;

  public SettingsBaseUserAccountFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteUserDataSource> remoteUserDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
  }

  /**
   * The base-class fields are written before this screen's own two fields. The values from get()
   * are stored as returned, with no null check here.
   */
  @Override
  public void injectMembers(SettingsBaseUserAccountFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, busProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectRemoteUserDataSource(instance, remoteUserDataSourceProvider.get());
  }

  /**
   * Writes the field directly, so accountRepository must stay non-private and reachable from this
   * package. The annotation string records which field this helper targets.
   */
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsBaseUserAccountFragment.accountRepository")
  public static void injectAccountRepository(SettingsBaseUserAccountFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsBaseUserAccountFragment.remoteUserDataSource")
  public static void injectRemoteUserDataSource(SettingsBaseUserAccountFragment instance,
      RemoteUserDataSource remoteUserDataSource) {
    instance.remoteUserDataSource = remoteUserDataSource;
  }
}
