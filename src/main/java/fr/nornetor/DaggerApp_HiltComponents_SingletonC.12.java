package fr.nornetor;

import dagger.internal.DaggerGenerated;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.core.weather.repositories.datasources.remote.RemoteWeatherDataSource;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.MapRideSetStepsPreviewView;
import fr.nornetor.views.map.MapRideSetStepsPreviewView_;
import fr.nornetor.views.map.MapRideSetStepsPreviewView_MembersInjector;
import fr.nornetor.views.map.MapTourismHomeSelectionView;
import fr.nornetor.views.map.MapTourismHomeSelectionView_;
import fr.nornetor.views.map.MapUserTripStepsPreviewView;
import fr.nornetor.views.map.MapUserTripStepsPreviewView_;
import fr.nornetor.views.map.MapUserTripStepsPreviewView_MembersInjector;
import fr.nornetor.views.map.MapWeatherView;
import fr.nornetor.views.map.MapWeatherView_;
import fr.nornetor.views.map.MapWeatherView_MembersInjector;
import fr.nornetor.views.map.slideupviews.SlideUpActionView;
import fr.nornetor.views.map.slideupviews.SlideUpActionView_;
import fr.nornetor.views.map.slideupviews.SlideUpDescriptionView;
import fr.nornetor.views.map.slideupviews.SlideUpDescriptionView_;
import fr.nornetor.views.map.slideupviews.SlideUpElevationView;
import fr.nornetor.views.map.slideupviews.SlideUpElevationView_;
import fr.nornetor.views.map.slideupviews.SlideUpElevationView_MembersInjector;
import fr.nornetor.views.map.slideupviews.SlideUpItinerariesActionsView;
import fr.nornetor.views.map.slideupviews.SlideUpItinerariesActionsView_;
import fr.nornetor.views.map.slideupviews.SlideUpItineraryHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpItineraryHeaderView_;
import fr.nornetor.views.map.slideupviews.SlideUpItineraryHeaderView_MembersInjector;
import fr.nornetor.views.map.slideupviews.SlideUpMultipleTitleHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpMultipleTitleHeaderView_;
import fr.nornetor.views.map.slideupviews.SlideUpMultipleTitleHeaderView_MembersInjector;
import fr.nornetor.views.map.slideupviews.SlideUpPhotoListView;
import fr.nornetor.views.map.slideupviews.SlideUpPhotoListView_;
import fr.nornetor.views.map.slideupviews.SlideUpPoiListView;
import fr.nornetor.views.map.slideupviews.SlideUpPoiListView_;
import fr.nornetor.views.map.slideupviews.SlideUpReviewListView;
import fr.nornetor.views.map.slideupviews.SlideUpReviewListView_;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

    /**
     * Supplies field values to the custom map views. Every dependency is pulled from the singleton
     * component through singletonCImpl; none comes from a view-level binding. Each view type has a
     * plain and an underscore variant, and the two receive identical injection lists. A field
     * added to one must be added to the other, or that variant is left with an unset field.
     */
    public static final class ViewCImpl extends App_HiltComponents.ViewC {
        /**
         * Sole source of every dependency handed out below. It is read on each injection, so it
         * must be assigned before any inject method runs.
         */
        public final SingletonCImpl singletonCImpl;

        /**
         * Injects the view passed in and returns that same instance, so a caller can inject and
         * use it in one expression. The base-layout fields come first, then the fields declared by
         * the view type itself. This order follows the class hierarchy.
         */
        public final MapRideSetStepsPreviewView injectMapRideSetStepsPreviewView2(
                MapRideSetStepsPreviewView view) {
            // Views built on a constraint layout go through BaseConstraintLayout_MembersInjector.
            // Views built on a frame layout use BaseFrameLayout_MembersInjector instead. Moving a
            // view to the other base class means switching the helper in both of its variants.
            BaseConstraintLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            // The provider name says ride repository, but the value is cast to
            // LocalRideDataSource. Go by the cast when tracing which binding fills this field.
            MapRideSetStepsPreviewView_MembersInjector.injectLocalRideDataSource(view, (LocalRideDataSource) singletonCImpl.provideRideRepositoryProvider.get());
            return view;
        }

        /**
         * Same injections as the plain MapRideSetStepsPreviewView, applied to the underscore
         * variant.
         */
        public final MapRideSetStepsPreviewView_ injectMapRideSetStepsPreviewView_2(
                MapRideSetStepsPreviewView_ view) {
            BaseConstraintLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapRideSetStepsPreviewView_MembersInjector.injectLocalRideDataSource(view, (LocalRideDataSource) singletonCImpl.provideRideRepositoryProvider.get());
            return view;
        }

        /**
         * Only the two base-layout fields are injected. This view declares no injected fields of
         * its own.
         */
        public final MapTourismHomeSelectionView injectMapTourismHomeSelectionView2(
                MapTourismHomeSelectionView view) {
            BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return view;
        }

        public final MapTourismHomeSelectionView_ injectMapTourismHomeSelectionView_2(
                MapTourismHomeSelectionView_ view) {
            BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return view;
        }

        /**
         * Fills the base fields, then the local user-trip source. That source comes from the
         * provider named for the user-trip repository.
         */
        public final MapUserTripStepsPreviewView injectMapUserTripStepsPreviewView2(
                MapUserTripStepsPreviewView view) {
            BaseConstraintLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapUserTripStepsPreviewView_MembersInjector.injectLocalUserTripDataSource(view, (LocalUserTripDataSource) singletonCImpl.provideUserTripRepositoryProvider.get());
            return view;
        }

        /**
         * Same injection list as the plain MapUserTripStepsPreviewView.
         */
        public final MapUserTripStepsPreviewView_ injectMapUserTripStepsPreviewView_2(
                MapUserTripStepsPreviewView_ view) {
            BaseConstraintLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapUserTripStepsPreviewView_MembersInjector.injectLocalUserTripDataSource(view, (LocalUserTripDataSource) singletonCImpl.provideUserTripRepositoryProvider.get());
            return view;
        }

        /**
         * The widest injection list in this component. It reads preferences, saved itineraries
         * (local and remote), weather, account, location, remote config and analytics.
         */
        public final MapWeatherView injectMapWeatherView2(MapWeatherView view) {
            BaseConstraintLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            // Each get() result is cast to the field's declared type. If a binding yields an
            // object of another type, the cast throws ClassCastException here, at injection time,
            // not when the field is first used.
            MapWeatherView_MembersInjector.injectPrefs(view, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
            // Provider names and field types do not line up. provideSavedItineraryManagerProvider
            // fills the SavedItineraryRepository field, and
            // provideSavedItineraryRepositoryProvider fills LocalSavedItineraryDataSource on the
            // next line. Swapping the two providers would hand each field an object of the other
            // type.
            MapWeatherView_MembersInjector.injectSavedItineraryRepository(view, (SavedItineraryRepository) singletonCImpl.provideSavedItineraryManagerProvider.get());
            MapWeatherView_MembersInjector.injectLocalSavedItineraryDataSource(view, (LocalSavedItineraryDataSource) singletonCImpl.provideSavedItineraryRepositoryProvider.get());
            // The weather "client" provider is what fills the RemoteWeatherDataSource field.
            MapWeatherView_MembersInjector.injectRemoteWeatherDataSource(view, (RemoteWeatherDataSource) singletonCImpl.provideWeatherClientProvider.get());
            MapWeatherView_MembersInjector.injectAccountRepository(view, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
            MapWeatherView_MembersInjector.injectGeoLocationManager(view, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
            MapWeatherView_MembersInjector.injectRemoteSavedItineraryDataSource(view, (RemoteSavedItineraryDataSource) singletonCImpl.provideSavedItineraryClientProvider.get());
            // The field is typed RemoteConfigManager even though the provider name mentions
            // Firebase.
            MapWeatherView_MembersInjector.injectRemoteConfigManager(view, (RemoteConfigManager) singletonCImpl.provideFirebaseRemoteConfigManagerProvider.get());
            MapWeatherView_MembersInjector.injectAnalytics(view, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
            return view;
        }

        /**
         * Must stay line for line identical to injectMapWeatherView2.
         */
        public final MapWeatherView_ injectMapWeatherView_2(MapWeatherView_ view) {
            BaseConstraintLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapWeatherView_MembersInjector.injectPrefs(view, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
            MapWeatherView_MembersInjector.injectSavedItineraryRepository(view, (SavedItineraryRepository) singletonCImpl.provideSavedItineraryManagerProvider.get());
            MapWeatherView_MembersInjector.injectLocalSavedItineraryDataSource(view, (LocalSavedItineraryDataSource) singletonCImpl.provideSavedItineraryRepositoryProvider.get());
            MapWeatherView_MembersInjector.injectRemoteWeatherDataSource(view, (RemoteWeatherDataSource) singletonCImpl.provideWeatherClientProvider.get());
            MapWeatherView_MembersInjector.injectAccountRepository(view, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
            MapWeatherView_MembersInjector.injectGeoLocationManager(view, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
            MapWeatherView_MembersInjector.injectRemoteSavedItineraryDataSource(view, (RemoteSavedItineraryDataSource) singletonCImpl.provideSavedItineraryClientProvider.get());
            MapWeatherView_MembersInjector.injectRemoteConfigManager(view, (RemoteConfigManager) singletonCImpl.provideFirebaseRemoteConfigManagerProvider.get());
            MapWeatherView_MembersInjector.injectAnalytics(view, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
            return view;
        }

        /**
         * Base-layout fields only. SlideUpActionView adds no injected fields.
         */
        public final SlideUpActionView injectSlideUpActionView2(SlideUpActionView view) {
            BaseConstraintLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return view;
        }

        public final SlideUpActionView_ injectSlideUpActionView_2(
                SlideUpActionView_ view) {
            BaseConstraintLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return view;
        }

        /**
         * Base-layout fields only, set through the frame-layout helper.
         */
        public final SlideUpDescriptionView injectSlideUpDescriptionView2(
                SlideUpDescriptionView view) {
            BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return view;
        }

        public final SlideUpDescriptionView_ injectSlideUpDescriptionView_2(
                SlideUpDescriptionView_ view) {
            BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return view;
        }

        /**
         * Adds a Logs instance after the two base fields. It is the only slide-up view that
         * receives a logger.
         */
        public final SlideUpElevationView injectSlideUpElevationView2(SlideUpElevationView view) {
            BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            SlideUpElevationView_MembersInjector.injectLogger(view, (Logs) singletonCImpl.provideLoggerProvider.get());
            return view;
        }

        /**
         * Same as injectSlideUpElevationView2 for the underscore variant.
         */
        public final SlideUpElevationView_ injectSlideUpElevationView_2(SlideUpElevationView_ view) {
            BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            SlideUpElevationView_MembersInjector.injectLogger(view, (Logs) singletonCImpl.provideLoggerProvider.get());
            return view;
        }

        /**
         * Base-layout fields only.
         */
        public final SlideUpItinerariesActionsView injectSlideUpItinerariesActionsView2(
                SlideUpItinerariesActionsView view) {
            BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return view;
        }

        public final SlideUpItinerariesActionsView_ injectSlideUpItinerariesActionsView_2(
                SlideUpItinerariesActionsView_ view) {
            BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return view;
        }

        /**
         * After the base fields this view receives account, location, navigation request, user
         * trace and preferences. The same list is repeated in the underscore variant below.
         */
        public final SlideUpItineraryHeaderView injectSlideUpItineraryHeaderView2(
                SlideUpItineraryHeaderView view) {
            BaseConstraintLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            SlideUpItineraryHeaderView_MembersInjector.injectAccountRepository(view, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
            SlideUpItineraryHeaderView_MembersInjector.injectGeoLocationManager(view, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
            SlideUpItineraryHeaderView_MembersInjector.injectNavigationRequestManager(view, (NavigationRequestManager) singletonCImpl.provideNavigationRequestManagerProvider.get());
            // The user-trace-manager provider fills the UserTraceRepository field.
            SlideUpItineraryHeaderView_MembersInjector.injectUserTraceRepository(view, (UserTraceRepository) singletonCImpl.provideUserTraceManagerProvider.get());
            SlideUpItineraryHeaderView_MembersInjector.injectPrefs(view, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
            return view;
        }

        /**
         * Must match injectSlideUpItineraryHeaderView2 exactly.
         */
        public final SlideUpItineraryHeaderView_ injectSlideUpItineraryHeaderView_2(
                SlideUpItineraryHeaderView_ view) {
            BaseConstraintLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            SlideUpItineraryHeaderView_MembersInjector.injectAccountRepository(view, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
            SlideUpItineraryHeaderView_MembersInjector.injectGeoLocationManager(view, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
            SlideUpItineraryHeaderView_MembersInjector.injectNavigationRequestManager(view, (NavigationRequestManager) singletonCImpl.provideNavigationRequestManagerProvider.get());
            SlideUpItineraryHeaderView_MembersInjector.injectUserTraceRepository(view, (UserTraceRepository) singletonCImpl.provideUserTraceManagerProvider.get());
            SlideUpItineraryHeaderView_MembersInjector.injectPrefs(view, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
            return view;
        }

        /**
         * Adds location and reverse geocoding. The RemoteReverseGeocodingDataSource comes from the
         * provider named for the reverse geocoding client.
         */
        public final SlideUpMultipleTitleHeaderView injectSlideUpMultipleTitleHeaderView2(
                SlideUpMultipleTitleHeaderView view) {
            BaseConstraintLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            SlideUpMultipleTitleHeaderView_MembersInjector.injectGeoLocationManager(view, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
            SlideUpMultipleTitleHeaderView_MembersInjector.injectRemoteReverseGeocodingDataSource(view, (RemoteReverseGeocodingDataSource) singletonCImpl.provideReverseGeocodingClientProvider.get());
            return view;
        }

        /**
         * Same injection list as the plain SlideUpMultipleTitleHeaderView.
         */
        public final SlideUpMultipleTitleHeaderView_ injectSlideUpMultipleTitleHeaderView_2(
                SlideUpMultipleTitleHeaderView_ view) {
            BaseConstraintLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            SlideUpMultipleTitleHeaderView_MembersInjector.injectGeoLocationManager(view, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
            SlideUpMultipleTitleHeaderView_MembersInjector.injectRemoteReverseGeocodingDataSource(view, (RemoteReverseGeocodingDataSource) singletonCImpl.provideReverseGeocodingClientProvider.get());
            return view;
        }

        /**
         * Base-layout fields only. The same holds for the POI list and review list views below.
         */
        public final SlideUpPhotoListView injectSlideUpPhotoListView2(SlideUpPhotoListView view) {
            BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return view;
        }

        public final SlideUpPhotoListView_ injectSlideUpPhotoListView_2(
                SlideUpPhotoListView_ view) {
            BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return view;
        }

        public final SlideUpPoiListView injectSlideUpPoiListView2(SlideUpPoiListView view) {
            BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return view;
        }

        public final SlideUpPoiListView_ injectSlideUpPoiListView_2(SlideUpPoiListView_ view) {
            BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return view;
        }

        public final SlideUpReviewListView injectSlideUpReviewListView2(SlideUpReviewListView view) {
            BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return view;
        }

        public final SlideUpReviewListView_ injectSlideUpReviewListView_2(
                SlideUpReviewListView_ view) {
            BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return view;
        }
    }
}
