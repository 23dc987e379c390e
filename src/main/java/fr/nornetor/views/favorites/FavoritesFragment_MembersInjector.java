/*
 * Writes the bus, toast manager, account repository and analytics tracker into a
 * FavoritesFragment. injectMembers takes one value from each of the four providers. The first two
 * values go through BaseFragment_MembersInjector, which owns those base-class fields. The static
 * methods here set the other two, and any caller can use them to set one field alone.
 */
package fr.nornetor.views.favorites;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public FavoritesFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // FavoritesFragment.onAttach reads analytics and init reads accountRepository, so this must
    // finish before either runs; base-class fields are written first.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // Writes the field directly, so it must stay reachable from this package; null is stored as
  // given.
  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoritesFragment.accountRepository")
  public static void injectAccountRepository(FavoritesFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoritesFragment.analytics")
  public static void injectAnalytics(FavoritesFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
