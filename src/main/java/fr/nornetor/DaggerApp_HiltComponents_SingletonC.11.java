package fr.nornetor;

import dagger.internal.DaggerGenerated;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReviewDataSource;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.MapNavigationGetBackToItineraryView;
import fr.nornetor.views.map.MapNavigationGetBackToItineraryView_;
import fr.nornetor.views.map.MapNavigationInstructionsPageView;
import fr.nornetor.views.map.MapNavigationInstructionsPageView_;
import fr.nornetor.views.map.MapNavigationInstructionsPageView_MembersInjector;
import fr.nornetor.views.map.MapNavigationInstructionsView;
import fr.nornetor.views.map.MapNavigationInstructionsView_;
import fr.nornetor.views.map.MapNavigationInstructionsView_MembersInjector;
import fr.nornetor.views.map.MapNavigationNextInstructionFullScreenView;
import fr.nornetor.views.map.MapNavigationNextInstructionFullScreenView_;
import fr.nornetor.views.map.MapNavigationNextInstructionFullScreenView_MembersInjector;
import fr.nornetor.views.map.MapNavigationNextInstructionView;
import fr.nornetor.views.map.MapNavigationNextInstructionView_;
import fr.nornetor.views.map.MapNavigationNextInstructionView_MembersInjector;
import fr.nornetor.views.map.MapNavigationPauseItineraryView;
import fr.nornetor.views.map.MapNavigationPauseItineraryView_;
import fr.nornetor.views.map.MapNavigationPauseItineraryView_MembersInjector;
import fr.nornetor.views.map.MapNavigationRecalculItineraryView;
import fr.nornetor.views.map.MapNavigationRecalculItineraryView_;
import fr.nornetor.views.map.MapNavigationRecenterView;
import fr.nornetor.views.map.MapNavigationRecenterView_;
import fr.nornetor.views.map.MapNavigationRecenterView_MembersInjector;
import fr.nornetor.views.map.MapNavigationSpeedView;
import fr.nornetor.views.map.MapNavigationSpeedView_;
import fr.nornetor.views.map.MapNavigationSpeedView_MembersInjector;
import fr.nornetor.views.map.MapNavigationVoiceGuideView;
import fr.nornetor.views.map.MapNavigationVoiceGuideView_;
import fr.nornetor.views.map.MapNavigationVoiceGuideView_MembersInjector;
import fr.nornetor.views.map.MapReportFeedbackView;
import fr.nornetor.views.map.MapReportFeedbackView_;
import fr.nornetor.views.map.MapReportFeedbackView_MembersInjector;
import fr.nornetor.views.map.MapReportView;
import fr.nornetor.views.map.MapReportView_;
import fr.nornetor.views.map.MapReportView_MembersInjector;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

/**
 * Outer type holding the singleton component and its nested view component.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
    /**
     * View-level component that fills the injected fields of the map navigation and report views.
     * Each method takes a view that is already built, sets its fields, and returns the same object
     * so the caller can keep using it. Each view type has a twin whose name ends in an underscore.
     * The twin receives exactly the same fields through the same injectors, so any field added to
     * or removed from one method must be mirrored in its twin.
     */
    public static final class ViewCImpl extends App_HiltComponents.ViewC {
        /**
         * Every dependency below is read from this component. If it were null, the first provider
         * lookup in any inject method would throw a NullPointerException.
         */
        public final SingletonCImpl singletonCImpl;

        /**
         * Fills bus and toast manager, then location, navigation, trace recording and navigation
         * request fields, in that order.
         */
        public final MapNavigationInstructionsView injectMapNavigationInstructionsView2(
                MapNavigationInstructionsView instance) {
            // The two base-class fields are always set before any view-specific field, and they go
            // through the BaseConstraintLayout injector. The report, instructions-page,
            // voice-guide, speed and next-instruction views use the BaseFrameLayout injector for
            // the same two fields instead. A view that changes base layout must switch to the
            // matching injector pair.
            BaseConstraintLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapNavigationInstructionsView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
            MapNavigationInstructionsView_MembersInjector.injectNavigationManager(instance, (NavigationManager) singletonCImpl.provideNavigationGuideManagerProvider.get());
            MapNavigationInstructionsView_MembersInjector.injectUserTraceRecordingService(instance, (UserTraceRecordingService) singletonCImpl.provideUserTraceRecordingServiceProvider.get());
            MapNavigationInstructionsView_MembersInjector.injectNavigationRequestManager(instance, (NavigationRequestManager) singletonCImpl.provideNavigationRequestManagerProvider.get());
            return instance;
        }

        /**
         * Underscore twin of the method above, with the same six fields in the same order.
         */
        public final MapNavigationInstructionsView_ injectMapNavigationInstructionsView_2(
                MapNavigationInstructionsView_ instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapNavigationInstructionsView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
            MapNavigationInstructionsView_MembersInjector.injectNavigationManager(instance, (NavigationManager) singletonCImpl.provideNavigationGuideManagerProvider.get());
            MapNavigationInstructionsView_MembersInjector.injectUserTraceRecordingService(instance, (UserTraceRecordingService) singletonCImpl.provideUserTraceRecordingServiceProvider.get());
            MapNavigationInstructionsView_MembersInjector.injectNavigationRequestManager(instance, (NavigationRequestManager) singletonCImpl.provideNavigationRequestManagerProvider.get());
            return instance;
        }

        /**
         * On top of the base fields, the recenter view receives only the trace recording service.
         */
        public final MapNavigationRecenterView injectMapNavigationRecenterView2(MapNavigationRecenterView instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapNavigationRecenterView_MembersInjector.injectUserTraceRecordingService(instance, (UserTraceRecordingService) singletonCImpl.provideUserTraceRecordingServiceProvider.get());
            return instance;
        }

        /**
         * Underscore twin of the recenter injection, with the same three fields.
         */
        public final MapNavigationRecenterView_ injectMapNavigationRecenterView_2(
                MapNavigationRecenterView_ instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapNavigationRecenterView_MembersInjector.injectUserTraceRecordingService(instance, (UserTraceRecordingService) singletonCImpl.provideUserTraceRecordingServiceProvider.get());
            return instance;
        }

        /**
         * The report view sets eight fields, the largest list in this class. The last one, the map
         * view, is the only one not read from a provider.
         */
        public final MapReportView injectMapReportView2(MapReportView instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            // The provider names differ from the types they supply. The navigation-guide provider
            // gives the NavigationManager, the account-manager provider the AccountRepository, the
            // report-type provider the LocalReportTypeDataSource, and the analytics-service
            // provider the AnalyticsTracker. When adding or moving a dependency, match it by type,
            // not by provider name; each cast states the type the injector expects.
            MapReportView_MembersInjector.injectNavigationManager(instance, (NavigationManager) singletonCImpl.provideNavigationGuideManagerProvider.get());
            MapReportView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
            MapReportView_MembersInjector.injectLocalReportTypeDataSource(instance, (LocalReportTypeDataSource) singletonCImpl.provideReportTypeRepositoryProvider.get());
            MapReportView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
            MapReportView_MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
            // The map view comes from a method on the singleton component, not from a provider
            // field, so it is looked up again each time a report view is injected.
            MapReportView_MembersInjector.injectMainMapView(instance, singletonCImpl.getNornetorNavigationMapView());
            return instance;
        }

        public final MapReportView_ injectMapReportView_2(MapReportView_ instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapReportView_MembersInjector.injectNavigationManager(instance, (NavigationManager) singletonCImpl.provideNavigationGuideManagerProvider.get());
            MapReportView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
            MapReportView_MembersInjector.injectLocalReportTypeDataSource(instance, (LocalReportTypeDataSource) singletonCImpl.provideReportTypeRepositoryProvider.get());
            MapReportView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
            MapReportView_MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
            // Same map view lookup as in the non-underscore report view; the two lists must stay
            // identical.
            MapReportView_MembersInjector.injectMainMapView(instance, singletonCImpl.getNornetorNavigationMapView());
            return instance;
        }

        /**
         * The pause view also receives only the trace recording service beyond the base fields.
         */
        public final MapNavigationPauseItineraryView injectMapNavigationPauseItineraryView2(
                MapNavigationPauseItineraryView instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapNavigationPauseItineraryView_MembersInjector.injectUserTraceRecordingService(instance, (UserTraceRecordingService) singletonCImpl.provideUserTraceRecordingServiceProvider.get());
            return instance;
        }

        /**
         * Underscore twin of the pause injection.
         */
        public final MapNavigationPauseItineraryView_ injectMapNavigationPauseItineraryView_2(
                MapNavigationPauseItineraryView_ instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapNavigationPauseItineraryView_MembersInjector.injectUserTraceRecordingService(instance, (UserTraceRecordingService) singletonCImpl.provideUserTraceRecordingServiceProvider.get());
            return instance;
        }

        /**
         * The feedback view sets review source, account, report types and location after the base
         * fields.
         */
        public final MapReportFeedbackView injectMapReportFeedbackView2(MapReportFeedbackView instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            // The review-client provider supplies the RemoteReviewDataSource. This view gets no
            // NavigationManager and no map view, unlike MapReportView, even though both take
            // account, report-type and location fields.
            MapReportFeedbackView_MembersInjector.injectRemoteReviewDataSource(instance, (RemoteReviewDataSource) singletonCImpl.provideReviewClientProvider.get());
            MapReportFeedbackView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
            MapReportFeedbackView_MembersInjector.injectLocalReportTypeDataSource(instance, (LocalReportTypeDataSource) singletonCImpl.provideReportTypeRepositoryProvider.get());
            MapReportFeedbackView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
            return instance;
        }

        /**
         * Underscore twin of the feedback injection, with the same four extra fields.
         */
        public final MapReportFeedbackView_ injectMapReportFeedbackView_2(MapReportFeedbackView_ instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapReportFeedbackView_MembersInjector.injectRemoteReviewDataSource(instance, (RemoteReviewDataSource) singletonCImpl.provideReviewClientProvider.get());
            MapReportFeedbackView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
            MapReportFeedbackView_MembersInjector.injectLocalReportTypeDataSource(instance, (LocalReportTypeDataSource) singletonCImpl.provideReportTypeRepositoryProvider.get());
            MapReportFeedbackView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
            return instance;
        }

        /**
         * The instructions page gets user options and shared preferences. Its injector names the
         * preferences field injectPrefs.
         */
        public final MapNavigationInstructionsPageView injectMapNavigationInstructionsPageView2(
                MapNavigationInstructionsPageView instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapNavigationInstructionsPageView_MembersInjector.injectUserOptionsRepository(instance, (UserOptionsRepository) singletonCImpl.provideUserOptionsManagerProvider.get());
            MapNavigationInstructionsPageView_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
            return instance;
        }

        /**
         * Underscore twin of the instructions page injection.
         */
        public final MapNavigationInstructionsPageView_ injectMapNavigationInstructionsPageView_2(
                MapNavigationInstructionsPageView_ instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapNavigationInstructionsPageView_MembersInjector.injectUserOptionsRepository(instance, (UserOptionsRepository) singletonCImpl.provideUserOptionsManagerProvider.get());
            MapNavigationInstructionsPageView_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
            return instance;
        }

        /**
         * The voice guide receives the Speecher and user options.
         */
        public final MapNavigationVoiceGuideView injectMapNavigationVoiceGuideView2(
                MapNavigationVoiceGuideView instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapNavigationVoiceGuideView_MembersInjector.injectSpeecher(instance, (Speecher) singletonCImpl.provideSpeecherProvider.get());
            MapNavigationVoiceGuideView_MembersInjector.injectUserOptionsRepository(instance, (UserOptionsRepository) singletonCImpl.provideUserOptionsManagerProvider.get());
            return instance;
        }

        /**
         * Underscore twin of the voice guide injection.
         */
        public final MapNavigationVoiceGuideView_ injectMapNavigationVoiceGuideView_2(
                MapNavigationVoiceGuideView_ instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapNavigationVoiceGuideView_MembersInjector.injectSpeecher(instance, (Speecher) singletonCImpl.provideSpeecherProvider.get());
            MapNavigationVoiceGuideView_MembersInjector.injectUserOptionsRepository(instance, (UserOptionsRepository) singletonCImpl.provideUserOptionsManagerProvider.get());
            return instance;
        }

        /**
         * Beyond the base fields, the full-screen next instruction view gets only the
         * NavigationManager.
         */
        public final MapNavigationNextInstructionFullScreenView injectMapNavigationNextInstructionFullScreenView2(
                MapNavigationNextInstructionFullScreenView instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapNavigationNextInstructionFullScreenView_MembersInjector.injectNavigationManager(instance, (NavigationManager) singletonCImpl.provideNavigationGuideManagerProvider.get());
            return instance;
        }

        /**
         * Underscore twin of the full-screen injection.
         */
        public final MapNavigationNextInstructionFullScreenView_ injectMapNavigationNextInstructionFullScreenView_2(
                MapNavigationNextInstructionFullScreenView_ instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapNavigationNextInstructionFullScreenView_MembersInjector.injectNavigationManager(instance, (NavigationManager) singletonCImpl.provideNavigationGuideManagerProvider.get());
            return instance;
        }

        /**
         * This injector names its location field injectLocationManager, not
         * injectGeoLocationManager as the other views do. The provider and type are the same, so
         * keep the method name this injector defines.
         */
        public final MapNavigationSpeedView injectMapNavigationSpeedView2(MapNavigationSpeedView instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapNavigationSpeedView_MembersInjector.injectLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
            return instance;
        }

        /**
         * Underscore twin of the speed view injection, with the same injectLocationManager call.
         */
        public final MapNavigationSpeedView_ injectMapNavigationSpeedView_2(MapNavigationSpeedView_ instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapNavigationSpeedView_MembersInjector.injectLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
            return instance;
        }

        /**
         * This method sets no view-specific field. It still has to run, or the bus and toast
         * manager would stay unset on this view.
         */
        public final MapNavigationGetBackToItineraryView injectMapNavigationGetBackToItineraryView2(
                MapNavigationGetBackToItineraryView instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return instance;
        }

        /**
         * Underscore twin; it likewise sets only the two base fields.
         */
        public final MapNavigationGetBackToItineraryView_ injectMapNavigationGetBackToItineraryView_2(
                MapNavigationGetBackToItineraryView_ instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return instance;
        }

        /**
         * Only the base fields are set here too; the recalculation view gets nothing of its own
         * from this method.
         */
        public final MapNavigationRecalculItineraryView injectMapNavigationRecalculItineraryView2(
                MapNavigationRecalculItineraryView instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return instance;
        }

        /**
         * Underscore twin of the recalculation injection.
         */
        public final MapNavigationRecalculItineraryView_ injectMapNavigationRecalculItineraryView_2(
                MapNavigationRecalculItineraryView_ instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            return instance;
        }

        /**
         * The compact next instruction view, like its full-screen counterpart, gets only the
         * NavigationManager.
         */
        public final MapNavigationNextInstructionView injectMapNavigationNextInstructionView2(
                MapNavigationNextInstructionView instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapNavigationNextInstructionView_MembersInjector.injectNavigationManager(instance, (NavigationManager) singletonCImpl.provideNavigationGuideManagerProvider.get());
            return instance;
        }

        /**
         * Underscore twin of the next instruction injection.
         */
        public final MapNavigationNextInstructionView_ injectMapNavigationNextInstructionView_2(
                MapNavigationNextInstructionView_ instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
            MapNavigationNextInstructionView_MembersInjector.injectNavigationManager(instance, (NavigationManager) singletonCImpl.provideNavigationGuideManagerProvider.get());
            return instance;
        }
    }
}
