/*
 * Assigns the five injectable fields of a WelcomeNewsletterPageFragment from their providers.
 * injectMembers requests one value from each provider per call. It sets the bus and toast manager
 * through BaseConstraintLayout_MembersInjector, then accountRepository, remoteUserDataSource and
 * analytics through the static setters below, each a plain field write.
 */
package fr.nornetor.views.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WelcomeNewsletterPageFragment_MembersInjector implements MembersInjector<WelcomeNewsletterPageFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Only stores the providers, so constructing this injector creates none of the dependencies.
   */
  public WelcomeNewsletterPageFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteUserDataSource> remoteUserDataSourceProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(WelcomeNewsletterPageFragment instance) {
    // All five fields are set in this one call. The page reads toastManager, accountRepository and
    // remoteUserDataSource in validate and analytics in onAttachedToWindow, so none of those may
    // run first.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectRemoteUserDataSource(instance, remoteUserDataSourceProvider.get());
    // Each provider's get is called once per injection, so the page keeps whatever instance the
    // provider returned at that moment.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null from the provider is stored as is.
   */
  @InjectedFieldSignature("fr.nornetor.views.onboarding.WelcomeNewsletterPageFragment.accountRepository")
  public static void injectAccountRepository(WelcomeNewsletterPageFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.onboarding.WelcomeNewsletterPageFragment.remoteUserDataSource")
  public static void injectRemoteUserDataSource(WelcomeNewsletterPageFragment instance,
      RemoteUserDataSource remoteUserDataSource) {
    instance.remoteUserDataSource = remoteUserDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.onboarding.WelcomeNewsletterPageFragment.analytics")
  public static void injectAnalytics(WelcomeNewsletterPageFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
