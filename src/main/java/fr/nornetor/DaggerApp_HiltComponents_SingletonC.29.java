package fr.nornetor;

import android.app.Activity;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.DaggerGenerated;
import fr.nornetor.services.shortcuts.ShortcutActionStartLiveTrackerActivity;
import fr.nornetor.services.shortcuts.ShortcutActionStartLiveTrackerActivity_MembersInjector;
import fr.nornetor.services.shortcuts.ShortcutActionStopLiveTrackerActivity;
import fr.nornetor.services.shortcuts.ShortcutActionStopLiveTrackerActivity_MembersInjector;
import fr.nornetor.views.MainActivity;
import fr.nornetor.views.MainActivity_;
import fr.nornetor.views.community.viewmodels.ChallengeRankingPreviewViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.ChallengeRankingViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.ChallengeViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityGroupActivitiesSelectorViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressPreviewViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithGroupIdViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithInvitationCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityGroupLeaveViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityGroupNewsPreviewViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityGroupNewsViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityGroupSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityGroupViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityGroupsRecommendedViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityHubViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityJerseysPreviewViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityJerseysRanksViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressPreviewViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityUserNewsPreviewViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.CommunityUserNewsViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.UserCommunitiesViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.community.viewmodels.UserCommunityGetInvitationCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.explore.viewmodels.CreateRidesViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.explore.viewmodels.DiscoverHubViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.explore.viewmodels.ExploreHubViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.explore.viewmodels.FavoriteRidesPreviewViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.explore.viewmodels.FavoriteRidesViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.explore.viewmodels.RideDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.explore.viewmodels.RideGeneratorViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.explore.viewmodels.RideSetDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.explore.viewmodels.RideSetsOnMapViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.explore.viewmodels.SearchRideViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.map.layers.viewmodels.MapThemeViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.map.layers.viewmodels.PoiCategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.map.livetracker.viewmodels.LiveTrackerStatsViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.map.viewmodels.ActivityRecognitionButtonViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.map.viewmodels.MapViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.profile.viewmodels.FmdViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.profile.viewmodels.ProfileActivitiesPreviewViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.profile.viewmodels.ProfileHubViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.profile.viewmodels.ProfileImpactsViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.profile.viewmodels.ProfilePendingTracesViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.profile.viewmodels.ProfileRewardsPreviewViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.profile.viewmodels.ProfileTracesPreviewViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.profile.viewmodels.ProfileTracesViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.profile.viewmodels.ProfileUserConditionalRewardViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.profile.viewmodels.ProfileUserLevelViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.profile.viewmodels.ProfileUserRewardViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.profile.viewmodels.ProfileUserViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.record.viewmodels.DevToolsViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.reports.viewmodels.ReportCreationFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.search.viewmodels.SearchPoiViewModel_HiltModules_KeyModule_ProvideFactory;
import fr.nornetor.views.usertracedetails.viewmodels.UserTraceDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import java.util.Set;

/**
 * Outer holder for the generated component implementations. This class itself carries no state.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  // Activity-level component: view model keys, child component builders and
  // members injection for the shortcut and main activities.
  public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    /**
     * Set once in the constructor. Singleton-scoped bindings for this activity and its children
     * are read through it.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Set once in the constructor and passed unchanged to every child component builder.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Child builders take this field rather than a new component, so every fragment and view
     * component built here points back at this same activity component. It is set at declaration,
     * so it is ready before the constructor body runs.
     */
    public final ActivityCImpl activityCImpl = this;

    /**
     * The constructor is private, so the generated builders alone create this component. The
     * parent references are stored once here and passed on to every child builder.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // The view model builder gets only the singleton and retained components and no activity
      // component, so view model bindings can only come from those two scopes. A new builder is
      // returned on every call.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new fragment builder is returned on every call. Each one carries this activity component
      // as its parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A new view builder is returned on every call. Each one shares this activity component as
      // its parent.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectShortcutActionStartLiveTrackerActivity(
        ShortcutActionStartLiveTrackerActivity shortcutActionStartLiveTrackerActivity) {
      // The public override returns nothing and delegates to the method that also returns the
      // instance.
      injectShortcutActionStartLiveTrackerActivity2(shortcutActionStartLiveTrackerActivity);
    }

    @Override
    public void injectShortcutActionStopLiveTrackerActivity(
        ShortcutActionStopLiveTrackerActivity shortcutActionStopLiveTrackerActivity) {
      injectShortcutActionStopLiveTrackerActivity2(shortcutActionStopLiveTrackerActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectMainActivity_(MainActivity_ mainActivity_) {
      injectMainActivity_2(mainActivity_);
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Each provide() call yields one key string, so a view model added to the app needs its own
      // entry here. ImmutableSet.of keeps the first copy of a duplicate key, iterates in listed
      // order and throws if any key is null.
      return ImmutableSet.<String>of(ActivityRecognitionButtonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChallengeRankingPreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChallengeRankingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChallengeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityGroupActivitiesSelectorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityGroupChallengeUserProgressPreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityGroupChallengeUserProgressViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityGroupJoinWithGroupIdViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityGroupJoinWithInvitationCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityGroupLeaveViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityGroupNewsPreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityGroupNewsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityGroupSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityGroupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityGroupsRecommendedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityHubViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityJerseysPreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityJerseysRanksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityUserChallengeUserProgressPreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityUserChallengeUserProgressViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityUserNewsPreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityUserNewsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateRidesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DevToolsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DiscoverHubViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExploreHubViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FavoriteRidesPreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FavoriteRidesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FmdViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LiveTrackerStatsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MapThemeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PoiCategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileActivitiesPreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileHubViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileImpactsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfilePendingTracesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileRewardsPreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileTracesPreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileTracesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileUserConditionalRewardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileUserLevelViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileUserRewardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileUserViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportCreationFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RideDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RideGeneratorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RideSetDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RideSetsOnMapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchPoiViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchRideViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserCommunitiesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserCommunityGetInvitationCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserTraceDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserTraceRecordingViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Members injection for the start shortcut activity. Every dependency comes from
     * singletonCImpl providers, and none comes from the retained or activity scope.
     */
    public final ShortcutActionStartLiveTrackerActivity injectShortcutActionStartLiveTrackerActivity2(
        ShortcutActionStartLiveTrackerActivity instance) {
      // Fields are set one call at a time in this order. If a later get() throws, the fields set
      // before it stay set on the instance.
      ShortcutActionStartLiveTrackerActivity_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      // This is the same singletonCImpl provider the stop shortcut uses for its only field.
      ShortcutActionStartLiveTrackerActivity_MembersInjector.injectUserTraceRecordingService(instance, singletonCImpl.provideUserTraceRecordingServiceProvider.get());
      ShortcutActionStartLiveTrackerActivity_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      // The repository field is filled from provideUserTraceManagerProvider. Both names are kept
      // as they stand, so a search for one name will not find the other.
      ShortcutActionStartLiveTrackerActivity_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
      // The same instance is returned, so a caller can inject and use the result in one
      // expression.
      return instance;
    }

    /**
     * Members injection for the stop shortcut activity, with one dependency taken from the
     * singleton component.
     */
    public final ShortcutActionStopLiveTrackerActivity injectShortcutActionStopLiveTrackerActivity2(
        ShortcutActionStopLiveTrackerActivity instance) {
      // The stop shortcut needs only the recording service, taken from the singleton component's
      // provider.
      ShortcutActionStopLiveTrackerActivity_MembersInjector.injectUserTraceRecordingService(instance, singletonCImpl.provideUserTraceRecordingServiceProvider.get());
      return instance;
    }
  }
}
