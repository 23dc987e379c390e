/*
 * Fills eight injected fields of MyAccountAuthenticationEmailFragment from Dagger providers in
 * injectMembers. The bus and a toast manager go to the base fragment through its injector. Then
 * the registration, authentication and user data sources, the account repository, a second toast
 * manager and the analytics tracker are written straight onto the fragment. Each static inject
 * method sets exactly one field and can be called on its own.
 */
package fr.nornetor.views.acounts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.account.repositories.datasources.remote.RemoteAuthenticationDataSource;
import fr.nornetor.core.account.repositories.datasources.remote.RemoteRegistrationDataSource;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyAccountAuthenticationEmailFragment_MembersInjector implements MembersInjector<MyAccountAuthenticationEmailFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<RemoteRegistrationDataSource> remoteRegistrationDataSourceProvider;

  public final Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceProvider;

  public final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * This provider is separate from toastManagerProvider. It fills the fragment's own toastManager
   * field, while the first fills the base fragment's field, so both fields are set on each
   * injection.
   */
  public final Provider<ToastManager> toastManagerProvider2;

  public final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * The two ToastManager parameters share one type, so passing them in swapped order still
   * compiles. The compiler cannot catch that mistake, so the argument order must be checked by
   * hand.
   */
  public MyAccountAuthenticationEmailFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<RemoteRegistrationDataSource> remoteRegistrationDataSourceProvider,
      Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceProvider,
      Provider<RemoteUserDataSource> remoteUserDataSourceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ToastManager> toastManagerProvider2, Provider<AnalyticsTracker> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.remoteRegistrationDataSourceProvider = remoteRegistrationDataSourceProvider;
    this.remoteAuthenticationDataSourceProvider = remoteAuthenticationDataSourceProvider;
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.toastManagerProvider2 = toastManagerProvider2;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each get() asks its provider anew, so whether the two toast manager fields end up holding the
   * same object depends on how ToastManager is bound. Base fields are written first, then the
   * fragment's own fields in declaration order.
   */
  @Override
  public void injectMembers(MyAccountAuthenticationEmailFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectRemoteRegistrationDataSource(instance, remoteRegistrationDataSourceProvider.get());
    injectRemoteAuthenticationDataSource(instance, remoteAuthenticationDataSourceProvider.get());
    injectRemoteUserDataSource(instance, remoteUserDataSourceProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectToastManager(instance, toastManagerProvider2.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each setter below assigns its field directly with no check, so whatever the provider returns
   * is stored as is.
   */
  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationEmailFragment.remoteRegistrationDataSource")
  public static void injectRemoteRegistrationDataSource(
      MyAccountAuthenticationEmailFragment instance,
      RemoteRegistrationDataSource remoteRegistrationDataSource) {
    instance.remoteRegistrationDataSource = remoteRegistrationDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationEmailFragment.remoteAuthenticationDataSource")
  public static void injectRemoteAuthenticationDataSource(
      MyAccountAuthenticationEmailFragment instance,
      RemoteAuthenticationDataSource remoteAuthenticationDataSource) {
    instance.remoteAuthenticationDataSource = remoteAuthenticationDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationEmailFragment.remoteUserDataSource")
  public static void injectRemoteUserDataSource(MyAccountAuthenticationEmailFragment instance,
      RemoteUserDataSource remoteUserDataSource) {
    instance.remoteUserDataSource = remoteUserDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationEmailFragment.accountRepository")
  public static void injectAccountRepository(MyAccountAuthenticationEmailFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  /**
   * Writes the toastManager field declared on MyAccountAuthenticationEmailFragment, as the
   * signature string shows. This is not the base fragment's field, which
   * BaseFragment_MembersInjector.injectToastManager sets.
   */
  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationEmailFragment.toastManager")
  public static void injectToastManager(MyAccountAuthenticationEmailFragment instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  /**
   * injectMembers calls this last, so the analytics tracker is the final field assigned.
   */
  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationEmailFragment.analytics")
  public static void injectAnalytics(MyAccountAuthenticationEmailFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
