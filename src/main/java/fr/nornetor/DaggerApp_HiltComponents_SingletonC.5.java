package fr.nornetor;
import dagger.internal.DaggerGenerated;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.base.BaseRelativeLayout_MembersInjector;
import fr.nornetor.views.common.MetricsView;
import fr.nornetor.views.common.MetricsView_;
import fr.nornetor.views.common.MetricsView_MembersInjector;
import fr.nornetor.views.common.PhotoCardView;
import fr.nornetor.views.common.PhotoCardView_;
import fr.nornetor.views.common.PhotoCardView_MembersInjector;
import fr.nornetor.views.compass.CompassView;
import fr.nornetor.views.compass.CompassView_MembersInjector;
import fr.nornetor.views.favorites.FavoriteBikeStationsPageView;
import fr.nornetor.views.favorites.FavoriteBikeStationsPageView_;
import fr.nornetor.views.favorites.FavoriteBikeStationsPageView_MembersInjector;
import fr.nornetor.views.favorites.FavoriteHomeAndWorkView;
import fr.nornetor.views.favorites.FavoriteHomeAndWorkView_;
import fr.nornetor.views.favorites.FavoriteHomeAndWorkView_MembersInjector;
import fr.nornetor.views.favorites.FavoriteItinerariesPageView;
import fr.nornetor.views.favorites.FavoriteItinerariesPageView_;
import fr.nornetor.views.favorites.FavoriteItinerariesPageView_MembersInjector;
import fr.nornetor.views.onboarding.WelcomeNewsletterPageFragment_;
import fr.nornetor.views.permissions.RequestPermissionPageFragment;
import fr.nornetor.views.permissions.RequestPermissionPageFragment_;
import fr.nornetor.views.pois.PoiCardView;
import fr.nornetor.views.pois.PoiCardView_;
import fr.nornetor.views.reports.MessageInfoView;
import fr.nornetor.views.reports.MessageInfoView_;
import fr.nornetor.views.reports.ReportTypeGridButton;
import fr.nornetor.views.reports.ReportTypeGridButton_;
import fr.nornetor.views.reports.ReviewListItem;
import fr.nornetor.views.reports.ReviewListItem_;
import fr.nornetor.views.rides.RideCardView;
import fr.nornetor.views.rides.RideCardView_;
import fr.nornetor.views.rides.RideSearchCardView;
import fr.nornetor.views.rides.RideSearchCardView_;
import fr.nornetor.views.rides.RideSetCardView;
import fr.nornetor.views.rides.RideSetCardView_;
import fr.nornetor.views.rides.RideSetStepCardView;
import fr.nornetor.views.rides.RideSetStepCardView_;
import fr.nornetor.views.rides.RideSetStepPreviewView;
import fr.nornetor.views.rides.RideSetStepPreviewView_;
import fr.nornetor.views.rides.RideStepCardView;
import fr.nornetor.views.rides.RideStepCardView_;
import fr.nornetor.views.search.SearchAddressPageView;
import fr.nornetor.views.search.SearchBikeStationPageView;
import fr.nornetor.views.search.SearchBikeStationPageView_;
import fr.nornetor.views.search.SearchRidePageView;
import fr.nornetor.views.search.SearchRidePageView_;
import fr.nornetor.views.usertrips.UserPoiAnnotationCardView;
import fr.nornetor.views.usertrips.UserPoiAnnotationCardView_;
import fr.nornetor.views.usertrips.UserTripCardView;
import fr.nornetor.views.usertrips.UserTripCardView_;
import fr.nornetor.views.usertrips.UserTripStepPreviewView;
import fr.nornetor.views.usertrips.UserTripStepPreviewView_;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

    /**
     * This is the view-level component. Each interface override only forwards to a helper with the
     * same name plus a "2" suffix. The underscored and plain view types have separate entry
     * points, so each one has to be declared on its own.
     */
    public static final class ViewCImpl extends App_HiltComponents.ViewC {

        /**
         * Every dependency below is fetched with get() on a provider held by the singleton
         * component, once per injection call. Whether two views share one object depends on that
         * provider's scope, not on this class.
         */
        public final SingletonCImpl singletonCImpl;

        /**
         * Only the underscored fragment type has an entry point in this component.
         */
        @Override
        public void injectWelcomeNewsletterPageFragment_(
                WelcomeNewsletterPageFragment_ welcomeNewsletterPageFragment) {
            injectWelcomeNewsletterPageFragment_2(welcomeNewsletterPageFragment);
        }

        @Override
        public void injectRequestPermissionPageFragment(
                RequestPermissionPageFragment requestPermissionPageFragment) {
            injectRequestPermissionPageFragment2(requestPermissionPageFragment);
        }

        @Override
        public void injectRequestPermissionPageFragment_(
                RequestPermissionPageFragment_ requestPermissionPageFragment) {
            injectRequestPermissionPageFragment_2(requestPermissionPageFragment);
        }

        @Override
        public void injectPoiCardView(PoiCardView poiCardView) {
            injectPoiCardView2(poiCardView);
        }

        @Override
        public void injectPoiCardView_(PoiCardView_ poiCardView) {
            injectPoiCardView_2(poiCardView);
        }

        @Override
        public void injectMessageInfoView(MessageInfoView messageInfoView) {
            injectMessageInfoView2(messageInfoView);
        }

        @Override
        public void injectMessageInfoView_(MessageInfoView_ messageInfoView) {
            injectMessageInfoView_2(messageInfoView);
        }

        @Override
        public void injectReportTypeGridButton(ReportTypeGridButton reportTypeGridButton) {
            injectReportTypeGridButton2(reportTypeGridButton);
        }

        @Override
        public void injectReportTypeGridButton_(ReportTypeGridButton_ reportTypeGridButton) {
            injectReportTypeGridButton_2(reportTypeGridButton);
        }

        @Override
        public void injectReviewListItem(ReviewListItem reviewListItem) {
            injectReviewListItem2(reviewListItem);
        }

        @Override
        public void injectReviewListItem_(ReviewListItem_ reviewListItem) {
            injectReviewListItem_2(reviewListItem);
        }

        @Override
        public void injectRideCardView(RideCardView rideCardView) {
            injectRideCardView2(rideCardView);
        }

        @Override
        public void injectRideCardView_(RideCardView_ rideCardView) {
            injectRideCardView_2(rideCardView);
        }

        @Override
        public void injectRideSearchCardView(RideSearchCardView rideSearchCardView) {
            injectRideSearchCardView2(rideSearchCardView);
        }

        @Override
        public void injectRideSearchCardView_(RideSearchCardView_ rideSearchCardView) {
            injectRideSearchCardView_2(rideSearchCardView);
        }

        @Override
        public void injectRideSetCardView(RideSetCardView rideSetCardView) {
            injectRideSetCardView2(rideSetCardView);
        }

        @Override
        public void injectRideSetCardView_(RideSetCardView_ rideSetCardView) {
            injectRideSetCardView_2(rideSetCardView);
        }

        @Override
        public void injectRideSetStepCardView(RideSetStepCardView rideSetStepCardView) {
            injectRideSetStepCardView2(rideSetStepCardView);
        }

        @Override
        public void injectRideSetStepCardView_(RideSetStepCardView_ rideSetStepCardView) {
            injectRideSetStepCardView_2(rideSetStepCardView);
        }

        @Override
        public void injectRideSetStepPreviewView(RideSetStepPreviewView rideSetStepPreviewView) {
            injectRideSetStepPreviewView2(rideSetStepPreviewView);
        }

        @Override
        public void injectRideSetStepPreviewView_(RideSetStepPreviewView_ rideSetStepPreviewView) {
            injectRideSetStepPreviewView_2(rideSetStepPreviewView);
        }

        @Override
        public void injectRideStepCardView(RideStepCardView rideStepCardView) {
            injectRideStepCardView2(rideStepCardView);
        }

        @Override
        public void injectRideStepCardView_(RideStepCardView_ rideStepCardView) {
            injectRideStepCardView_2(rideStepCardView);
        }

        /**
         * SearchAddressPageView has only the plain-type entry point here, unlike its neighbours,
         * which also accept an underscored variant.
         */
        @Override
        public void injectSearchAddressPageView(SearchAddressPageView searchAddressPageView) {
            injectSearchAddressPageView2(searchAddressPageView);
        }

        @Override
        public void injectSearchBikeStationPageView(
                SearchBikeStationPageView searchBikeStationPageView) {
            injectSearchBikeStationPageView2(searchBikeStationPageView);
        }

        @Override
        public void injectSearchBikeStationPageView_(
                SearchBikeStationPageView_ searchBikeStationPageView) {
            injectSearchBikeStationPageView_2(searchBikeStationPageView);
        }

        @Override
        public void injectSearchRidePageView(SearchRidePageView searchRidePageView) {
            injectSearchRidePageView2(searchRidePageView);
        }

        @Override
        public void injectSearchRidePageView_(SearchRidePageView_ searchRidePageView) {
            injectSearchRidePageView_2(searchRidePageView);
        }

        @Override
        public void injectUserPoiAnnotationCardView(
                UserPoiAnnotationCardView userPoiAnnotationCardView) {
            injectUserPoiAnnotationCardView2(userPoiAnnotationCardView);
        }

        @Override
        public void injectUserPoiAnnotationCardView_(
                UserPoiAnnotationCardView_ userPoiAnnotationCardView) {
            injectUserPoiAnnotationCardView_2(userPoiAnnotationCardView);
        }

        @Override
        public void injectUserTripCardView(UserTripCardView userTripCardView) {
            injectUserTripCardView2(userTripCardView);
        }

        @Override
        public void injectUserTripCardView_(UserTripCardView_ userTripCardView) {
            injectUserTripCardView_2(userTripCardView);
        }

        @Override
        public void injectUserTripStepPreviewView(
                UserTripStepPreviewView userTripStepPreviewView) {
            injectUserTripStepPreviewView2(userTripStepPreviewView);
        }

        @Override
        public void injectUserTripStepPreviewView_(
                UserTripStepPreviewView_ userTripStepPreviewView) {
            injectUserTripStepPreviewView_2(userTripStepPreviewView);
        }

        public final MetricsView injectMetricsView2(MetricsView instance) {
            // Base-class members are set before the view's own members, following the class
            // hierarchy. Keep that order when adding injections, so every base field is already
            // set when subclass setters run.
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            MetricsView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
            MetricsView_MembersInjector.injectDebugMetricsService(instance, singletonCImpl.provideDebugMetricsServiceProvider.get());
            // The same object that was passed in is returned, so a caller can inject and use it in
            // one expression.
            return instance;
        }

        /**
         * This repeats injectMetricsView2 line for line, with the same four injectors and
         * providers. A field added to MetricsView has to be wired in both methods, or one variant
         * is left with an unset field.
         */
        public final MetricsView_ injectMetricsView_2(MetricsView_ instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            MetricsView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
            MetricsView_MembersInjector.injectDebugMetricsService(instance, singletonCImpl.provideDebugMetricsServiceProvider.get());
            return instance;
        }

        /**
         * Base members come from BaseRelativeLayout here, not BaseFrameLayout. Pick the injector
         * that matches the view's actual parent class when copying this pattern.
         */
        public final PhotoCardView injectPhotoCardView2(PhotoCardView instance) {
            BaseRelativeLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseRelativeLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            // The image loader field is filled from the Picasso provider.
            PhotoCardView_MembersInjector.injectImageLoader(instance, singletonCImpl.providePicassoProvider.get());
            PhotoCardView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
            return instance;
        }

        /**
         * This mirrors injectPhotoCardView2. Keep the two lists in step.
         */
        public final PhotoCardView_ injectPhotoCardView_2(PhotoCardView_ instance) {
            BaseRelativeLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseRelativeLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            PhotoCardView_MembersInjector.injectImageLoader(instance, singletonCImpl.providePicassoProvider.get());
            PhotoCardView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
            return instance;
        }

        /**
         * CompassView goes through no Base*_MembersInjector, so it never receives the bus or the
         * toast manager. Adding either here also needs the matching field on CompassView.
         */
        public final CompassView injectCompassView2(CompassView instance) {
            CompassView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
            CompassView_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
            return instance;
        }

        public final FavoriteBikeStationsPageView injectFavoriteBikeStationsPageView2(
                FavoriteBikeStationsPageView instance) {
            // The bus and toast manager come through BaseConstraintLayout's injector, matching
            // this view's base class.
            BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            // The field names and provider names do not pair up by wording. The BSS repository
            // field takes the bike-station repository, and the remote bike-station source takes
            // the BSS client. Rewire by provider, not by name.
            FavoriteBikeStationsPageView_MembersInjector.injectRemoteUserBikeStationDataSource(instance, singletonCImpl.provideUserBikeStationClientProvider.get());
            FavoriteBikeStationsPageView_MembersInjector.injectLocalUserBikeStationDataSource(instance, singletonCImpl.provideUserBikeStationRepositoryProvider.get());
            FavoriteBikeStationsPageView_MembersInjector.injectLocalBikeStationProviderDataSource(instance, singletonCImpl.provideBikeStationProviderRepositoryProvider.get());
            FavoriteBikeStationsPageView_MembersInjector.injectBssRepository(instance, singletonCImpl.provideBikeStationRepositoryProvider.get());
            FavoriteBikeStationsPageView_MembersInjector.injectRemoteBikeStationDataSource(instance, singletonCImpl.provideBssClientProvider.get());
            return instance;
        }

        /**
         * This mirrors injectFavoriteBikeStationsPageView2 in the same order. Both lists must
         * change together.
         */
        public final FavoriteBikeStationsPageView_ injectFavoriteBikeStationsPageView_2(
                FavoriteBikeStationsPageView_ instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            FavoriteBikeStationsPageView_MembersInjector.injectRemoteUserBikeStationDataSource(instance, singletonCImpl.provideUserBikeStationClientProvider.get());
            FavoriteBikeStationsPageView_MembersInjector.injectLocalUserBikeStationDataSource(instance, singletonCImpl.provideUserBikeStationRepositoryProvider.get());
            FavoriteBikeStationsPageView_MembersInjector.injectLocalBikeStationProviderDataSource(instance, singletonCImpl.provideBikeStationProviderRepositoryProvider.get());
            FavoriteBikeStationsPageView_MembersInjector.injectBssRepository(instance, singletonCImpl.provideBikeStationRepositoryProvider.get());
            FavoriteBikeStationsPageView_MembersInjector.injectRemoteBikeStationDataSource(instance, singletonCImpl.provideBssClientProvider.get());
            return instance;
        }

        public final FavoriteHomeAndWorkView injectFavoriteHomeAndWorkView2(
                FavoriteHomeAndWorkView instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            FavoriteHomeAndWorkView_MembersInjector.injectLocalUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceRepositoryProvider.get());
            FavoriteHomeAndWorkView_MembersInjector.injectRemoteUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceClientProvider.get());
            // The account repository field is filled from the account manager provider. The same
            // binding feeds FavoriteItinerariesPageView, so changing its type affects both views.
            FavoriteHomeAndWorkView_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
            return instance;
        }

        /**
         * This mirrors injectFavoriteHomeAndWorkView2. Both lists must change together.
         */
        public final FavoriteHomeAndWorkView_ injectFavoriteHomeAndWorkView_2(
                FavoriteHomeAndWorkView_ instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            FavoriteHomeAndWorkView_MembersInjector.injectLocalUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceRepositoryProvider.get());
            FavoriteHomeAndWorkView_MembersInjector.injectRemoteUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceClientProvider.get());
            FavoriteHomeAndWorkView_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
            return instance;
        }

        public final FavoriteItinerariesPageView injectFavoriteItinerariesPageView2(
                FavoriteItinerariesPageView instance) {
            // This page uses BaseFrameLayout's injector, unlike the other favorites pages, which
            // use BaseConstraintLayout's.
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            FavoriteItinerariesPageView_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
            FavoriteItinerariesPageView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
            FavoriteItinerariesPageView_MembersInjector.injectLocalSavedItineraryDataSource(instance, singletonCImpl.provideSavedItineraryRepositoryProvider.get());
            FavoriteItinerariesPageView_MembersInjector.injectRemoteSavedItineraryDataSource(instance, singletonCImpl.provideSavedItineraryClientProvider.get());
            FavoriteItinerariesPageView_MembersInjector.injectFileDownloadManager(instance, singletonCImpl.provideFileDownloadManagerProvider.get());
            return instance;
        }

        /**
         * This mirrors injectFavoriteItinerariesPageView2. Both lists must change together.
         */
        public final FavoriteItinerariesPageView_ injectFavoriteItinerariesPageView_2(
                FavoriteItinerariesPageView_ instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            FavoriteItinerariesPageView_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
            FavoriteItinerariesPageView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
            FavoriteItinerariesPageView_MembersInjector.injectLocalSavedItineraryDataSource(instance, singletonCImpl.provideSavedItineraryRepositoryProvider.get());
            FavoriteItinerariesPageView_MembersInjector.injectRemoteSavedItineraryDataSource(instance, singletonCImpl.provideSavedItineraryClientProvider.get());
            FavoriteItinerariesPageView_MembersInjector.injectFileDownloadManager(instance, singletonCImpl.provideFileDownloadManagerProvider.get());
            return instance;
        }
    }
}
