/*
 * Fills the injectable fields of a MyAccountAuthenticationFragment from Dagger providers. The
 * constructor stores eleven providers. Each injectMembers call asks every provider once and writes
 * the value into the matching field. The base-class fields are set first through
 * BaseFragment_MembersInjector, then this fragment's own fields through the static helpers below.
 * The helpers assign fields directly, so the target fields must be visible from this package. Each
 * helper can also be called alone to set a single field.
 */
package fr.nornetor.views.acounts;

import com.android.installreferrer.api.InstallReferrerClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.account.repositories.datasources.remote.RemoteAuthenticationDataSource;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyAccountAuthenticationFragment_MembersInjector implements MembersInjector<MyAccountAuthenticationFragment> {
  /**
   * Providers are kept rather than values, so each injection calls get() again; whether that
   * yields a new or a shared object depends on how the provider was bound.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceProvider;

  public final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * A second ToastManager provider: the first fills the base-class toastManager field through
   * BaseFragment_MembersInjector, and this one fills the fragment's own toastManager field in
   * injectToastManager.
   */
  public final Provider<ToastManager> toastManagerProvider2;

  public final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<UserOptionsRepository> userOptionsRepositoryProvider;

  public final Provider<InstallReferrerClient> installReferrerClientProvider;

  /**
   * Both toast parameters have the same type, so a caller that swaps them still compiles but fills
   * each toast field from the other provider.
   */
  public MyAccountAuthenticationFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceProvider,
      Provider<RemoteUserDataSource> remoteUserDataSourceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<ToastManager> toastManagerProvider2,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<UserOptionsRepository> userOptionsRepositoryProvider,
      Provider<InstallReferrerClient> installReferrerClientProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.remoteAuthenticationDataSourceProvider = remoteAuthenticationDataSourceProvider;
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.toastManagerProvider2 = toastManagerProvider2;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.prefsProvider = prefsProvider;
    this.userOptionsRepositoryProvider = userOptionsRepositoryProvider;
    this.installReferrerClientProvider = installReferrerClientProvider;
  }

  @Override
  public void injectMembers(MyAccountAuthenticationFragment instance) {
    // Bus and toast manager go through the base class's injector first, so they are set before any
    // of this class's own fields.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // There is no rollback: if a provider's get() throws, the fields assigned before it stay set
    // and the later ones stay untouched.
    injectRemoteAuthenticationDataSource(instance, remoteAuthenticationDataSourceProvider.get());
    injectRemoteUserDataSource(instance, remoteUserDataSourceProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // Fills the subclass's own toastManager field, separate from the base-class field set at the
    // top of this method.
    injectToastManager(instance, toastManagerProvider2.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectUserOptionsRepository(instance, userOptionsRepositoryProvider.get());
    injectInstallReferrerClient(instance, installReferrerClientProvider.get());
  }

  /**
   * Each annotation names the field its helper writes; every helper is a single assignment with no
   * null check, so a null value is stored as is.
   */
  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationFragment.remoteAuthenticationDataSource")
  public static void injectRemoteAuthenticationDataSource(
      MyAccountAuthenticationFragment instance,
      RemoteAuthenticationDataSource remoteAuthenticationDataSource) {
    instance.remoteAuthenticationDataSource = remoteAuthenticationDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationFragment.remoteUserDataSource")
  public static void injectRemoteUserDataSource(MyAccountAuthenticationFragment instance,
      RemoteUserDataSource remoteUserDataSource) {
    instance.remoteUserDataSource = remoteUserDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationFragment.accountRepository")
  public static void injectAccountRepository(MyAccountAuthenticationFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationFragment.analytics")
  public static void injectAnalytics(MyAccountAuthenticationFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  /**
   * Writes the fragment's own toastManager field; BaseFragment_MembersInjector.injectToastManager
   * writes the base-class field of the same name.
   */
  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationFragment.toastManager")
  public static void injectToastManager(MyAccountAuthenticationFragment instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationFragment.remoteConfigManager")
  public static void injectRemoteConfigManager(MyAccountAuthenticationFragment instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationFragment.prefs")
  public static void injectPrefs(MyAccountAuthenticationFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationFragment.userOptionsRepository")
  public static void injectUserOptionsRepository(MyAccountAuthenticationFragment instance,
      UserOptionsRepository userOptionsRepository) {
    instance.userOptionsRepository = userOptionsRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationFragment.installReferrerClient")
  public static void injectInstallReferrerClient(MyAccountAuthenticationFragment instance,
      InstallReferrerClient installReferrerClient) {
    instance.installReferrerClient = installReferrerClient;
  }
}
