package fr.nornetor;

import dagger.internal.DaggerGenerated;
import fr.nornetor.injects.base.BaseCardView_MembersInjector;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.base.BaseRelativeLayout_MembersInjector;
import fr.nornetor.views.reports.ReportTypeGridButton;
import fr.nornetor.views.reports.ReportTypeGridButton_;
import fr.nornetor.views.reports.ReviewListItem;
import fr.nornetor.views.reports.ReviewListItem_;
import fr.nornetor.views.rides.RideCardView;
import fr.nornetor.views.rides.RideCardView_;
import fr.nornetor.views.rides.RideCardView_MembersInjector;
import fr.nornetor.views.rides.RideSearchCardView;
import fr.nornetor.views.rides.RideSearchCardView_;
import fr.nornetor.views.rides.RideSearchCardView_MembersInjector;
import fr.nornetor.views.rides.RideSetCardView;
import fr.nornetor.views.rides.RideSetCardView_;
import fr.nornetor.views.rides.RideSetCardView_MembersInjector;
import fr.nornetor.views.rides.RideSetStepCardView;
import fr.nornetor.views.rides.RideSetStepCardView_;
import fr.nornetor.views.rides.RideSetStepCardView_MembersInjector;
import fr.nornetor.views.rides.RideSetStepPreviewView;
import fr.nornetor.views.rides.RideSetStepPreviewView_;
import fr.nornetor.views.rides.RideSetStepPreviewView_MembersInjector;
import fr.nornetor.views.rides.RideStepCardView;
import fr.nornetor.views.rides.RideStepCardView_;
import fr.nornetor.views.rides.RideStepCardView_MembersInjector;
import fr.nornetor.views.search.SearchAddressPageView;
import fr.nornetor.views.search.SearchAddressPageView_MembersInjector;
import fr.nornetor.views.search.SearchBikeStationPageView;
import fr.nornetor.views.search.SearchBikeStationPageView_;
import fr.nornetor.views.search.SearchBikeStationPageView_MembersInjector;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  // Fills in the dependencies of custom views from the singleton component.
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    /**
     * Every inject method reads its dependencies through this reference when it is called. If it
     * is null, the first provider lookup throws NullPointerException before anything is set on the
     * view.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Each method fills the fields of a view that has already been built and returns the same
     * object. Lookups run one after another, so if a get() throws, the earlier fields stay set and
     * the later ones stay empty.
     */
    public final ReportTypeGridButton injectReportTypeGridButton2(ReportTypeGridButton instance) {
      // The base-class injector runs before any type-specific one, so fields on the base layout
      // are filled first. Frame, relative and constraint bases all receive both the bus and the
      // toast manager.
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    /**
     * The underscored type gets exactly the same dependencies as its plain counterpart. A line
     * added to or removed from one method has to be mirrored in the other.
     */
    public final ReportTypeGridButton_ injectReportTypeGridButton_2(ReportTypeGridButton_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final ReviewListItem injectReviewListItem2(ReviewListItem instance) {
      BaseRelativeLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseRelativeLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final ReviewListItem_ injectReviewListItem_2(ReviewListItem_ instance) {
      BaseRelativeLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseRelativeLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final RideCardView injectRideCardView2(RideCardView instance) {
      // Card-view bases receive only the bus, with no toast manager, unlike the layout bases used
      // by the other views in this class.
      BaseCardView_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      RideCardView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      RideCardView_MembersInjector.injectLocalRideDataSource(instance, singletonCImpl.provideRideRepositoryProvider.get());
      RideCardView_MembersInjector.injectLocalRideThemeDataSource(instance, singletonCImpl.provideRideThemeRepositoryProvider.get());
      RideCardView_MembersInjector.injectImageLoader(instance, singletonCImpl.providePicassoProvider.get());
      RideCardView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    public final RideCardView_ injectRideCardView_2(RideCardView_ instance) {
      BaseCardView_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      RideCardView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      RideCardView_MembersInjector.injectLocalRideDataSource(instance, singletonCImpl.provideRideRepositoryProvider.get());
      RideCardView_MembersInjector.injectLocalRideThemeDataSource(instance, singletonCImpl.provideRideThemeRepositoryProvider.get());
      RideCardView_MembersInjector.injectImageLoader(instance, singletonCImpl.providePicassoProvider.get());
      RideCardView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * Same six dependencies as the ride card, but the theme source is set before the ride source.
     * The underscored variant below keeps this order.
     */
    public final RideSearchCardView injectRideSearchCardView2(RideSearchCardView instance) {
      BaseCardView_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      RideSearchCardView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      RideSearchCardView_MembersInjector.injectLocalRideThemeDataSource(instance, singletonCImpl.provideRideThemeRepositoryProvider.get());
      RideSearchCardView_MembersInjector.injectLocalRideDataSource(instance, singletonCImpl.provideRideRepositoryProvider.get());
      RideSearchCardView_MembersInjector.injectImageLoader(instance, singletonCImpl.providePicassoProvider.get());
      RideSearchCardView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    public final RideSearchCardView_ injectRideSearchCardView_2(RideSearchCardView_ instance) {
      BaseCardView_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      RideSearchCardView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      RideSearchCardView_MembersInjector.injectLocalRideThemeDataSource(instance, singletonCImpl.provideRideThemeRepositoryProvider.get());
      RideSearchCardView_MembersInjector.injectLocalRideDataSource(instance, singletonCImpl.provideRideRepositoryProvider.get());
      RideSearchCardView_MembersInjector.injectImageLoader(instance, singletonCImpl.providePicassoProvider.get());
      RideSearchCardView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * Unlike the other ride cards, this one receives the ride-set source instead of the theme
     * source.
     */
    public final RideSetCardView injectRideSetCardView2(RideSetCardView instance) {
      BaseCardView_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      RideSetCardView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      RideSetCardView_MembersInjector.injectLocalRideSetDataSource(instance, singletonCImpl.provideRideSetRepositoryProvider.get());
      RideSetCardView_MembersInjector.injectLocalRideDataSource(instance, singletonCImpl.provideRideRepositoryProvider.get());
      RideSetCardView_MembersInjector.injectImageLoader(instance, singletonCImpl.providePicassoProvider.get());
      RideSetCardView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    public final RideSetCardView_ injectRideSetCardView_2(RideSetCardView_ instance) {
      BaseCardView_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      RideSetCardView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      RideSetCardView_MembersInjector.injectLocalRideSetDataSource(instance, singletonCImpl.provideRideSetRepositoryProvider.get());
      RideSetCardView_MembersInjector.injectLocalRideDataSource(instance, singletonCImpl.provideRideRepositoryProvider.get());
      RideSetCardView_MembersInjector.injectImageLoader(instance, singletonCImpl.providePicassoProvider.get());
      RideSetCardView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    public final RideSetStepCardView injectRideSetStepCardView2(RideSetStepCardView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      RideSetStepCardView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      RideSetStepCardView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    public final RideSetStepCardView_ injectRideSetStepCardView_2(RideSetStepCardView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      RideSetStepCardView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      RideSetStepCardView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    public final RideSetStepPreviewView injectRideSetStepPreviewView2(RideSetStepPreviewView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      RideSetStepPreviewView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      RideSetStepPreviewView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    public final RideSetStepPreviewView_ injectRideSetStepPreviewView_2(RideSetStepPreviewView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      RideSetStepPreviewView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      RideSetStepPreviewView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * This step card gets the image loader and preferences but no location manager. The ride-set
     * step views get location and preferences but no image loader.
     */
    public final RideStepCardView injectRideStepCardView2(RideStepCardView instance) {
      BaseRelativeLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseRelativeLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      RideStepCardView_MembersInjector.injectImageLoader(instance, singletonCImpl.providePicassoProvider.get());
      RideStepCardView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    public final RideStepCardView_ injectRideStepCardView_2(RideStepCardView_ instance) {
      BaseRelativeLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseRelativeLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      RideStepCardView_MembersInjector.injectImageLoader(instance, singletonCImpl.providePicassoProvider.get());
      RideStepCardView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * This view gets the HTTP client directly, next to the remote user place source. No
     * underscored counterpart is handled in this class.
     */
    public final SearchAddressPageView injectSearchAddressPageView2(SearchAddressPageView instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      SearchAddressPageView_MembersInjector.injectSetGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      // The slot named for a user place repository is filled from the user place manager provider.
      // The local data source is filled from the user place repository provider. Keep this pairing
      // when moving lines.
      SearchAddressPageView_MembersInjector.injectSetUserPlaceRepository(instance, singletonCImpl.provideUserPlaceManagerProvider.get());
      SearchAddressPageView_MembersInjector.injectSetLocalUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceRepositoryProvider.get());
      SearchAddressPageView_MembersInjector.injectSetLocalSearchHistoryDataSource(instance, singletonCImpl.provideGeoAddressSearchHistoryRepositoryProvider.get());
      SearchAddressPageView_MembersInjector.injectSetRemoteUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceClientProvider.get());
      // The map view comes from a method call on the singleton component rather than from a
      // provider field. That call runs once per injection.
      SearchAddressPageView_MembersInjector.injectSetMainMapView(instance, singletonCImpl.getNornetorNavigationMapView());
      SearchAddressPageView_MembersInjector.injectSetClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      return instance;
    }

    public final SearchBikeStationPageView injectSearchBikeStationPageView2(
        SearchBikeStationPageView instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      SearchBikeStationPageView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      // As on the address page, the repository slot takes the manager provider and the local
      // data-source slots take repository providers. Swapping them changes which object each slot
      // holds.
      SearchBikeStationPageView_MembersInjector.injectBikeStationRepository(instance, singletonCImpl.provideBikeStationManagerProvider.get());
      SearchBikeStationPageView_MembersInjector.injectLocalBikeStationDataSource(instance, singletonCImpl.provideBikeStationRepositoryProvider.get());
      SearchBikeStationPageView_MembersInjector.injectLocalBikeStationProviderDataSource(instance, singletonCImpl.provideBikeStationProviderRepositoryProvider.get());
      SearchBikeStationPageView_MembersInjector.injectLocalUserBikeStationDataSource(instance, singletonCImpl.provideUserBikeStationRepositoryProvider.get());
      // The history source comes from the same provider as the address page's search history.
      SearchBikeStationPageView_MembersInjector.injectLocalSearchHistoryDataSource(instance, singletonCImpl.provideGeoAddressSearchHistoryRepositoryProvider.get());
      SearchBikeStationPageView_MembersInjector.injectRemoteBikeStationDataSource(instance, singletonCImpl.provideBssClientProvider.get());
      SearchBikeStationPageView_MembersInjector.injectRemoteUserBikeStationDataSource(instance, singletonCImpl.provideUserBikeStationClientProvider.get());
      SearchBikeStationPageView_MembersInjector.injectMainMapView(instance, singletonCImpl.getNornetorNavigationMapView());
      return instance;
    }

    /**
     * Mirror of the method above, with every provider in the same order. Keep the two in step.
     */
    public final SearchBikeStationPageView_ injectSearchBikeStationPageView_2(
        SearchBikeStationPageView_ instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      SearchBikeStationPageView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      SearchBikeStationPageView_MembersInjector.injectBikeStationRepository(instance, singletonCImpl.provideBikeStationManagerProvider.get());
      SearchBikeStationPageView_MembersInjector.injectLocalBikeStationDataSource(instance, singletonCImpl.provideBikeStationRepositoryProvider.get());
      SearchBikeStationPageView_MembersInjector.injectLocalBikeStationProviderDataSource(instance, singletonCImpl.provideBikeStationProviderRepositoryProvider.get());
      SearchBikeStationPageView_MembersInjector.injectLocalUserBikeStationDataSource(instance, singletonCImpl.provideUserBikeStationRepositoryProvider.get());
      SearchBikeStationPageView_MembersInjector.injectLocalSearchHistoryDataSource(instance, singletonCImpl.provideGeoAddressSearchHistoryRepositoryProvider.get());
      SearchBikeStationPageView_MembersInjector.injectRemoteBikeStationDataSource(instance, singletonCImpl.provideBssClientProvider.get());
      SearchBikeStationPageView_MembersInjector.injectRemoteUserBikeStationDataSource(instance, singletonCImpl.provideUserBikeStationClientProvider.get());
      SearchBikeStationPageView_MembersInjector.injectMainMapView(instance, singletonCImpl.getNornetorNavigationMapView());
      return instance;
    }
  }
}
