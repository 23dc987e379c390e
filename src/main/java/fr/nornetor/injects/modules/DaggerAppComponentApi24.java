/*
 * Builds the object graph for AppComponentApi24 and uses it to fill an
 * ActivityRecognitionQuickSettingsService. The Builder collects five module instances, and build
 * checks that each is set. The constructor then runs initialize, which creates one provider per
 * dependency. Each provider is created only after the providers it takes. No object is made in
 * initialize: objects are built on the first get(), which happens when inject runs. Most providers
 * are wrapped in DoubleCheck, so each of those yields one shared instance for the life of the
 * component.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerFeedBackManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerReportFeedBackManager;
import fr.nornetor.core.battery.DeviceBatteryManager;
import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase;
import fr.nornetor.core.geolocation.AccelerometerSensorManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.RotationSensorManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.ReportSourceRepository;
import fr.nornetor.core.reports.repositories.ReportTypeRepository;
import fr.nornetor.core.reports.webservices.ReportClient;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.user.webservices.UserClient;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.managers.UserTraceManager;
import fr.nornetor.core.usertraces.repositories.UserTraceEventRepository;
import fr.nornetor.core.usertraces.repositories.UserTraceInfoRepository;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.services.ActivityRecognitionQuickSettingsService;
import fr.nornetor.services.ActivityRecognitionQuickSettingsService_MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponentApi24 implements AppComponentApi24 {
  /**
   * Preferences repository, passed to most other factories; DoubleCheck makes them all share one
   * instance.
   */
  public Provider<SharedPreferencesRepository> provideSharedPreferenceRepositoryProvider;

  public Provider<UserTraceLogger> provideUserTraceLoggerProvider;

  public Provider<AppBus> provideBusProvider;

  public Provider<NornetorRoomDatabase> provideRoomDatabaseProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() calls the module method again instead of returning a
   * cached executor.
   */
  public MainModule_ProvideExecutorFactory provideExecutorProvider;

  public Provider<LocationEventRepository> provideLocationEventRepositoryProvider;

  public Provider<UserTraceRepository> provideUserTraceRepositoryProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  /**
   * Also unwrapped: every OkHttpClient construction asks the module for a builder, while the
   * client built from it is cached.
   */
  public WebServicesModule_ProvideOkHttpClientBuilderFactory provideOkHttpClientBuilderProvider;

  public Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * One Retrofit instance shared by the user and report clients.
   */
  public Provider<Retrofit> provideRestAdapterProvider;

  public Provider<UserClient> provideUserClientProvider;

  public Provider<UserOptionsManager> provideUserOptionsManagerProvider;

  public Provider<UserTraceManager> provideUserTraceManagerProvider;

  public Provider<UserTraceEventRepository> provideUserTraceEventRepositoryProvider;

  public Provider<UserTraceInfoRepository> provideUserTraceInfoRepositoryProvider;

  public Provider<DeviceBatteryManager> provideDeviceBatteryManagerProvider;

  public Provider<RotationSensorManager> provideRotationSensorManagerProvider;

  public Provider<AccelerometerSensorManager> provideAccelerometerSensorManagerProvider;

  public Provider<GeoLocationManager> provideLocationManagerProvider;

  public Provider<ReportTypeRepository> provideReportTypeRepositoryProvider;

  public Provider<ReportRepository> provideReportRepositoryProvider;

  public Provider<ReportSourceRepository> provideReportSourceRepositoryProvider;

  public Provider<ReportClient> provideReportClientProvider;

  public Provider<LiveTrackerReportFeedBackManager> provideLiveTrackerReportFeedBackManagerProvider;

  public Provider<LiveTrackerFeedBackManager> provideLiveTrackerFeedBackManagerProvider;

  /**
   * Yields the LiveTrackerManager that the activity recognition manager receives.
   */
  public Provider<LiveTrackerManager> provideActivityTrackerManagerProvider;

  public Provider<ActivityRecognitionManager> provideActivityRecognitionManagerProvider;

  /**
   * Private, so a component comes only from Builder.build after its module checks.
   */
  private DaggerAppComponentApi24(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // Order matters. Each create receives provider fields, so a field passed as an argument must
    // already be assigned; moving a statement above its inputs would pass null. For example, the
    // logger factory that follows takes the preferences provider set just before.
    this.provideSharedPreferenceRepositoryProvider = DoubleCheck.provider(MainModule_ProvideSharedPreferenceRepositoryFactory.create(builder.mainModule));
    this.provideUserTraceLoggerProvider = DoubleCheck.provider(MainModule_ProvideUserTraceLoggerFactory.create(builder.mainModule, provideSharedPreferenceRepositoryProvider));
    this.provideBusProvider = DoubleCheck.provider(MainModule_ProvideBusFactory.create(builder.mainModule));
    this.provideRoomDatabaseProvider = DoubleCheck.provider(RepositoryModule_ProvideRoomDatabaseFactory.create(builder.repositoryModule));
    // Reused by both the location event repository and the Retrofit factory, each receiving this
    // uncached factory.
    this.provideExecutorProvider = MainModule_ProvideExecutorFactory.create(builder.mainModule);
    this.provideLocationEventRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLocationEventRepositoryFactory.create(builder.repositoryModule, provideUserTraceLoggerProvider, provideRoomDatabaseProvider, provideExecutorProvider));
    this.provideUserTraceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserTraceRepositoryFactory.create(builder.repositoryModule, provideUserTraceLoggerProvider));
    this.provideAccountManagerProvider = DoubleCheck.provider(ManagerModule_ProvideAccountManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider));
    this.provideOkHttpClientBuilderProvider = WebServicesModule_ProvideOkHttpClientBuilderFactory.create(builder.webServicesModule, provideAccountManagerProvider);
    // Combines the builder factory, preferences and account manager; the resulting client is
    // cached.
    this.provideOkHttpClientProvider = DoubleCheck.provider(WebServicesModule_ProvideOkHttpClientFactory.create(builder.webServicesModule, provideOkHttpClientBuilderProvider, provideSharedPreferenceRepositoryProvider, provideAccountManagerProvider));
    this.provideRestAdapterProvider = DoubleCheck.provider(WebServicesModule_ProvideRestAdapterFactory.create(builder.webServicesModule, provideOkHttpClientProvider, provideSharedPreferenceRepositoryProvider, provideExecutorProvider));
    this.provideUserClientProvider = DoubleCheck.provider(WebServicesModule_ProvideUserClientFactory.create(builder.webServicesModule, provideSharedPreferenceRepositoryProvider, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider));
    this.provideUserOptionsManagerProvider = DoubleCheck.provider(ManagerModule_ProvideUserOptionsManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideAccountManagerProvider, provideUserClientProvider));
    this.provideUserTraceManagerProvider = DoubleCheck.provider(ManagerModule_ProvideUserTraceManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideUserTraceLoggerProvider, provideAccountManagerProvider, provideUserOptionsManagerProvider, provideUserTraceRepositoryProvider));
    this.provideUserTraceEventRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserTraceEventRepositoryFactory.create(builder.repositoryModule, provideUserTraceLoggerProvider));
    this.provideUserTraceInfoRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserTraceInfoRepositoryFactory.create(builder.repositoryModule, provideUserTraceLoggerProvider));
    this.provideDeviceBatteryManagerProvider = DoubleCheck.provider(ManagerModule_ProvideDeviceBatteryManagerFactory.create(builder.managerModule));
    this.provideRotationSensorManagerProvider = DoubleCheck.provider(ManagerModule_ProvideRotationSensorManagerFactory.create(builder.managerModule));
    this.provideAccelerometerSensorManagerProvider = DoubleCheck.provider(ManagerModule_ProvideAccelerometerSensorManagerFactory.create(builder.managerModule));
    // The location manager takes both sensor managers, which are set in the two statements above.
    this.provideLocationManagerProvider = DoubleCheck.provider(MainModule_ProvideLocationManagerFactory.create(builder.mainModule, provideSharedPreferenceRepositoryProvider, provideBusProvider, provideUserTraceLoggerProvider, provideRotationSensorManagerProvider, provideAccelerometerSensorManagerProvider));
    this.provideReportTypeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReportTypeRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    this.provideReportRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReportRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider, provideReportTypeRepositoryProvider));
    this.provideReportSourceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReportSourceRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    // The report client takes six providers, including the three report repositories created just
    // before.
    this.provideReportClientProvider = DoubleCheck.provider(WebServicesModule_ProvideReportClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider, provideReportRepositoryProvider, provideReportTypeRepositoryProvider, provideReportSourceRepositoryProvider));
    this.provideLiveTrackerReportFeedBackManagerProvider = DoubleCheck.provider(ItineraryNavigationModule_ProvideLiveTrackerReportFeedBackManagerFactory.create(builder.itineraryNavigationModule, provideSharedPreferenceRepositoryProvider, provideLocationManagerProvider, provideReportClientProvider));
    this.provideLiveTrackerFeedBackManagerProvider = DoubleCheck.provider(ItineraryNavigationModule_ProvideLiveTrackerFeedBackManagerFactory.create(builder.itineraryNavigationModule, provideSharedPreferenceRepositoryProvider, provideLiveTrackerReportFeedBackManagerProvider));
    // Ten providers feed this manager. Its first get() pulls in the feedback managers, the report
    // client and, through the user trace manager, options manager and user client, the Retrofit
    // and OkHttp instances.
    this.provideActivityTrackerManagerProvider = DoubleCheck.provider(ManagerModule_ProvideActivityTrackerManagerFactory.create(builder.managerModule, provideBusProvider, provideSharedPreferenceRepositoryProvider, provideUserTraceLoggerProvider, provideLocationEventRepositoryProvider, provideUserTraceRepositoryProvider, provideUserTraceManagerProvider, provideUserTraceEventRepositoryProvider, provideUserTraceInfoRepositoryProvider, provideDeviceBatteryManagerProvider, provideLiveTrackerFeedBackManagerProvider));
    // Last because it takes the activity tracker, options manager and location manager providers.
    this.provideActivityRecognitionManagerProvider = DoubleCheck.provider(ManagerModule_ProvideActivityRecognitionManagerFactory.create(builder.managerModule, provideUserTraceLoggerProvider, provideActivityTrackerManagerProvider, provideUserOptionsManagerProvider, provideSharedPreferenceRepositoryProvider, provideLocationManagerProvider));
  }

  @Override
  public void inject(ActivityRecognitionQuickSettingsService target) {
    injectActivityRecognitionQuickSettingsService(target);
  }

  /**
   * Returns the same instance it was given; inject discards the return value.
   */
  public final ActivityRecognitionQuickSettingsService injectActivityRecognitionQuickSettingsService(ActivityRecognitionQuickSettingsService instance) {
    // The first call builds the whole chain listed above. The logger fetched next is the same
    // cached instance the recognition manager already received.
    ActivityRecognitionQuickSettingsService_MembersInjector.injectActivityRecognitionManager(instance, provideActivityRecognitionManagerProvider.get());
    ActivityRecognitionQuickSettingsService_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
    return instance;
  }

  /**
   * Holds the five modules. Each setter rejects null at once, and build rejects any module left
   * unset, so all five are required.
   */
  public static final class Builder {
    public MainModule mainModule;

    public ItineraryNavigationModule itineraryNavigationModule;

    public ManagerModule managerModule;

    public RepositoryModule repositoryModule;

    public WebServicesModule webServicesModule;

    private Builder() {
    }

    /**
     * Checks run in a fixed order, and the first gap is reported. If both the repository and web
     * services modules are missing, the exception names RepositoryModule.
     */
    public AppComponentApi24 build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        throw new IllegalStateException(RepositoryModule.class.getCanonicalName() + " must be set");
      }
      if (managerModule == null) {
        throw new IllegalStateException(ManagerModule.class.getCanonicalName() + " must be set");
      }
      if (webServicesModule == null) {
        throw new IllegalStateException(WebServicesModule.class.getCanonicalName() + " must be set");
      }
      if (itineraryNavigationModule == null) {
        throw new IllegalStateException(ItineraryNavigationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponentApi24(this);
    }

    public Builder mainModule(MainModule mainModule) {
      // checkNotNull throws at the call site on null. Calling the setter again replaces the
      // earlier module.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder itineraryNavigationModule(ItineraryNavigationModule itineraryNavigationModule) {
      this.itineraryNavigationModule = Preconditions.checkNotNull(itineraryNavigationModule);
      return this;
    }

    public Builder managerModule(ManagerModule managerModule) {
      this.managerModule = Preconditions.checkNotNull(managerModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder webServicesModule(WebServicesModule webServicesModule) {
      this.webServicesModule = Preconditions.checkNotNull(webServicesModule);
      return this;
    }
  }
}
