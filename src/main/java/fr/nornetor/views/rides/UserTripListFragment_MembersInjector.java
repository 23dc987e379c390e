/*
 * Sets the six injectable fields of a UserTripListFragment. The constructor only stores the
 * providers. injectMembers resolves each one with get() and hands the bus and toast manager to the
 * BaseFragment_MembersInjector helpers for the inherited fields. It then sets the local and remote
 * trip data sources, the trip repository and the analytics tracker through the static methods
 * here, each of which can also set one field alone.
 */
package fr.nornetor.views.rides;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.remote.RemoteUserTripDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserTripListFragment_MembersInjector implements MembersInjector<UserTripListFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<LocalUserTripDataSource> localUserTripDataSourceProvider;

  /**
   * Supplies the RemoteUserTripDataSource that goes into the userTripDataSource field, separate
   * from the local source above it.
   */
  public final Provider<RemoteUserTripDataSource> userTripDataSourceProvider;

  public final Provider<UserTripRepository> userTripRepositoryProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public UserTripListFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<LocalUserTripDataSource> localUserTripDataSourceProvider,
      Provider<RemoteUserTripDataSource> userTripDataSourceProvider,
      Provider<UserTripRepository> userTripRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    // Storing the providers without calling get() defers creating each dependency until
    // injectMembers runs.
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.localUserTripDataSourceProvider = localUserTripDataSourceProvider;
    this.userTripDataSourceProvider = userTripDataSourceProvider;
    this.userTripRepositoryProvider = userTripRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(UserTripListFragment instance) {
    // Inherited fields are set first, then the fragment's own in declaration order; if any get()
    // throws, the later fields stay unset.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectLocalUserTripDataSource(instance, localUserTripDataSourceProvider.get());
    injectUserTripDataSource(instance, userTripDataSourceProvider.get());
    injectUserTripRepository(instance, userTripRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.UserTripListFragment.localUserTripDataSource")
  public static void injectLocalUserTripDataSource(UserTripListFragment instance,
      LocalUserTripDataSource localUserTripDataSource) {
    // Each static setter writes its field directly, so these fields must stay accessible from this
    // package.
    instance.localUserTripDataSource = localUserTripDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.UserTripListFragment.userTripDataSource")
  public static void injectUserTripDataSource(UserTripListFragment instance,
      RemoteUserTripDataSource userTripDataSource) {
    instance.userTripDataSource = userTripDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.UserTripListFragment.userTripRepository")
  public static void injectUserTripRepository(UserTripListFragment instance,
      UserTripRepository userTripRepository) {
    instance.userTripRepository = userTripRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.UserTripListFragment.analytics")
  public static void injectAnalytics(UserTripListFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
