/*
 * Fills the dependencies of a SettingsHelpFragment from fourteen providers. The constructor only
 * stores the providers. injectMembers asks each provider for a value and assigns it, in the same
 * order as the constructor parameters. The bus, the toast manager and the user-interruption
 * service go through the BasePreferenceFragment_MembersInjector helpers, because those fields
 * belong to the base fragment. The other eleven fields are set through this class's own static
 * inject methods, which other code can also call to set one field without building the injector.
 */
package fr.nornetor.views.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;
import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.LocationEventLocalDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.UserTraceLocalDataSource;

import javax.inject.Provider;

/**
 * Final injector bound to exactly SettingsHelpFragment, so a subclass needs its own injector to
 * fill fields it adds.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SettingsHelpFragment_MembersInjector implements MembersInjector<SettingsHelpFragment> {
  // Supplies the event bus, which is passed to the base fragment helper rather than to a method of
  // this class.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  // Like the bus and toast providers, its value lands in a base-class field through the shared
  // helper.
  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<UserTraceRepository> userTraceRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  // The provider name matches the target field localUserTraceDataSource, not the type name, so
  // renaming either side means updating both the field signature and this wiring.
  public final Provider<UserTraceLocalDataSource> localUserTraceDataSourceProvider;

  public final Provider<LocationEventRepository> locationEventRepositoryProvider;

  public final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;

  public final Provider<Speecher> speecherProvider;

  public final Provider<EventLogRepository> eventLogRepositoryProvider;

  public final Provider<CurrentSessionDataRepository> currentSessionDataRepositoryProvider;

  public final Provider<LocationEventLocalDataSource> locationEventLocalDataSourceProvider;

  // No provider is resolved here, so building the injector is cheap and every dependency is
  // obtained only when injectMembers runs. Each parameter has a distinct Provider type, so the
  // compiler rejects swapped arguments.
  public SettingsHelpFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<UserTraceRepository> userTraceRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserTraceLocalDataSource> localUserTraceDataSourceProvider,
      Provider<LocationEventRepository> locationEventRepositoryProvider,
      Provider<RemoteUserDataSource> remoteUserDataSourceProvider, Provider<Speecher> speecherProvider,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<CurrentSessionDataRepository> currentSessionDataRepositoryProvider,
      Provider<LocationEventLocalDataSource> locationEventLocalDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.userTraceRepositoryProvider = userTraceRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localUserTraceDataSourceProvider = localUserTraceDataSourceProvider;
    this.locationEventRepositoryProvider = locationEventRepositoryProvider;
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
    this.speecherProvider = speecherProvider;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    this.currentSessionDataRepositoryProvider = currentSessionDataRepositoryProvider;
    this.locationEventLocalDataSourceProvider = locationEventLocalDataSourceProvider;
  }

  @Override
  public void injectMembers(SettingsHelpFragment instance) {
    // The base-class fields are filled first. Code in the fragment that reads only these three can
    // rely on them even if a later get() throws.
    BasePreferenceFragment_MembersInjector.injectBus(instance, busProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
    // From here on, every target is a field declared on SettingsHelpFragment itself, written
    // directly through the static methods below.
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
    injectUserTraceRepository(instance, userTraceRepositoryProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectLocalUserTraceDataSource(instance, localUserTraceDataSourceProvider.get());
    injectLocationEventRepository(instance, locationEventRepositoryProvider.get());
    injectRemoteUserDataSource(instance, remoteUserDataSourceProvider.get());
    injectSpeecher(instance, speecherProvider.get());
    injectEventLogRepository(instance, eventLogRepositoryProvider.get());
    injectCurrentSessionDataRepository(instance, currentSessionDataRepositoryProvider.get());
    injectLocationEventLocalDataSource(instance, locationEventLocalDataSourceProvider.get());
  }

  // Each static inject method is a single field assignment with no null check, so a null value
  // from a provider is stored as is. The annotation records the fully qualified name of the target
  // field. The field must be visible from this package for the assignment to compile.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsHelpFragment.userTraceLogger")
  public static void injectUserTraceLogger(SettingsHelpFragment instance,
      UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsHelpFragment.userTraceRepository")
  public static void injectUserTraceRepository(SettingsHelpFragment instance,
      UserTraceRepository userTraceRepository) {
    instance.userTraceRepository = userTraceRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsHelpFragment.geoLocationManager")
  public static void injectGeoLocationManager(SettingsHelpFragment instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsHelpFragment.accountRepository")
  public static void injectAccountRepository(SettingsHelpFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsHelpFragment.localUserTraceDataSource")
  public static void injectLocalUserTraceDataSource(SettingsHelpFragment instance,
      UserTraceLocalDataSource localUserTraceDataSource) {
    instance.localUserTraceDataSource = localUserTraceDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsHelpFragment.locationEventRepository")
  public static void injectLocationEventRepository(SettingsHelpFragment instance,
      LocationEventRepository locationEventRepository) {
    instance.locationEventRepository = locationEventRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsHelpFragment.remoteUserDataSource")
  public static void injectRemoteUserDataSource(SettingsHelpFragment instance,
      RemoteUserDataSource remoteUserDataSource) {
    instance.remoteUserDataSource = remoteUserDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsHelpFragment.speecher")
  public static void injectSpeecher(SettingsHelpFragment instance, Speecher speecher) {
    instance.speecher = speecher;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsHelpFragment.eventLogRepository")
  public static void injectEventLogRepository(SettingsHelpFragment instance,
      EventLogRepository eventLogRepository) {
    instance.eventLogRepository = eventLogRepository;
  }

  // The annotation string must name the field exactly as declared on the fragment, including the
  // full package and class.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsHelpFragment.currentSessionDataRepository")
  public static void injectCurrentSessionDataRepository(SettingsHelpFragment instance,
      CurrentSessionDataRepository currentSessionDataRepository) {
    instance.currentSessionDataRepository = currentSessionDataRepository;
  }

  // Last field in the injection order, so it is assigned after every other dependency has been
  // resolved.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsHelpFragment.locationEventLocalDataSource")
  public static void injectLocationEventLocalDataSource(SettingsHelpFragment instance,
      LocationEventLocalDataSource locationEventLocalDataSource) {
    instance.locationEventLocalDataSource = locationEventLocalDataSource;
  }
}
