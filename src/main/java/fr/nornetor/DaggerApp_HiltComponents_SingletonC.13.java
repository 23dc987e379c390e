package fr.nornetor;

import dagger.internal.DaggerGenerated;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.base.BaseLinearLayout_MembersInjector;
import fr.nornetor.views.map.slideupviews.SlideUpRideHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpRideHeaderView_;
import fr.nornetor.views.map.slideupviews.SlideUpRideHeaderView_MembersInjector;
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
import fr.nornetor.views.map.slideupviews.SlideUpSecondaryInformationListView_MembersInjector;
import fr.nornetor.views.map.slideupviews.SlideUpUserPoiAnnotationListView;
import fr.nornetor.views.map.slideupviews.SlideUpUserPoiAnnotationListView_;
import fr.nornetor.views.map.slideupviews.SlideUpUserTripListView;
import fr.nornetor.views.map.slideupviews.SlideUpUserTripListView_;
import fr.nornetor.views.map.slideupviews.SlideUpUserTripListView_MembersInjector;
import fr.nornetor.views.menu.StartUpMenuView;
import fr.nornetor.views.menu.StartUpMenuView_;
import fr.nornetor.views.onboarding.OnboardingNotificationPermissionFragment;
import fr.nornetor.views.onboarding.WelcomeMessagePageFragment;
import fr.nornetor.views.onboarding.WelcomeMessagePageFragment_;
import fr.nornetor.views.onboarding.WelcomeMessagePageFragment_MembersInjector;
import fr.nornetor.views.onboarding.WelcomeNewsletterPageFragment;
import fr.nornetor.views.onboarding.WelcomeNewsletterPageFragment_;
import fr.nornetor.views.onboarding.WelcomeNewsletterPageFragment_MembersInjector;
import fr.nornetor.views.permissions.RequestPermissionPageFragment;
import fr.nornetor.views.permissions.RequestPermissionPageFragment_;
import fr.nornetor.views.permissions.RequestPermissionPageFragment_MembersInjector;
import fr.nornetor.views.pois.PoiCardView;
import fr.nornetor.views.pois.PoiCardView_;
import fr.nornetor.views.pois.PoiCardView_MembersInjector;
import fr.nornetor.views.reports.MessageInfoView;
import fr.nornetor.views.reports.MessageInfoView_;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * View component: pushes the app's shared singleton dependencies into views, fragments
   * and menus.
   */
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    /**
     * Every dependency injected below is read from this singleton component. No method in this
     * class builds a value itself.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Every inject method sets fields on the instance passed in and returns that same object,
     * never a new view, so the call can be used inline.
     */
    public final SlideUpRideHeaderView injectSlideUpRideHeaderView2(SlideUpRideHeaderView instance) {
      // Base-layout fields (bus, toast manager) are always injected before the view's own fields.
      // Keep any new base dependency above the subclass lines so that order holds.
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      // Each get() runs at injection time, one per field. If a provider throws, the fields set by
      // earlier lines stay set on this instance and the later ones are never assigned.
      SlideUpRideHeaderView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      // The ride set and ride theme repositories are handed over as local data sources. This
      // header view gets both plus prefs, while the plain slide-up list views get neither.
      SlideUpRideHeaderView_MembersInjector.injectLocalRideSetDataSource(instance, singletonCImpl.provideRideSetRepositoryProvider.get());
      SlideUpRideHeaderView_MembersInjector.injectLocalRideThemeDataSource(instance, singletonCImpl.provideRideThemeRepositoryProvider.get());
      SlideUpRideHeaderView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * The trailing-underscore type goes through the same SlideUpRideHeaderView injectors and
     * receives the same six dependencies. A field added to one of the pair must be added to the
     * other, or the two will be injected differently.
     */
    public final SlideUpRideHeaderView_ injectSlideUpRideHeaderView_2(
        SlideUpRideHeaderView_ instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      SlideUpRideHeaderView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      SlideUpRideHeaderView_MembersInjector.injectLocalRideSetDataSource(instance, singletonCImpl.provideRideSetRepositoryProvider.get());
      SlideUpRideHeaderView_MembersInjector.injectLocalRideThemeDataSource(instance, singletonCImpl.provideRideThemeRepositoryProvider.get());
      SlideUpRideHeaderView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * List views with no injector of their own receive only the two base-layout fields, bus and
     * toast manager.
     */
    public final SlideUpRideListView injectSlideUpRideListView2(SlideUpRideListView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final SlideUpRideListView_ injectSlideUpRideListView_2(SlideUpRideListView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final SlideUpRideSetListView injectSlideUpRideSetListView2(SlideUpRideSetListView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final SlideUpRideSetListView_ injectSlideUpRideSetListView_2(
        SlideUpRideSetListView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final SlideUpRideSetStepListView injectSlideUpRideSetStepListView2(
        SlideUpRideSetStepListView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final SlideUpRideSetStepListView_ injectSlideUpRideSetStepListView_2(
        SlideUpRideSetStepListView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final SlideUpRideStepListView injectSlideUpRideStepListView2(SlideUpRideStepListView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final SlideUpRideStepListView_ injectSlideUpRideStepListView_2(
        SlideUpRideStepListView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final SlideUpSecondaryInformationListView injectSlideUpSecondaryInformationListView2(
        SlideUpSecondaryInformationListView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      // The view's own injector sets its toast manager field again after the base-layout injector
      // has set the base field. Both values come from provideToastManagerProvider, and dropping
      // either call leaves one of the two fields unset.
      SlideUpSecondaryInformationListView_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final SlideUpSecondaryInformationListView_ injectSlideUpSecondaryInformationListView_2(
        SlideUpSecondaryInformationListView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      SlideUpSecondaryInformationListView_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final SlideUpUserPoiAnnotationListView injectSlideUpUserPoiAnnotationListView2(
        SlideUpUserPoiAnnotationListView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final SlideUpUserPoiAnnotationListView_ injectSlideUpUserPoiAnnotationListView_2(
        SlideUpUserPoiAnnotationListView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    /**
     * This view goes through the BaseLinearLayout injectors for its base fields. The trip list
     * also gets the ride set repository as its local ride set data source, as the underscore
     * variant below does.
     */
    public final SlideUpUserTripListView injectSlideUpUserTripListView2(SlideUpUserTripListView instance) {
      BaseLinearLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseLinearLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      SlideUpUserTripListView_MembersInjector.injectLocalRideSetDataSource(instance, singletonCImpl.provideRideSetRepositoryProvider.get());
      return instance;
    }

    public final SlideUpUserTripListView_ injectSlideUpUserTripListView_2(
        SlideUpUserTripListView_ instance) {
      BaseLinearLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseLinearLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      SlideUpUserTripListView_MembersInjector.injectLocalRideSetDataSource(instance, singletonCImpl.provideRideSetRepositoryProvider.get());
      return instance;
    }

    /**
     * The start-up menu receives only the base linear-layout fields, and its underscore variant
     * receives the same pair.
     */
    public final StartUpMenuView injectStartUpMenuView2(StartUpMenuView instance) {
      BaseLinearLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseLinearLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final StartUpMenuView_ injectStartUpMenuView_2(StartUpMenuView_ instance) {
      BaseLinearLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseLinearLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    /**
     * This fragment type is passed to the base constraint-layout injectors. It receives only bus
     * and toast manager and has no injector of its own in this component.
     */
    public final OnboardingNotificationPermissionFragment injectOnboardingNotificationPermissionFragment2(
        OnboardingNotificationPermissionFragment instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final WelcomeMessagePageFragment injectWelcomeMessagePageFragment2(
        WelcomeMessagePageFragment instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      // Analytics is set after the base fields, in the same order as in the underscore variant, so
      // both types end up with identical dependencies.
      WelcomeMessagePageFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    public final WelcomeMessagePageFragment_ injectWelcomeMessagePageFragment_2(
        WelcomeMessagePageFragment_ instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      WelcomeMessagePageFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * The newsletter page gets three dependencies beyond the base pair: account repository, remote
     * user data source and analytics. The underscore variant must keep this same set.
     */
    public final WelcomeNewsletterPageFragment injectWelcomeNewsletterPageFragment2(
        WelcomeNewsletterPageFragment instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      // The account repository field is filled from provideAccountManagerProvider and the remote
      // user data source from provideUserClientProvider. Field and provider names differ here, so
      // match them by these lines rather than by name.
      WelcomeNewsletterPageFragment_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      WelcomeNewsletterPageFragment_MembersInjector.injectRemoteUserDataSource(instance, singletonCImpl.provideUserClientProvider.get());
      WelcomeNewsletterPageFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    public final WelcomeNewsletterPageFragment_ injectWelcomeNewsletterPageFragment_2(
        WelcomeNewsletterPageFragment_ instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      WelcomeNewsletterPageFragment_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      WelcomeNewsletterPageFragment_MembersInjector.injectRemoteUserDataSource(instance, singletonCImpl.provideUserClientProvider.get());
      WelcomeNewsletterPageFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * The permission page receives the base pair plus analytics, the same set as the welcome
     * message page.
     */
    public final RequestPermissionPageFragment injectRequestPermissionPageFragment2(
        RequestPermissionPageFragment instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      RequestPermissionPageFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    public final RequestPermissionPageFragment_ injectRequestPermissionPageFragment_2(
        RequestPermissionPageFragment_ instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      RequestPermissionPageFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    public final PoiCardView injectPoiCardView2(PoiCardView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      // Besides the base fields, the POI card needs the location manager, POI and POI category
      // repositories, the image loader and prefs. The underscore variant repeats this exact list.
      PoiCardView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      PoiCardView_MembersInjector.injectLocalPoiDataSource(instance, singletonCImpl.providePoiRepositoryProvider.get());
      PoiCardView_MembersInjector.injectLocalPoiCategoryDataSource(instance, singletonCImpl.providePoiCategoryRepositoryProvider.get());
      // The image loader field is filled from providePicassoProvider, not from a provider named
      // after the field.
      PoiCardView_MembersInjector.injectImageLoader(instance, singletonCImpl.providePicassoProvider.get());
      PoiCardView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    public final PoiCardView_ injectPoiCardView_2(PoiCardView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      PoiCardView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      PoiCardView_MembersInjector.injectLocalPoiDataSource(instance, singletonCImpl.providePoiRepositoryProvider.get());
      PoiCardView_MembersInjector.injectLocalPoiCategoryDataSource(instance, singletonCImpl.providePoiCategoryRepositoryProvider.get());
      PoiCardView_MembersInjector.injectImageLoader(instance, singletonCImpl.providePicassoProvider.get());
      PoiCardView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * The message info view receives only the base constraint-layout fields, like its underscore
     * variant.
     */
    public final MessageInfoView injectMessageInfoView2(MessageInfoView instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final MessageInfoView_ injectMessageInfoView_2(MessageInfoView_ instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }
  }
}
