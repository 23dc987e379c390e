package fr.nornetor;

import com.squareup.picasso.Picasso;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.account.repositories.datasources.remote.CommonAuthenticationCallback;
import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService;
import fr.nornetor.core.activitytracker.managers.AndroidNativeGeoFenceService;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.bikestations.workers.UpdateBikeStationsAvailabilitiesWorker;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.DevToolsTracesRepository;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationReportFeedBackManager;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.core.reports.workers.UploadReportsWorker;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.RideSetRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.user.repositories.datasources.remote.RemotePushNotificationDataSource;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceEventDataSource;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceInfoDataSource;
import fr.nornetor.core.usertraces.repositories.datasources.remote.RemoteUserTraceDataSource;
import fr.nornetor.core.usertraces.workers.UploadUserTracesWorker;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.remote.RemoteUserTripDataSource;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.shortcuts.NativeShortcutManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.injects.modules.CoroutineModule;
import fr.nornetor.injects.modules.ItineraryNavigationModule;
import fr.nornetor.injects.modules.MainModule;
import fr.nornetor.injects.modules.ManagerModule;
import fr.nornetor.injects.modules.RepositoryModule;
import fr.nornetor.injects.modules.ServiceModule;
import fr.nornetor.injects.modules.WebServicesModule;
import fr.nornetor.receivers.HiltWrapper_ActivityRecognitionMostProbableTypeReceiver_ActivityRecognitionMostProbableTypeReceiverEntryPoint;
import fr.nornetor.receivers.HiltWrapper_ActivityRecognitionStartStopBikeReceiver_ActivityRecognitionStartStopBikeReceiverEntryPoint;
import fr.nornetor.receivers.HiltWrapper_BootReceiver_BootReceiverEntryPoint;
import fr.nornetor.receivers.HiltWrapper_GeofenceReceiver_GeofenceReceiverEntryPoint;
import fr.nornetor.services.HiltWrapper_MessageServiceWearable_MessageServiceWearableEntryPoint;
import fr.nornetor.services.workers.UploadFirebaseTokenWorker;
import fr.nornetor.views.map.NornetorNavigationMapView;
import fr.nornetor.views.map.mapbox.renderers.BikeParkingMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.BikeStationMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.DevToolsMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.ItineraryMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.PoiMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.ReportMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.RideMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.RideSetMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.UserPlaceMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.UserTraceMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.UserTripStepMapboxMapViewRenderer;
import fr.nornetor.views.map.presenters.slideup.BaseSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryEditSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryFlyoverSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryLoopGenerationSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryPreviewSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItinerarySelectionSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.NavigationSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.NoneSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.PoiSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ReportSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideHomeSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSetHomeSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSetSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.UserTripStepSlideUpStackItemPresenter;
import fr.nornetor.widgets.HiltWrapper_LiveTrackerClickListenerBroadcastReceiver_LiveTrackerClickListenerBroadcastReceiverEntryPoint;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineScope;

@Singleton
@Component(
    modules = {
      ApplicationContextModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      App_HiltComponents$ActivityRetainedCBuilderModule.class,
      App_HiltComponents$ServiceCBuilderModule.class,
      CoroutineModule.class,
      ItineraryNavigationModule.class,
      MainModule.class,
      ManagerModule.class,
      RepositoryModule.class,
      ServiceModule.class,
      WebServicesModule.class
    }
)
public abstract class App_HiltComponents$SingletonC implements App_GeneratedInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    CommonAuthenticationCallback.CommonAuthenticationCallbackEntryPoint,
    UpdateBikeStationsAvailabilitiesWorker.UpdateBikeStationsAvailabilitiesWorkerEntryPoint,
    CommonRetrofitCallback.CommonRetrofitCallbackEntryPoint,
    UploadReportsWorker.UploadReportsWorkerEntryPoint,
    UploadUserTracesWorker.UploadUserTracesWorkerEntryPoint,
    NativeShortcutManager.NativeShortcutManagerEntryPoint,
    HiltWrapper_ActivityRecognitionMostProbableTypeReceiver_ActivityRecognitionMostProbableTypeReceiverEntryPoint,
    HiltWrapper_ActivityRecognitionStartStopBikeReceiver_ActivityRecognitionStartStopBikeReceiverEntryPoint,
    HiltWrapper_BootReceiver_BootReceiverEntryPoint,
    HiltWrapper_GeofenceReceiver_GeofenceReceiverEntryPoint,
    HiltWrapper_MessageServiceWearable_MessageServiceWearableEntryPoint,
    UploadFirebaseTokenWorker.UploadFirebaseTokenWorkerEntryPoint,
    BikeParkingMapboxMapViewRenderer.BikeParkingMapboxMapViewRendererEntryPoint,
    BikeStationMapboxMapViewRenderer.BikeStationMapboxMapViewRendererEntryPoint,
    DevToolsMapboxMapViewRenderer.DevToolsMapboxMapViewRendererEntryPoint,
    PoiMapboxMapViewRenderer.PoiMapboxMapViewRendererEntryPoint,
    ItineraryMapboxMapViewRenderer.ItineraryMapboxMapViewRendererEntryPoint,
    ReportMapboxMapViewRenderer.ReportMapboxMapViewRendererEntryPoint,
    RideMapboxMapViewRenderer.RideMapboxMapViewRendererEntryPoint,
    RideSetMapboxMapViewRenderer.RideSetMapboxMapViewRendererEntryPoint,
    UserPlaceMapboxMapViewRenderer.UserPlaceMapboxMapViewRendererEntryPoint,
    UserTraceMapboxMapViewRenderer.UserTraceMapboxMapViewRendererEntryPoint,
    UserTripStepMapboxMapViewRenderer.UserTripStepMapboxMapViewRendererEntryPoint,
    BaseSlideUpStackItemPresenter.BaseSlideUpStackItemPresenterEntryPoint,
    ItineraryEditSlideUpStackItemPresenter.ItineraryEditSlideUpStackItemPresenterEntryPoint,
    ItineraryFlyoverSlideUpStackItemPresenter.ItineraryFlyoverSlideUpStackItemPresenterEntryPoint,
    ItineraryLoopGenerationSlideUpStackItemPresenter.ItineraryLoopGenerationSlideUpStackItemPresenterEntryPoint,
    ItineraryPreviewSlideUpStackItemPresenter.ItineraryPreviewSlideUpStackItemPresenterEntryPoint,
    ItinerarySelectionSlideUpStackItemPresenter.ItinerarySelectionSlideUpStackItemPresenterEntryPoint,
    NavigationSlideUpStackItemPresenter.NavigationSlideUpStackItemPresenterEntryPoint,
    NoneSlideUpStackItemPresenter.NoneSlideUpStackItemPresenterEntryPoint,
    PoiSlideUpStackItemPresenter.PoiSlideUpStackItemPresenterEntryPoint,
    ReportSlideUpStackItemPresenter.ReportSlideUpStackItemPresenterEntryPoint,
    RideHomeSlideUpStackItemPresenter.RideHomeSlideUpStackItemPresenterEntryPoint,
    RideSetHomeSlideUpStackItemPresenter.RideSetHomeSlideUpStackItemPresenterEntryPoint,
    RideSetSlideUpStackItemPresenter.RideSetSlideUpStackItemPresenterEntryPoint,
    RideSlideUpStackItemPresenter.RideSlideUpStackItemPresenterEntryPoint,
    UserTripStepSlideUpStackItemPresenter.UserTripStepSlideUpStackItemPresenterEntryPoint,
    HiltWrapper_LiveTrackerClickListenerBroadcastReceiver_LiveTrackerClickListenerBroadcastReceiverEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    GeneratedComponent {

  // AccountRepository is reachable under two names because two entry points ask for it
  // differently. Both resolve to the same binding, so whether callers share one instance depends
  // only on how that binding is scoped.
  @Override
  public abstract AccountRepository getAccountManager();

  @Override
  public abstract AccountRepository getAccountRepository();

  @Override
  public abstract ActivityRecognitionService getActivityRecognitionService();

  @Override
  public abstract AnalyticsTracker getAnalyticsTracker();

  @Override
  public abstract AndroidNativeActivityRecognitionService getAndroidNativeActivityRecognitionService();

  @Override
  public abstract AndroidNativeGeoFenceService getAndroidNativeGeofenceService();

  @Override
  public abstract AppBus getAppBus();

  // Accessor names follow the entry-point interfaces, not the return types. Here a "Manager"
  // getter returns the repository and the next "Repository" getter returns the local data source.
  // Renaming either one here without its interface breaks the @Override.
  @Override
  public abstract BikeParkingRepository getBikeParkingManager();

  @Override
  public abstract LocalBikeParkingDataSource getBikeParkingRepository();

  // "Client" getters return the remote data sources under the same naming rule, so the name alone
  // does not tell which layer a caller gets.
  @Override
  public abstract RemoteBikeStationDataSource getBikeStationClient();

  @Override
  public abstract BikeStationRepository getBikeStationManager();

  @Override
  public abstract LocalBikeStationDataSource getBikeStationRepository();

  // Same return type as getSharedDevToolsTracesRepository further down. Both names map to one
  // DevToolsTracesRepository binding, so a second, differently built instance would need a
  // qualifier on one side.
  @Override
  public abstract DevToolsTracesRepository getDevToolsUserTracesRepository();

  @Override
  public abstract EventLogRepository getEventLogsRepository();

  @Override
  public abstract GeoLocationManager getGeoLocationManager();

  @Override
  public abstract GeofenceService getGeofenceService();

  @Override
  public abstract NornetorNavigationMapView getNornetorNavigationMapView();

  @Override
  public abstract ItineraryClient getItineraryClient();

  @Override
  public abstract LiveTrackerManager getLiveTrackerManager();

  @Override
  public abstract LocalUserTraceDataSource getLocalUserTraceDataSource();

  @Override
  public abstract LocalUserTraceInfoDataSource getLocalUserTraceInfoDataSource();

  @Override
  public abstract LocationEventRepository getLocationEventRepository();

  // getLogger and getLogs both return the single Logs binding, each declared by a different entry
  // point.
  @Override
  public abstract Logs getLogger();

  @Override
  public abstract Logs getLogs();

  @Override
  public abstract NavigationManager getNavigationManager();

  @Override
  public abstract NavigationReportFeedBackManager getNavigationReportFeedBackManager();

  // Picasso has no @Inject constructor, so one of the listed modules must supply it. Removing that
  // provider breaks every entry point that asks for it.
  @Override
  public abstract Picasso getPicasso();

  @Override
  public abstract LocalPoiCategoryDataSource getPoiCategoryRepository();

  @Override
  public abstract LocalPoiDataSource getPoiRepository();

  @Override
  public abstract RemotePushNotificationDataSource getPushNotificationClient();

  @Override
  public abstract RemoteConfigManager getRemoteConfigManager();

  @Override
  public abstract RemoteReportDataSource getReportClient();

  @Override
  public abstract ReportRepository getReportManager();

  @Override
  public abstract LocalReportDataSource getReportRepository();

  @Override
  public abstract LocalReportTypeDataSource getReportTypeRepository();

  @Override
  public abstract RemoteReverseGeocodingDataSource getReverseGeocodingClient();

  @Override
  public abstract RideRepository getRideManager();

  @Override
  public abstract LocalRideDataSource getRideRepository();

  @Override
  public abstract RideSetRepository getRideSetManager();

  @Override
  public abstract LocalRideSetDataSource getRideSetRepository();

  @Override
  public abstract RemoteSavedItineraryDataSource getSavedItineraryClient();

  @Override
  public abstract SavedItineraryRepository getSavedItineraryManager();

  @Override
  public abstract LocalSavedItineraryDataSource getSavedItineraryRepository();

  // Shares its binding with getDevToolsUserTracesRepository. Keep both names while any entry point
  // still declares them.
  @Override
  public abstract DevToolsTracesRepository getSharedDevToolsTracesRepository();

  @Override
  public abstract SharedPreferencesRepository getSharedPreferencesRepository();

  @Override
  public abstract ToastManager getToastManager();

  @Override
  public abstract RemoteUserDataSource getUserClient();

  @Override
  public abstract UserOptionsRepository getUserOptionsManager();

  @Override
  public abstract LocalUserPlaceDataSource getUserPlaceRepository();

  @Override
  public abstract RemoteUserTraceDataSource getUserTraceClient();

  @Override
  public abstract LocalUserTraceEventDataSource getUserTraceEventRepository();

  @Override
  public abstract UserTraceLogger getUserTraceLogger();

  @Override
  public abstract UserTraceRecordingService getUserTraceRecordingService();

  @Override
  public abstract UserTraceRepository getUserTraceRepository();

  @Override
  public abstract RemoteUserTripDataSource getUserTripClient();

  @Override
  public abstract LocalUserTripDataSource getUserTripRepository();

  // The unprefixed accessors repeat getPoiCategoryRepository and getPoiRepository for entry points
  // that use bare names. poiManager is the only accessor for PoiRepository.
  @Override
  public abstract LocalPoiCategoryDataSource poiCategoryRepository();

  @Override
  public abstract PoiRepository poiManager();

  @Override
  public abstract LocalPoiDataSource poiRepository();

  // Unqualified, so the graph may hold only one unqualified CoroutineScope. A second unqualified
  // provider in any listed module is a duplicate-binding error. Work launched in it follows
  // whatever lifetime and dispatcher that provider gives it.
  @Override
  public abstract CoroutineScope scope();

  // Members injection for the application class, from App_GeneratedInjector. App's @Inject fields
  // stay unset until this runs, so nothing in App may read them earlier.
  @Override
  public abstract void injectApp(App p0);
}
