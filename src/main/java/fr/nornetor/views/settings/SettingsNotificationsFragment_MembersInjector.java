/*
 * Fills SettingsNotificationsFragment's injected fields from twelve providers. injectMembers takes
 * one value from each provider. It first fills the base preference fragment fields (bus, toasts,
 * interruptions), then the account fragment fields, and finally the seven fields declared on
 * SettingsNotificationsFragment. Those seven are set through the static helpers below, and each
 * helper can also be called alone to set one field. The injector holds the providers only and
 * keeps no state about instances it has filled.
 */
package fr.nornetor.views.settings;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.account.repositories.datasources.remote.RemoteAuthenticationDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.data.companies.repositories.EmployeeRepository;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SettingsNotificationsFragment_MembersInjector implements MembersInjector<SettingsNotificationsFragment> {
  // One provider per injected field, in the same order as the constructor parameters.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public final Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceProvider;

  public final Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider;

  public final Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider;

  public final Provider<Picasso> imageLoaderProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<EmployeeRepository> employeeRepositoryProvider;

  // The parameter order is positional, and providers of the same type would be swapped without a
  // compile error if this order changed.
  public SettingsNotificationsFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteUserDataSource> remoteUserDataSourceProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceProvider,
      Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider,
      Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider,
      Provider<Picasso> imageLoaderProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteAuthenticationDataSourceProvider = remoteAuthenticationDataSourceProvider;
    this.localUserPlaceDataSourceProvider = localUserPlaceDataSourceProvider;
    this.localSavedItineraryDataSourceProvider = localSavedItineraryDataSourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.prefsProvider = prefsProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
  }

  @Override
  public void injectMembers(SettingsNotificationsFragment instance) {
    // Calls get() on every injection; whether fragments share an instance depends on how each
    // provider is scoped.
    BasePreferenceFragment_MembersInjector.injectBus(instance, busProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
    // These two fields belong to the account settings base class, so its own injector sets them.
    SettingsBaseUserAccountFragment_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    SettingsBaseUserAccountFragment_MembersInjector.injectRemoteUserDataSource(instance, remoteUserDataSourceProvider.get());
    // From here on, the fields are declared on SettingsNotificationsFragment itself and are
    // assigned directly, so they must stay visible to this package.
    injectAnalytics(instance, analyticsProvider.get());
    injectRemoteAuthenticationDataSource(instance, remoteAuthenticationDataSourceProvider.get());
    injectLocalUserPlaceDataSource(instance, localUserPlaceDataSourceProvider.get());
    injectLocalSavedItineraryDataSource(instance, localSavedItineraryDataSourceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPrefs(instance, prefsProvider.get());
    // The employee repository is set last; nothing in this method orders field reads, so none of
    // these fields may be used by the fragment until injectMembers returns.
    injectEmployeeRepository(instance, employeeRepositoryProvider.get());
  }

  // The annotation names the exact field this helper writes. Renaming the field must be matched
  // here and in the assignment.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsNotificationsFragment.analytics")
  public static void injectAnalytics(SettingsNotificationsFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsNotificationsFragment.remoteAuthenticationDataSource")
  public static void injectRemoteAuthenticationDataSource(SettingsNotificationsFragment instance,
      RemoteAuthenticationDataSource remoteAuthenticationDataSource) {
    instance.remoteAuthenticationDataSource = remoteAuthenticationDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsNotificationsFragment.localUserPlaceDataSource")
  public static void injectLocalUserPlaceDataSource(SettingsNotificationsFragment instance,
      LocalUserPlaceDataSource localUserPlaceDataSource) {
    instance.localUserPlaceDataSource = localUserPlaceDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsNotificationsFragment.localSavedItineraryDataSource")
  public static void injectLocalSavedItineraryDataSource(SettingsNotificationsFragment instance,
      LocalSavedItineraryDataSource localSavedItineraryDataSource) {
    instance.localSavedItineraryDataSource = localSavedItineraryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsNotificationsFragment.imageLoader")
  public static void injectImageLoader(SettingsNotificationsFragment instance, Picasso imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsNotificationsFragment.prefs")
  public static void injectPrefs(SettingsNotificationsFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsNotificationsFragment.employeeRepository")
  public static void injectEmployeeRepository(SettingsNotificationsFragment instance,
      EmployeeRepository employeeRepository) {
    instance.employeeRepository = employeeRepository;
  }
}
