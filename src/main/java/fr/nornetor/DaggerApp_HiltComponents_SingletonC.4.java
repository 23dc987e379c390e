package fr.nornetor;

import dagger.internal.DaggerGenerated;
import fr.nornetor.views.map.MapMainSlidingRideHomeView_;
import fr.nornetor.views.map.MapMainSlidingRideSetHomeView;
import fr.nornetor.views.map.MapMainSlidingRideSetHomeView_;
import fr.nornetor.views.map.MapMainSlidingRideSetView;
import fr.nornetor.views.map.MapMainSlidingRideSetView_;
import fr.nornetor.views.map.MapMainSlidingRideView;
import fr.nornetor.views.map.MapMainSlidingRideView_;
import fr.nornetor.views.map.MapMainSlidingUserTripStepView;
import fr.nornetor.views.map.MapMainSlidingUserTripStepView_;
import fr.nornetor.views.map.MapNavigationDemoToolsView;
import fr.nornetor.views.map.MapNavigationDemoToolsView_;
import fr.nornetor.views.map.MapNavigationFullscreenCompassView;
import fr.nornetor.views.map.MapNavigationFullscreenCompassView_;
import fr.nornetor.views.map.MapNavigationFullscreenSwitchView;
import fr.nornetor.views.map.MapNavigationFullscreenSwitchView_;
import fr.nornetor.views.map.MapNavigationFullscreenTextualView;
import fr.nornetor.views.map.MapNavigationFullscreenTextualView_;
import fr.nornetor.views.map.MapNavigationFullscreenView;
import fr.nornetor.views.map.MapNavigationFullscreenView_;
import fr.nornetor.views.map.MapNavigationGetBackToItineraryView;
import fr.nornetor.views.map.MapNavigationGetBackToItineraryView_;
import fr.nornetor.views.map.MapNavigationInstructionsPageView;
import fr.nornetor.views.map.MapNavigationInstructionsPageView_;
import fr.nornetor.views.map.MapNavigationInstructionsView;
import fr.nornetor.views.map.MapNavigationInstructionsView_;
import fr.nornetor.views.map.MapNavigationNextInstructionFullScreenView;
import fr.nornetor.views.map.MapNavigationNextInstructionFullScreenView_;
import fr.nornetor.views.map.MapNavigationNextInstructionView;
import fr.nornetor.views.map.MapNavigationNextInstructionView_;
import fr.nornetor.views.map.MapNavigationPauseItineraryView;
import fr.nornetor.views.map.MapNavigationPauseItineraryView_;
import fr.nornetor.views.map.MapNavigationRecalculItineraryView;
import fr.nornetor.views.map.MapNavigationRecalculItineraryView_;
import fr.nornetor.views.map.MapNavigationRecenterView;
import fr.nornetor.views.map.MapNavigationRecenterView_;
import fr.nornetor.views.map.MapNavigationSpeedView;
import fr.nornetor.views.map.MapNavigationSpeedView_;
import fr.nornetor.views.map.MapNavigationVoiceGuideView;
import fr.nornetor.views.map.MapNavigationVoiceGuideView_;
import fr.nornetor.views.map.MapReportFeedbackView;
import fr.nornetor.views.map.MapReportFeedbackView_;
import fr.nornetor.views.map.MapReportView;
import fr.nornetor.views.map.MapReportView_;
import fr.nornetor.views.map.MapRideSetStepsPreviewView;
import fr.nornetor.views.map.MapRideSetStepsPreviewView_;
import fr.nornetor.views.map.MapTourismHomeSelectionView;
import fr.nornetor.views.map.MapTourismHomeSelectionView_;
import fr.nornetor.views.map.MapUserTripStepsPreviewView;
import fr.nornetor.views.map.MapUserTripStepsPreviewView_;
import fr.nornetor.views.map.MapWeatherView;
import fr.nornetor.views.map.MapWeatherView_;
import fr.nornetor.views.map.slideupviews.SlideUpActionView;
import fr.nornetor.views.map.slideupviews.SlideUpActionView_;
import fr.nornetor.views.map.slideupviews.SlideUpDescriptionView;
import fr.nornetor.views.map.slideupviews.SlideUpDescriptionView_;
import fr.nornetor.views.map.slideupviews.SlideUpElevationView;
import fr.nornetor.views.map.slideupviews.SlideUpElevationView_;
import fr.nornetor.views.map.slideupviews.SlideUpItinerariesActionsView;
import fr.nornetor.views.map.slideupviews.SlideUpItinerariesActionsView_;
import fr.nornetor.views.map.slideupviews.SlideUpItineraryHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpItineraryHeaderView_;
import fr.nornetor.views.map.slideupviews.SlideUpMultipleTitleHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpMultipleTitleHeaderView_;
import fr.nornetor.views.map.slideupviews.SlideUpPhotoListView;
import fr.nornetor.views.map.slideupviews.SlideUpPhotoListView_;
import fr.nornetor.views.map.slideupviews.SlideUpPoiListView;
import fr.nornetor.views.map.slideupviews.SlideUpPoiListView_;
import fr.nornetor.views.map.slideupviews.SlideUpReviewListView;
import fr.nornetor.views.map.slideupviews.SlideUpReviewListView_;
import fr.nornetor.views.map.slideupviews.SlideUpRideHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpRideHeaderView_;
import fr.nornetor.views.map.slideupviews.SlideUpRideListView;
import fr.nornetor.views.map.slideupviews.SlideUpRideListView_;
import fr.nornetor.views.map.slideupviews.SlideUpRideSetListView;
import fr.nornetor.views.map.slideupviews.SlideUpRideSetListView_;
import fr.nornetor.views.map.slideupviews.SlideUpRideSetStepListView;
import fr.nornetor.views.map.slideupviews.SlideUpRideSetStepListView_;
import fr.nornetor.views.map.slideupviews.SlideUpRideStepListView;
import fr.nornetor.views.map.slideupviews.SlideUpRideStepListView_;
import fr.nornetor.views.map.slideupviews.SlideUpSecondaryInformationListView;
import fr.nornetor.views.map.slideupviews.SlideUpSecondaryInformationListView_;
import fr.nornetor.views.map.slideupviews.SlideUpUserPoiAnnotationListView;
import fr.nornetor.views.map.slideupviews.SlideUpUserPoiAnnotationListView_;
import fr.nornetor.views.map.slideupviews.SlideUpUserTripListView;
import fr.nornetor.views.map.slideupviews.SlideUpUserTripListView_;
import fr.nornetor.views.menu.StartUpMenuView;
import fr.nornetor.views.menu.StartUpMenuView_;
import fr.nornetor.views.onboarding.OnboardingNotificationPermissionFragment;
import fr.nornetor.views.onboarding.WelcomeMessagePageFragment;
import fr.nornetor.views.onboarding.WelcomeMessagePageFragment_;
import fr.nornetor.views.onboarding.WelcomeNewsletterPageFragment;

/**
 * The view component implementation is a static nested class, so it keeps no implicit reference to
 * an instance of this outer class.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  // Forwards each injection request for map, slide-up, menu and onboarding views
  // to the matching injection helper.
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    @Override
    public void injectMapMainSlidingRideHomeView_(MapMainSlidingRideHomeView_ mapMainSlidingRideHomeView_) {
      // The helper's name differs from this method's by the "_2" suffix. If it had the same name
      // and parameter type, this call would invoke itself and recurse until a StackOverflowError.
      injectMapMainSlidingRideHomeView_2(mapMainSlidingRideHomeView_);
    }

    /**
     * From here on, most view types come as a pair: the plain type and the same name with a
     * trailing underscore. Each has its own method name, so a call runs only the helper for that
     * type, and the two entry points never stand in for each other.
     */
    @Override
    public void injectMapMainSlidingRideSetHomeView(MapMainSlidingRideSetHomeView view) {
      // The helper is named after the type plus "2", or "_2" for the underscore types. Renaming a
      // view class means renaming this override to match ViewC and renaming the helper call, or
      // the two will no longer line up.
      injectMapMainSlidingRideSetHomeView2(view);
    }

    @Override
    public void injectMapMainSlidingRideSetHomeView_(MapMainSlidingRideSetHomeView_ mapMainSlidingRideSetHomeView_) {
      injectMapMainSlidingRideSetHomeView_2(mapMainSlidingRideSetHomeView_);
    }

    @Override
    public void injectMapMainSlidingRideSetView(MapMainSlidingRideSetView view) {
      injectMapMainSlidingRideSetView2(view);
    }

    @Override
    public void injectMapMainSlidingRideSetView_(MapMainSlidingRideSetView_ mapMainSlidingRideSetView_) {
      injectMapMainSlidingRideSetView_2(mapMainSlidingRideSetView_);
    }

    @Override
    public void injectMapMainSlidingRideView(MapMainSlidingRideView view) {
      injectMapMainSlidingRideView2(view);
    }

    @Override
    public void injectMapMainSlidingRideView_(MapMainSlidingRideView_ mapMainSlidingRideView_) {
      injectMapMainSlidingRideView_2(mapMainSlidingRideView_);
    }

    @Override
    public void injectMapMainSlidingUserTripStepView(MapMainSlidingUserTripStepView view) {
      injectMapMainSlidingUserTripStepView2(view);
    }

    @Override
    public void injectMapMainSlidingUserTripStepView_(MapMainSlidingUserTripStepView_ mapMainSlidingUserTripStepView_) {
      injectMapMainSlidingUserTripStepView_2(mapMainSlidingUserTripStepView_);
    }

    /**
     * Every method in this class is a single forwarding call. Nothing is stored in ViewCImpl, so
     * the methods can be called in any order and any number of times without affecting each other.
     */
    @Override
    public void injectMapNavigationDemoToolsView(MapNavigationDemoToolsView view) {
      injectMapNavigationDemoToolsView2(view);
    }

    @Override
    public void injectMapNavigationDemoToolsView_(MapNavigationDemoToolsView_ mapNavigationDemoToolsView_) {
      injectMapNavigationDemoToolsView_2(mapNavigationDemoToolsView_);
    }

    @Override
    public void injectMapNavigationFullscreenCompassView(MapNavigationFullscreenCompassView view) {
      injectMapNavigationFullscreenCompassView2(view);
    }

    @Override
    public void injectMapNavigationFullscreenCompassView_(MapNavigationFullscreenCompassView_ mapNavigationFullscreenCompassView_) {
      injectMapNavigationFullscreenCompassView_2(mapNavigationFullscreenCompassView_);
    }

    @Override
    public void injectMapNavigationFullscreenSwitchView(MapNavigationFullscreenSwitchView view) {
      injectMapNavigationFullscreenSwitchView2(view);
    }

    @Override
    public void injectMapNavigationFullscreenSwitchView_(MapNavigationFullscreenSwitchView_ mapNavigationFullscreenSwitchView_) {
      injectMapNavigationFullscreenSwitchView_2(mapNavigationFullscreenSwitchView_);
    }

    @Override
    public void injectMapNavigationFullscreenTextualView(MapNavigationFullscreenTextualView view) {
      injectMapNavigationFullscreenTextualView2(view);
    }

    @Override
    public void injectMapNavigationFullscreenTextualView_(MapNavigationFullscreenTextualView_ mapNavigationFullscreenTextualView_) {
      injectMapNavigationFullscreenTextualView_2(mapNavigationFullscreenTextualView_);
    }

    @Override
    public void injectMapNavigationFullscreenView(MapNavigationFullscreenView view) {
      injectMapNavigationFullscreenView2(view);
    }

    @Override
    public void injectMapNavigationFullscreenView_(MapNavigationFullscreenView_ mapNavigationFullscreenView_) {
      injectMapNavigationFullscreenView_2(mapNavigationFullscreenView_);
    }

    @Override
    public void injectMapNavigationGetBackToItineraryView(MapNavigationGetBackToItineraryView view) {
      injectMapNavigationGetBackToItineraryView2(view);
    }

    @Override
    public void injectMapNavigationGetBackToItineraryView_(MapNavigationGetBackToItineraryView_ mapNavigationGetBackToItineraryView_) {
      injectMapNavigationGetBackToItineraryView_2(mapNavigationGetBackToItineraryView_);
    }

    @Override
    public void injectMapNavigationInstructionsPageView(MapNavigationInstructionsPageView view) {
      injectMapNavigationInstructionsPageView2(view);
    }

    @Override
    public void injectMapNavigationInstructionsPageView_(MapNavigationInstructionsPageView_ mapNavigationInstructionsPageView_) {
      injectMapNavigationInstructionsPageView_2(mapNavigationInstructionsPageView_);
    }

    @Override
    public void injectMapNavigationInstructionsView(MapNavigationInstructionsView view) {
      injectMapNavigationInstructionsView2(view);
    }

    @Override
    public void injectMapNavigationInstructionsView_(MapNavigationInstructionsView_ mapNavigationInstructionsView_) {
      injectMapNavigationInstructionsView_2(mapNavigationInstructionsView_);
    }

    @Override
    public void injectMapNavigationNextInstructionFullScreenView(MapNavigationNextInstructionFullScreenView view) {
      injectMapNavigationNextInstructionFullScreenView2(view);
    }

    @Override
    public void injectMapNavigationNextInstructionFullScreenView_(MapNavigationNextInstructionFullScreenView_ mapNavigationNextInstructionFullScreenView_) {
      injectMapNavigationNextInstructionFullScreenView_2(mapNavigationNextInstructionFullScreenView_);
    }

    @Override
    public void injectMapNavigationNextInstructionView(MapNavigationNextInstructionView view) {
      injectMapNavigationNextInstructionView2(view);
    }

    @Override
    public void injectMapNavigationNextInstructionView_(MapNavigationNextInstructionView_ mapNavigationNextInstructionView_) {
      injectMapNavigationNextInstructionView_2(mapNavigationNextInstructionView_);
    }

    @Override
    public void injectMapNavigationPauseItineraryView(MapNavigationPauseItineraryView view) {
      injectMapNavigationPauseItineraryView2(view);
    }

    @Override
    public void injectMapNavigationPauseItineraryView_(MapNavigationPauseItineraryView_ mapNavigationPauseItineraryView_) {
      injectMapNavigationPauseItineraryView_2(mapNavigationPauseItineraryView_);
    }

    @Override
    public void injectMapNavigationRecalculItineraryView(MapNavigationRecalculItineraryView view) {
      injectMapNavigationRecalculItineraryView2(view);
    }

    @Override
    public void injectMapNavigationRecalculItineraryView_(MapNavigationRecalculItineraryView_ mapNavigationRecalculItineraryView_) {
      injectMapNavigationRecalculItineraryView_2(mapNavigationRecalculItineraryView_);
    }

    @Override
    public void injectMapNavigationRecenterView(MapNavigationRecenterView view) {
      injectMapNavigationRecenterView2(view);
    }

    @Override
    public void injectMapNavigationRecenterView_(MapNavigationRecenterView_ mapNavigationRecenterView_) {
      injectMapNavigationRecenterView_2(mapNavigationRecenterView_);
    }

    @Override
    public void injectMapNavigationSpeedView(MapNavigationSpeedView view) {
      injectMapNavigationSpeedView2(view);
    }

    @Override
    public void injectMapNavigationSpeedView_(MapNavigationSpeedView_ mapNavigationSpeedView_) {
      injectMapNavigationSpeedView_2(mapNavigationSpeedView_);
    }

    @Override
    public void injectMapNavigationVoiceGuideView(MapNavigationVoiceGuideView view) {
      injectMapNavigationVoiceGuideView2(view);
    }

    @Override
    public void injectMapNavigationVoiceGuideView_(MapNavigationVoiceGuideView_ mapNavigationVoiceGuideView_) {
      injectMapNavigationVoiceGuideView_2(mapNavigationVoiceGuideView_);
    }

    @Override
    public void injectMapReportFeedbackView(MapReportFeedbackView view) {
      injectMapReportFeedbackView2(view);
    }

    @Override
    public void injectMapReportFeedbackView_(MapReportFeedbackView_ mapReportFeedbackView_) {
      injectMapReportFeedbackView_2(mapReportFeedbackView_);
    }

    @Override
    public void injectMapReportView(MapReportView view) {
      injectMapReportView2(view);
    }

    @Override
    public void injectMapReportView_(MapReportView_ mapReportView_) {
      injectMapReportView_2(mapReportView_);
    }

    @Override
    public void injectMapRideSetStepsPreviewView(MapRideSetStepsPreviewView view) {
      injectMapRideSetStepsPreviewView2(view);
    }

    @Override
    public void injectMapRideSetStepsPreviewView_(MapRideSetStepsPreviewView_ mapRideSetStepsPreviewView_) {
      injectMapRideSetStepsPreviewView_2(mapRideSetStepsPreviewView_);
    }

    @Override
    public void injectMapTourismHomeSelectionView(MapTourismHomeSelectionView view) {
      injectMapTourismHomeSelectionView2(view);
    }

    @Override
    public void injectMapTourismHomeSelectionView_(MapTourismHomeSelectionView_ mapTourismHomeSelectionView_) {
      injectMapTourismHomeSelectionView_2(mapTourismHomeSelectionView_);
    }

    @Override
    public void injectMapUserTripStepsPreviewView(MapUserTripStepsPreviewView view) {
      injectMapUserTripStepsPreviewView2(view);
    }

    @Override
    public void injectMapUserTripStepsPreviewView_(MapUserTripStepsPreviewView_ mapUserTripStepsPreviewView_) {
      injectMapUserTripStepsPreviewView_2(mapUserTripStepsPreviewView_);
    }

    @Override
    public void injectMapWeatherView(MapWeatherView view) {
      injectMapWeatherView2(view);
    }

    @Override
    public void injectMapWeatherView_(MapWeatherView_ mapWeatherView_) {
      injectMapWeatherView_2(mapWeatherView_);
    }

    /**
     * The slide-up views follow the same pattern as the map views: one entry point per plain type
     * and one per underscore type, each forwarding to its own helper.
     */
    @Override
    public void injectSlideUpActionView(SlideUpActionView view) {
      injectSlideUpActionView2(view);
    }

    @Override
    public void injectSlideUpActionView_(SlideUpActionView_ slideUpActionView_) {
      injectSlideUpActionView_2(slideUpActionView_);
    }

    @Override
    public void injectSlideUpDescriptionView(SlideUpDescriptionView view) {
      injectSlideUpDescriptionView2(view);
    }

    @Override
    public void injectSlideUpDescriptionView_(SlideUpDescriptionView_ slideUpDescriptionView_) {
      injectSlideUpDescriptionView_2(slideUpDescriptionView_);
    }

    @Override
    public void injectSlideUpElevationView(SlideUpElevationView view) {
      injectSlideUpElevationView2(view);
    }

    @Override
    public void injectSlideUpElevationView_(SlideUpElevationView_ slideUpElevationView_) {
      injectSlideUpElevationView_2(slideUpElevationView_);
    }

    @Override
    public void injectSlideUpItinerariesActionsView(SlideUpItinerariesActionsView view) {
      injectSlideUpItinerariesActionsView2(view);
    }

    @Override
    public void injectSlideUpItinerariesActionsView_(SlideUpItinerariesActionsView_ slideUpItinerariesActionsView_) {
      injectSlideUpItinerariesActionsView_2(slideUpItinerariesActionsView_);
    }

    @Override
    public void injectSlideUpItineraryHeaderView(SlideUpItineraryHeaderView view) {
      injectSlideUpItineraryHeaderView2(view);
    }

    @Override
    public void injectSlideUpItineraryHeaderView_(SlideUpItineraryHeaderView_ slideUpItineraryHeaderView_) {
      injectSlideUpItineraryHeaderView_2(slideUpItineraryHeaderView_);
    }

    @Override
    public void injectSlideUpMultipleTitleHeaderView(SlideUpMultipleTitleHeaderView view) {
      injectSlideUpMultipleTitleHeaderView2(view);
    }

    @Override
    public void injectSlideUpMultipleTitleHeaderView_(SlideUpMultipleTitleHeaderView_ slideUpMultipleTitleHeaderView_) {
      injectSlideUpMultipleTitleHeaderView_2(slideUpMultipleTitleHeaderView_);
    }

    @Override
    public void injectSlideUpPhotoListView(SlideUpPhotoListView view) {
      injectSlideUpPhotoListView2(view);
    }

    @Override
    public void injectSlideUpPhotoListView_(SlideUpPhotoListView_ slideUpPhotoListView_) {
      injectSlideUpPhotoListView_2(slideUpPhotoListView_);
    }

    @Override
    public void injectSlideUpPoiListView(SlideUpPoiListView view) {
      injectSlideUpPoiListView2(view);
    }

    @Override
    public void injectSlideUpPoiListView_(SlideUpPoiListView_ slideUpPoiListView_) {
      injectSlideUpPoiListView_2(slideUpPoiListView_);
    }

    @Override
    public void injectSlideUpReviewListView(SlideUpReviewListView view) {
      injectSlideUpReviewListView2(view);
    }

    @Override
    public void injectSlideUpReviewListView_(SlideUpReviewListView_ slideUpReviewListView_) {
      injectSlideUpReviewListView_2(slideUpReviewListView_);
    }

    @Override
    public void injectSlideUpRideHeaderView(SlideUpRideHeaderView view) {
      injectSlideUpRideHeaderView2(view);
    }

    @Override
    public void injectSlideUpRideHeaderView_(SlideUpRideHeaderView_ slideUpRideHeaderView_) {
      injectSlideUpRideHeaderView_2(slideUpRideHeaderView_);
    }

    @Override
    public void injectSlideUpRideListView(SlideUpRideListView view) {
      injectSlideUpRideListView2(view);
    }

    @Override
    public void injectSlideUpRideListView_(SlideUpRideListView_ slideUpRideListView_) {
      injectSlideUpRideListView_2(slideUpRideListView_);
    }

    @Override
    public void injectSlideUpRideSetListView(SlideUpRideSetListView view) {
      injectSlideUpRideSetListView2(view);
    }

    @Override
    public void injectSlideUpRideSetListView_(SlideUpRideSetListView_ slideUpRideSetListView_) {
      injectSlideUpRideSetListView_2(slideUpRideSetListView_);
    }

    @Override
    public void injectSlideUpRideSetStepListView(SlideUpRideSetStepListView view) {
      injectSlideUpRideSetStepListView2(view);
    }

    @Override
    public void injectSlideUpRideSetStepListView_(SlideUpRideSetStepListView_ slideUpRideSetStepListView_) {
      injectSlideUpRideSetStepListView_2(slideUpRideSetStepListView_);
    }

    @Override
    public void injectSlideUpRideStepListView(SlideUpRideStepListView view) {
      injectSlideUpRideStepListView2(view);
    }

    @Override
    public void injectSlideUpRideStepListView_(SlideUpRideStepListView_ slideUpRideStepListView_) {
      injectSlideUpRideStepListView_2(slideUpRideStepListView_);
    }

    @Override
    public void injectSlideUpSecondaryInformationListView(SlideUpSecondaryInformationListView view) {
      injectSlideUpSecondaryInformationListView2(view);
    }

    @Override
    public void injectSlideUpSecondaryInformationListView_(SlideUpSecondaryInformationListView_ slideUpSecondaryInformationListView_) {
      injectSlideUpSecondaryInformationListView_2(slideUpSecondaryInformationListView_);
    }

    @Override
    public void injectSlideUpUserPoiAnnotationListView(SlideUpUserPoiAnnotationListView view) {
      injectSlideUpUserPoiAnnotationListView2(view);
    }

    @Override
    public void injectSlideUpUserPoiAnnotationListView_(SlideUpUserPoiAnnotationListView_ slideUpUserPoiAnnotationListView_) {
      injectSlideUpUserPoiAnnotationListView_2(slideUpUserPoiAnnotationListView_);
    }

    @Override
    public void injectSlideUpUserTripListView(SlideUpUserTripListView view) {
      injectSlideUpUserTripListView2(view);
    }

    @Override
    public void injectSlideUpUserTripListView_(SlideUpUserTripListView_ slideUpUserTripListView_) {
      injectSlideUpUserTripListView_2(slideUpUserTripListView_);
    }

    /**
     * The start-up menu views are injected through this same view component, using the same
     * pairing and naming rule.
     */
    @Override
    public void injectStartUpMenuView(StartUpMenuView view) {
      injectStartUpMenuView2(view);
    }

    @Override
    public void injectStartUpMenuView_(StartUpMenuView_ startUpMenuView_) {
      injectStartUpMenuView_2(startUpMenuView_);
    }

    /**
     * Only the plain OnboardingNotificationPermissionFragment type has an entry point in this
     * class. No trailing-underscore form of it appears here.
     */
    @Override
    public void injectOnboardingNotificationPermissionFragment(OnboardingNotificationPermissionFragment onboardingNotificationPermissionFragment) {
      // The argument is passed on unchanged and is not checked for null here. Any handling of a
      // null fragment is left to the helper.
      injectOnboardingNotificationPermissionFragment2(onboardingNotificationPermissionFragment);
    }

    @Override
    public void injectWelcomeMessagePageFragment(WelcomeMessagePageFragment welcomeMessagePageFragment) {
      injectWelcomeMessagePageFragment2(welcomeMessagePageFragment);
    }

    /**
     * WelcomeMessagePageFragment is the one onboarding fragment with both a plain and an
     * underscore entry point. Keep the two forwarding to separate helpers, as the view pairs above
     * do.
     */
    @Override
    public void injectWelcomeMessagePageFragment_(WelcomeMessagePageFragment_ welcomeMessagePageFragment_) {
      injectWelcomeMessagePageFragment_2(welcomeMessagePageFragment_);
    }

    /**
     * WelcomeNewsletterPageFragment, like the notification permission fragment, has only its
     * plain-type entry point in this class.
     */
    @Override
    public void injectWelcomeNewsletterPageFragment(WelcomeNewsletterPageFragment welcomeNewsletterPageFragment) {
      injectWelcomeNewsletterPageFragment2(welcomeNewsletterPageFragment);
    }
  }
}
