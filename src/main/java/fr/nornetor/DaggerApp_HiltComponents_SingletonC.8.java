package fr.nornetor;

import dagger.internal.DaggerGenerated;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteUserBikeStationDataSource;
import fr.nornetor.core.common.webservices.FileDownloadManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteItineraryFeedbackDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.base.BaseRelativeLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.MapLayersView;
import fr.nornetor.views.map.MapLayersView_;
import fr.nornetor.views.map.MapMainSlidingAddressView;
import fr.nornetor.views.map.MapMainSlidingAddressView_;
import fr.nornetor.views.map.MapMainSlidingAddressView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingBikeStationView;
import fr.nornetor.views.map.MapMainSlidingBikeStationView_;
import fr.nornetor.views.map.MapMainSlidingBikeStationView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingFlyoverView;
import fr.nornetor.views.map.MapMainSlidingFlyoverView_;
import fr.nornetor.views.map.MapMainSlidingFlyoverView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingItineraryEditView;
import fr.nornetor.views.map.MapMainSlidingItineraryEditView_;
import fr.nornetor.views.map.MapMainSlidingItineraryView;
import fr.nornetor.views.map.MapMainSlidingItineraryView_;
import fr.nornetor.views.map.MapMainSlidingItineraryView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingNavigationView;
import fr.nornetor.views.map.MapMainSlidingNavigationView_MembersInjector;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

/**
 * Holds the view-level component that fills the injected members of the map views from the
 * providers of a SingletonCImpl.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  // Member injection of singleton dependencies into the map views.
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    /**
     * Every dependency below is read from this component's providers at injection time, so all
     * views injected through one ViewCImpl draw from the same set of bindings.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Injects in place and returns the same instance it was given. Only the base layout members
     * are set here: the bus and the toast manager.
     */
    public final MapLayersView injectMapLayersView2(MapLayersView instance) {
      // Provider results are cast at the call site. A binding of the wrong type therefore fails
      // with ClassCastException here, when the view is injected, not later at first use.
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    /**
     * Sets the same two members as for MapLayersView. Keep both methods in step when a member is
     * added to either layout.
     */
    public final MapLayersView_ injectMapLayersView_2(MapLayersView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    /**
     * Base layout members go first, then the view's own members. Wiring follows the declared
     * types, not the provider names. provideUserPlaceRepositoryProvider supplies the
     * LocalUserPlaceDataSource, and provideUserPlaceManagerProvider supplies the
     * UserPlaceRepository. Swapping them to match the names would hand each member the other type
     * and fail on the cast.
     */
    public final MapMainSlidingAddressView injectMapMainSlidingAddressView2(MapMainSlidingAddressView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingAddressView_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      // The reverse geocoding data source comes from a provider named for a client. The cast fixes
      // the type that reaches the view.
      MapMainSlidingAddressView_MembersInjector.injectRemoteReverseGeocodingDataSource(instance, (RemoteReverseGeocodingDataSource) singletonCImpl.provideReverseGeocodingClientProvider.get());
      MapMainSlidingAddressView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingAddressView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      MapMainSlidingAddressView_MembersInjector.injectLocalUserPlaceDataSource(instance, (LocalUserPlaceDataSource) singletonCImpl.provideUserPlaceRepositoryProvider.get());
      MapMainSlidingAddressView_MembersInjector.injectUserPlaceRepository(instance, (UserPlaceRepository) singletonCImpl.provideUserPlaceManagerProvider.get());
      MapMainSlidingAddressView_MembersInjector.injectRemoteUserPlaceDataSource(instance, (RemoteUserPlaceDataSource) singletonCImpl.provideUserPlaceClientProvider.get());
      MapMainSlidingAddressView_MembersInjector.injectAnalytics(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * MapMainSlidingAddressView_ goes through the same member injector as
     * MapMainSlidingAddressView. The two lists must stay identical, or the two variants end up
     * with different members set.
     */
    public final MapMainSlidingAddressView_ injectMapMainSlidingAddressView_2(MapMainSlidingAddressView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingAddressView_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      MapMainSlidingAddressView_MembersInjector.injectRemoteReverseGeocodingDataSource(instance, (RemoteReverseGeocodingDataSource) singletonCImpl.provideReverseGeocodingClientProvider.get());
      MapMainSlidingAddressView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingAddressView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      MapMainSlidingAddressView_MembersInjector.injectLocalUserPlaceDataSource(instance, (LocalUserPlaceDataSource) singletonCImpl.provideUserPlaceRepositoryProvider.get());
      MapMainSlidingAddressView_MembersInjector.injectUserPlaceRepository(instance, (UserPlaceRepository) singletonCImpl.provideUserPlaceManagerProvider.get());
      MapMainSlidingAddressView_MembersInjector.injectRemoteUserPlaceDataSource(instance, (RemoteUserPlaceDataSource) singletonCImpl.provideUserPlaceClientProvider.get());
      MapMainSlidingAddressView_MembersInjector.injectAnalytics(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * The bike station sources also come from providers with other names.
     * provideUserBikeStationRepositoryProvider gives the local user source,
     * provideBikeStationProviderRepositoryProvider gives the local provider source, and
     * provideBssClientProvider gives the remote station source.
     */
    public final MapMainSlidingBikeStationView injectMapMainSlidingBikeStationView2(MapMainSlidingBikeStationView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingBikeStationView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      MapMainSlidingBikeStationView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingBikeStationView_MembersInjector.injectLocalUserBikeStationDataSource(instance, (LocalUserBikeStationDataSource) singletonCImpl.provideUserBikeStationRepositoryProvider.get());
      MapMainSlidingBikeStationView_MembersInjector.injectRemoteUserBikeStationDataSource(instance, (RemoteUserBikeStationDataSource) singletonCImpl.provideUserBikeStationClientProvider.get());
      MapMainSlidingBikeStationView_MembersInjector.injectBssProviderRepository(instance, (LocalBikeStationProviderDataSource) singletonCImpl.provideBikeStationProviderRepositoryProvider.get());
      MapMainSlidingBikeStationView_MembersInjector.injectRemoteBikeStationDataSource(instance, (RemoteBikeStationDataSource) singletonCImpl.provideBssClientProvider.get());
      return instance;
    }

    /**
     * Mirrors the MapMainSlidingBikeStationView wiring line for line. Change both together.
     */
    public final MapMainSlidingBikeStationView_ injectMapMainSlidingBikeStationView_2(MapMainSlidingBikeStationView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingBikeStationView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      MapMainSlidingBikeStationView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingBikeStationView_MembersInjector.injectLocalUserBikeStationDataSource(instance, (LocalUserBikeStationDataSource) singletonCImpl.provideUserBikeStationRepositoryProvider.get());
      MapMainSlidingBikeStationView_MembersInjector.injectRemoteUserBikeStationDataSource(instance, (RemoteUserBikeStationDataSource) singletonCImpl.provideUserBikeStationClientProvider.get());
      MapMainSlidingBikeStationView_MembersInjector.injectBssProviderRepository(instance, (LocalBikeStationProviderDataSource) singletonCImpl.provideBikeStationProviderRepositoryProvider.get());
      MapMainSlidingBikeStationView_MembersInjector.injectRemoteBikeStationDataSource(instance, (RemoteBikeStationDataSource) singletonCImpl.provideBssClientProvider.get());
      return instance;
    }

    /**
     * The toast manager is set twice, once for the base layout member and once for the view's own
     * member. Both values come from provideToastManagerProvider.
     */
    public final MapMainSlidingFlyoverView injectMapMainSlidingFlyoverView2(MapMainSlidingFlyoverView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingFlyoverView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingFlyoverView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      MapMainSlidingFlyoverView_MembersInjector.injectItineraryClient(instance, (ItineraryClient) singletonCImpl.provideItineraryClientProvider.get());
      // This asks the provider again instead of reusing the earlier result. The two members hold
      // the same object only if that provider returns one shared instance.
      MapMainSlidingFlyoverView_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingFlyoverView_MembersInjector.injectAnalytics(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * Mirrors the flyover wiring, including the second toast manager injection.
     */
    public final MapMainSlidingFlyoverView_ injectMapMainSlidingFlyoverView_2(MapMainSlidingFlyoverView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingFlyoverView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingFlyoverView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      MapMainSlidingFlyoverView_MembersInjector.injectItineraryClient(instance, (ItineraryClient) singletonCImpl.provideItineraryClientProvider.get());
      MapMainSlidingFlyoverView_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingFlyoverView_MembersInjector.injectAnalytics(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * The edit view takes only the base layout members.
     */
    public final MapMainSlidingItineraryEditView injectMapMainSlidingItineraryEditView2(MapMainSlidingItineraryEditView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final MapMainSlidingItineraryEditView_ injectMapMainSlidingItineraryEditView_2(MapMainSlidingItineraryEditView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    /**
     * The saved itinerary sources are crossed by name as well.
     * provideSavedItineraryManagerProvider gives the SavedItineraryRepository, and
     * provideSavedItineraryRepositoryProvider gives the LocalSavedItineraryDataSource.
     */
    public final MapMainSlidingItineraryView injectMapMainSlidingItineraryView2(MapMainSlidingItineraryView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingItineraryView_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      MapMainSlidingItineraryView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      MapMainSlidingItineraryView_MembersInjector.injectRemoteSavedItineraryDataSource(instance, (RemoteSavedItineraryDataSource) singletonCImpl.provideSavedItineraryClientProvider.get());
      MapMainSlidingItineraryView_MembersInjector.injectSavedItineraryRepository(instance, (SavedItineraryRepository) singletonCImpl.provideSavedItineraryManagerProvider.get());
      MapMainSlidingItineraryView_MembersInjector.injectLocalSavedItineraryDataSource(instance, (LocalSavedItineraryDataSource) singletonCImpl.provideSavedItineraryRepositoryProvider.get());
      // The feedback data source comes from the same provider that the navigation view uses.
      MapMainSlidingItineraryView_MembersInjector.injectRemoteItineraryFeedbackDataSource(instance, (RemoteItineraryFeedbackDataSource) singletonCImpl.provideItineraryFeedbackClientProvider.get());
      MapMainSlidingItineraryView_MembersInjector.injectFileDownloadManager(instance, (FileDownloadManager) singletonCImpl.provideFileDownloadManagerProvider.get());
      MapMainSlidingItineraryView_MembersInjector.injectAnalytics(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * Mirrors the MapMainSlidingItineraryView wiring line for line. Change both together.
     */
    public final MapMainSlidingItineraryView_ injectMapMainSlidingItineraryView_2(MapMainSlidingItineraryView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingItineraryView_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      MapMainSlidingItineraryView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      MapMainSlidingItineraryView_MembersInjector.injectRemoteSavedItineraryDataSource(instance, (RemoteSavedItineraryDataSource) singletonCImpl.provideSavedItineraryClientProvider.get());
      MapMainSlidingItineraryView_MembersInjector.injectSavedItineraryRepository(instance, (SavedItineraryRepository) singletonCImpl.provideSavedItineraryManagerProvider.get());
      MapMainSlidingItineraryView_MembersInjector.injectLocalSavedItineraryDataSource(instance, (LocalSavedItineraryDataSource) singletonCImpl.provideSavedItineraryRepositoryProvider.get());
      MapMainSlidingItineraryView_MembersInjector.injectRemoteItineraryFeedbackDataSource(instance, (RemoteItineraryFeedbackDataSource) singletonCImpl.provideItineraryFeedbackClientProvider.get());
      MapMainSlidingItineraryView_MembersInjector.injectFileDownloadManager(instance, (FileDownloadManager) singletonCImpl.provideFileDownloadManagerProvider.get());
      MapMainSlidingItineraryView_MembersInjector.injectAnalytics(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * This view goes through BaseRelativeLayout's injector instead of BaseFrameLayout's. A member
     * added to only one base layout reaches only the views built on that layout.
     */
    public final MapMainSlidingNavigationView injectMapMainSlidingNavigationView2(MapMainSlidingNavigationView instance) {
      BaseRelativeLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseRelativeLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingNavigationView_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      MapMainSlidingNavigationView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      MapMainSlidingNavigationView_MembersInjector.injectUserOptionsRepository(instance, (UserOptionsRepository) singletonCImpl.provideUserOptionsManagerProvider.get());
      // NavigationManager is bound under the name provideNavigationGuideManagerProvider.
      MapMainSlidingNavigationView_MembersInjector.injectNavigationManager(instance, (NavigationManager) singletonCImpl.provideNavigationGuideManagerProvider.get());
      MapMainSlidingNavigationView_MembersInjector.injectUserTraceRecordingService(instance, (UserTraceRecordingService) singletonCImpl.provideUserTraceRecordingServiceProvider.get());
      // The map view is the only member taken from a component method rather than from a
      // provider's get(). Whether each call builds a new view depends on
      // getNornetorNavigationMapView.
      MapMainSlidingNavigationView_MembersInjector.injectMapView(instance, singletonCImpl.getNornetorNavigationMapView());
      MapMainSlidingNavigationView_MembersInjector.injectRemoteItineraryFeedbackDataSource(instance, (RemoteItineraryFeedbackDataSource) singletonCImpl.provideItineraryFeedbackClientProvider.get());
      MapMainSlidingNavigationView_MembersInjector.injectSpeecher(instance, (Speecher) singletonCImpl.provideSpeecherProvider.get());
      // Like the flyover view, this view has its own toast manager member. It is set again after
      // the base layout one, from the same provider.
      MapMainSlidingNavigationView_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingNavigationView_MembersInjector.injectAnalytics(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }
  }
}
