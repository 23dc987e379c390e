package fr.nornetor.injects.modules;

import dagger.internal.Preconditions;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerReportFeedBackManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.webservices.ReverseGeocodingClient;
import fr.nornetor.core.itinerary.managers.SavedItineraryManager;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.webservices.ItineraryClient;
import fr.nornetor.core.itinerary.webservices.SavedItineraryClient;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationReportFeedBackManager;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.reports.webservices.ReportClient;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.userplaces.webservices.UserPlaceClient;
import fr.nornetor.core.usertrips.webservices.UserTripClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.favorites.MenuSlideupHomeWorkFavoriteView;
import fr.nornetor.views.favorites.MenuSlideupHomeWorkFavoriteView_MembersInjector;
import fr.nornetor.views.favorites.adapters.BikeStationsCardViewAdapter;
import fr.nornetor.views.map.presenters.slideup.BaseSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.ItineraryEditSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryEditSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.ItineraryFlyoverSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryLoopGenerationSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryLoopGenerationSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.ItineraryPreviewSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryPreviewSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.ItinerarySelectionSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItinerarySelectionSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.LiveTrackerSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.LiveTrackerSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.NavigationSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.NavigationSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.NoneSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.NoneSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.PoiSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.PoiSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.ReportSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideHomeSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideHomeSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.RideSetHomeSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSetPreviewSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSetSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.UserTripStepSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.UserTripStepSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.search.adapters.SearchGeoAddressAdapter;

import javax.inject.Provider;

/**
 * Component for the app graph. Each Provider field supplies one binding, and each inject method
 * sets the members of an instance the caller already created. The same instance is returned so
 * calls can be chained.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Only the main, itinerary navigation and web services modules are kept on the component. The
   * other two modules are required by the Builder but not stored here.
   */
  public ItineraryNavigationModule itineraryNavigationModule;

  public MainModule mainModule;

  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<LiveTrackerManager> provideActivityTrackerManagerProvider;

  public Provider<Analytics> provideAnalyticsProvider;

  public Provider<AppBus> provideBusProvider;

  public Provider<RemoteConfigManager> provideFirebaseRemoteConfigManagerProvider;

  public Provider<ItineraryClient> provideItineraryClientProvider;

  public Provider<LiveTrackerReportFeedBackManager> provideLiveTrackerReportFeedBackManagerProvider;

  public Provider<GeoLocationManager> provideLocationManagerProvider;

  public Provider<NavigationManager> provideNavigationGuideManagerProvider;

  public Provider<NavigationReportFeedBackManager> provideNavigationReportFeedBackManagerProvider;

  public Provider<PoiRepository> providePoiRepositoryProvider;

  public Provider<ReportClient> provideReportClientProvider;

  public Provider<ReverseGeocodingClient> provideReverseGeocodingClientProvider;

  public Provider<SavedItineraryClient> provideSavedItineraryClientProvider;

  public Provider<SavedItineraryManager> provideSavedItineraryManagerProvider;

  public Provider<SavedItineraryRepository> provideSavedItineraryRepositoryProvider;

  public Provider<SharedPreferencesRepository> provideSharedPreferenceRepositoryProvider;

  public Provider<ToastManager> provideToastManagerProvider;

  public Provider<UserPlaceClient> provideUserPlaceClientProvider;

  public Provider<UserPlaceRepository> provideUserPlaceRepositoryProvider;

  public Provider<UserTripClient> provideUserTripClientProvider;

  public WebServicesModule webServicesModule;

  /**
   * Base-class members (bus, analytics) are set first, then the members declared by the subclass.
   * Every value is read from its provider when this method runs. Injecting the same instance twice
   * re-reads each provider and overwrites every field.
   */
  public final ItineraryPreviewSlideUpStackItemPresenter
      injectItineraryPreviewSlideUpStackItemPresenter(
          ItineraryPreviewSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    // Preview and selection presenters both take prefs, the saved itinerary manager and the saved
    // itinerary repository. Keep them in step if one of these bindings changes.
    ItineraryPreviewSlideUpStackItemPresenter_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    ItineraryPreviewSlideUpStackItemPresenter_MembersInjector.injectSavedItineraryManager(
        instance, provideSavedItineraryManagerProvider.get());
    ItineraryPreviewSlideUpStackItemPresenter_MembersInjector.injectSavedItineraryRepository(
        instance, provideSavedItineraryRepositoryProvider.get());
    return instance;
  }

  public final ItineraryEditSlideUpStackItemPresenter injectItineraryEditSlideUpStackItemPresenter(
      ItineraryEditSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    ItineraryEditSlideUpStackItemPresenter_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    // The itinerary calculator member takes the ItineraryClient binding. The name of the injector
    // method does not match the type it receives.
    ItineraryEditSlideUpStackItemPresenter_MembersInjector.injectItineraryCalculator(
        instance, provideItineraryClientProvider.get());
    ItineraryEditSlideUpStackItemPresenter_MembersInjector.injectSavedItineraryClient(
        instance, provideSavedItineraryClientProvider.get());
    ItineraryEditSlideUpStackItemPresenter_MembersInjector.injectReverseGeocodingClient(
        instance, provideReverseGeocodingClientProvider.get());
    ItineraryEditSlideUpStackItemPresenter_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Only the two base-class members are set. No injector calls for members declared by this
   * presenter are made.
   */
  public final ItineraryFlyoverSlideUpStackItemPresenter
      injectItineraryFlyoverSlideUpStackItemPresenter(
          ItineraryFlyoverSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  public final ItinerarySelectionSlideUpStackItemPresenter
      injectItinerarySelectionSlideUpStackItemPresenter(
          ItinerarySelectionSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    ItinerarySelectionSlideUpStackItemPresenter_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    ItinerarySelectionSlideUpStackItemPresenter_MembersInjector.injectSavedItineraryManager(
        instance, provideSavedItineraryManagerProvider.get());
    ItinerarySelectionSlideUpStackItemPresenter_MembersInjector.injectSavedItineraryRepository(
        instance, provideSavedItineraryRepositoryProvider.get());
    // RemoteConfigManager comes from provideFirebaseRemoteConfigManagerProvider. Of the presenters
    // injected here, only this one receives it.
    ItinerarySelectionSlideUpStackItemPresenter_MembersInjector.injectRemoteConfigManager(
        instance, provideFirebaseRemoteConfigManagerProvider.get());
    ItinerarySelectionSlideUpStackItemPresenter_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  public final LiveTrackerSlideUpStackItemPresenter injectLiveTrackerSlideUpStackItemPresenter(
      LiveTrackerSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    LiveTrackerSlideUpStackItemPresenter_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    // The live tracker manager is bound through provideActivityTrackerManagerProvider, whose name
    // differs from the LiveTrackerManager type it returns.
    LiveTrackerSlideUpStackItemPresenter_MembersInjector.injectLiveTrackerManager(
        instance, provideActivityTrackerManagerProvider.get());
    LiveTrackerSlideUpStackItemPresenter_MembersInjector.injectLiveTrackerReportFeedBackManager(
        instance, provideLiveTrackerReportFeedBackManagerProvider.get());
    return instance;
  }

  public final NavigationSlideUpStackItemPresenter injectNavigationSlideUpStackItemPresenter(
      NavigationSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    NavigationSlideUpStackItemPresenter_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    // NavigationManager is supplied by provideNavigationGuideManagerProvider.
    NavigationSlideUpStackItemPresenter_MembersInjector.injectNavigationManager(
        instance, provideNavigationGuideManagerProvider.get());
    // This presenter receives the navigation feedback manager. The live tracker presenter gets a
    // different feedback manager type from its own provider.
    NavigationSlideUpStackItemPresenter_MembersInjector.injectReportFeedBackManager(
        instance, provideNavigationReportFeedBackManagerProvider.get());
    NavigationSlideUpStackItemPresenter_MembersInjector.injectReportClient(
        instance, provideReportClientProvider.get());
    return instance;
  }

  public final NoneSlideUpStackItemPresenter injectNoneSlideUpStackItemPresenter(
      NoneSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    NoneSlideUpStackItemPresenter_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  /**
   * Apart from the base members, this presenter receives only the POI repository. It does not get
   * shared preferences, unlike most of the itinerary presenters.
   */
  public final PoiSlideUpStackItemPresenter injectPoiSlideUpStackItemPresenter(
      PoiSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    PoiSlideUpStackItemPresenter_MembersInjector.injectPoiRepository(
        instance, providePoiRepositoryProvider.get());
    return instance;
  }

  /**
   * Like the flyover and ride-set presenters, this one receives only the bus and analytics from
   * the base class.
   */
  public final ReportSlideUpStackItemPresenter injectReportSlideUpStackItemPresenter(
      ReportSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  public final ItineraryLoopGenerationSlideUpStackItemPresenter
      injectItineraryLoopGenerationSlideUpStackItemPresenter(
          ItineraryLoopGenerationSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    // The loop generation presenter gets the itinerary client, the location manager and the toast
    // manager, but no shared preferences.
    ItineraryLoopGenerationSlideUpStackItemPresenter_MembersInjector.injectItineraryClient(
        instance, provideItineraryClientProvider.get());
    ItineraryLoopGenerationSlideUpStackItemPresenter_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    ItineraryLoopGenerationSlideUpStackItemPresenter_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    // The map view is not taken from a Provider field. It comes from getNornetorNavigationMapView()
    // at the time of injection.
    ItineraryLoopGenerationSlideUpStackItemPresenter_MembersInjector.injectMapView(
        instance, getNornetorNavigationMapView());
    // The subclass declares its own analytics member, separate from the base one set above. Both
    // are filled from provideAnalyticsProvider. Neither can be dropped without leaving one of them
    // unset.
    ItineraryLoopGenerationSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  public final RideSetSlideUpStackItemPresenter injectRideSetSlideUpStackItemPresenter(
      RideSetSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  public final RideSetHomeSlideUpStackItemPresenter injectRideSetHomeSlideUpStackItemPresenter(
      RideSetHomeSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  public final RideSetPreviewSlideUpStackItemPresenter
      injectRideSetPreviewSlideUpStackItemPresenter(
          RideSetPreviewSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  public final RideSlideUpStackItemPresenter injectRideSlideUpStackItemPresenter(
      RideSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  public final RideHomeSlideUpStackItemPresenter injectRideHomeSlideUpStackItemPresenter(
      RideHomeSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    // The ride home presenter adds only the location manager on top of the base members.
    RideHomeSlideUpStackItemPresenter_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    return instance;
  }

  public final UserTripStepSlideUpStackItemPresenter injectUserTripStepSlideUpStackItemPresenter(
      UserTripStepSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    // Trip step presenters read saved itineraries through the repository and fetch trips through
    // UserTripClient. Errors can be shown through the toast manager.
    UserTripStepSlideUpStackItemPresenter_MembersInjector.injectSavedItineraryRepository(
        instance, provideSavedItineraryRepositoryProvider.get());
    UserTripStepSlideUpStackItemPresenter_MembersInjector.injectUserTripClient(
        instance, provideUserTripClientProvider.get());
    UserTripStepSlideUpStackItemPresenter_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * This view extends BaseConstraintLayout rather than the slide-up presenter base. Its base
   * members are therefore the bus and the toast manager, not the bus and analytics.
   */
  public final MenuSlideupHomeWorkFavoriteView injectMenuSlideupHomeWorkFavoriteView(
      MenuSlideupHomeWorkFavoriteView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    MenuSlideupHomeWorkFavoriteView_MembersInjector.injectUserPlaceRepository(
        instance, provideUserPlaceRepositoryProvider.get());
    MenuSlideupHomeWorkFavoriteView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    MenuSlideupHomeWorkFavoriteView_MembersInjector.injectUserPlaceClient(
        instance, provideUserPlaceClientProvider.get());
    MenuSlideupHomeWorkFavoriteView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    // Analytics is injected here as a member of the view itself, after all the repository, client
    // and location members.
    MenuSlideupHomeWorkFavoriteView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  // No members to inject for these types.
  @Override
  public void inject(BaseApplication application) {}

  @Override
  public void inject(SearchGeoAddressAdapter searchGeoAddressAdapter) {}

  @Override
  public void inject(BikeStationsCardViewAdapter bikeStationsCardViewAdapter) {}

  public static final class Builder {
    public MainModule mainModule;

    public ItineraryNavigationModule itineraryNavigationModule;

    public ManagerModule managerModule;

    public RepositoryModule repositoryModule;

    public WebServicesModule webServicesModule;

    /**
     * Private, so a Builder can only be created from inside DaggerAppComponent.
     */
    private Builder() {}

    /**
     * Every module is required, including ManagerModule and RepositoryModule, which are not kept
     * as fields of the component. The checks run in this order, so if several modules are missing,
     * the exception names only the first one.
     */
    public AppComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (managerModule == null) {
        throw new IllegalStateException(ManagerModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        throw new IllegalStateException(RepositoryModule.class.getCanonicalName() + " must be set");
      }
      if (webServicesModule == null) {
        throw new IllegalStateException(
            WebServicesModule.class.getCanonicalName() + " must be set");
      }
      if (itineraryNavigationModule == null) {
        throw new IllegalStateException(
            ItineraryNavigationModule.class.getCanonicalName() + " must be set");
      }
      // The component is created only after all five modules have been checked, so the constructor
      // always sees a fully populated builder.
      return new DaggerAppComponent(this);
    }

    /**
     * Calling a setter again replaces the previous module. Each setter returns this so the calls
     * can be chained.
     */
    public Builder mainModule(MainModule mainModule) {
      // Preconditions.checkNotNull rejects null as soon as it is passed in. The null checks in
      // build() therefore only catch modules that were never set.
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
