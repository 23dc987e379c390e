package fr.nornetor;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

import fr.nornetor.views.community.viewmodels.ChallengeRankingPreviewViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.ChallengeRankingViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.ChallengeViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupActivitiesSelectorViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressPreviewViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithGroupIdViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithInvitationCodeViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupLeaveViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupNewsPreviewViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupNewsViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupSearchViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupsRecommendedViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityHubViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityJerseysPreviewViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityJerseysRanksViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressPreviewViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityUserNewsPreviewViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.CommunityUserNewsViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.UserCommunitiesViewModel_HiltModules$KeyModule;
import fr.nornetor.views.community.viewmodels.UserCommunityGetInvitationCodeViewModel_HiltModules$KeyModule;
import fr.nornetor.views.explore.viewmodels.CreateRidesViewModel_HiltModules$KeyModule;
import fr.nornetor.views.explore.viewmodels.DiscoverHubViewModel_HiltModules$KeyModule;
import fr.nornetor.views.explore.viewmodels.ExploreHubViewModel_HiltModules$KeyModule;
import fr.nornetor.views.explore.viewmodels.FavoriteRidesPreviewViewModel_HiltModules$KeyModule;
import fr.nornetor.views.explore.viewmodels.FavoriteRidesViewModel_HiltModules$KeyModule;
import fr.nornetor.views.explore.viewmodels.RideDetailsViewModel_HiltModules$KeyModule;
import fr.nornetor.views.explore.viewmodels.RideGeneratorViewModel_HiltModules$KeyModule;
import fr.nornetor.views.explore.viewmodels.RideSetDetailsViewModel_HiltModules$KeyModule;
import fr.nornetor.views.explore.viewmodels.RideSetsOnMapViewModel_HiltModules$KeyModule;
import fr.nornetor.views.explore.viewmodels.SearchRideViewModel_HiltModules$KeyModule;
import fr.nornetor.views.map.layers.viewmodels.MapThemeViewModel_HiltModules$KeyModule;
import fr.nornetor.views.map.layers.viewmodels.PoiCategoryViewModel_HiltModules$KeyModule;
import fr.nornetor.views.map.livetracker.viewmodels.LiveTrackerStatsViewModel_HiltModules$KeyModule;
import fr.nornetor.views.map.viewmodels.ActivityRecognitionButtonViewModel_HiltModules$KeyModule;
import fr.nornetor.views.map.viewmodels.MapViewModel_HiltModules$KeyModule;
import fr.nornetor.views.profile.viewmodels.FmdViewModel_HiltModules$KeyModule;
import fr.nornetor.views.profile.viewmodels.ProfileActivitiesPreviewViewModel_HiltModules$KeyModule;
import fr.nornetor.views.profile.viewmodels.ProfileHubViewModel_HiltModules$KeyModule;
import fr.nornetor.views.profile.viewmodels.ProfileImpactsViewModel_HiltModules$KeyModule;
import fr.nornetor.views.profile.viewmodels.ProfilePendingTracesViewModel_HiltModules$KeyModule;
import fr.nornetor.views.profile.viewmodels.ProfileRewardsPreviewViewModel_HiltModules$KeyModule;
import fr.nornetor.views.profile.viewmodels.ProfileTracesPreviewViewModel_HiltModules$KeyModule;
import fr.nornetor.views.profile.viewmodels.ProfileTracesViewModel_HiltModules$KeyModule;
import fr.nornetor.views.profile.viewmodels.ProfileUserConditionalRewardViewModel_HiltModules$KeyModule;
import fr.nornetor.views.profile.viewmodels.ProfileUserLevelViewModel_HiltModules$KeyModule;
import fr.nornetor.views.profile.viewmodels.ProfileUserRewardViewModel_HiltModules$KeyModule;
import fr.nornetor.views.profile.viewmodels.ProfileUserViewModel_HiltModules$KeyModule;
import fr.nornetor.views.record.viewmodels.DevToolsViewModel_HiltModules$KeyModule;
import fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel_HiltModules$KeyModule;
import fr.nornetor.views.reports.viewmodels.ReportCreationFragmentViewModel_HiltModules$KeyModule;
import fr.nornetor.views.search.viewmodels.SearchPoiViewModel_HiltModules$KeyModule;
import fr.nornetor.views.usertracedetails.viewmodels.UserTraceDetailsViewModel_HiltModules$KeyModule;

@Subcomponent(
    modules = {
      ActivityRecognitionButtonViewModel_HiltModules$KeyModule.class,
      App_HiltComponents$ActivityCBuilderModule.class,
      App_HiltComponents$ViewModelCBuilderModule.class,
      ChallengeRankingPreviewViewModel_HiltModules$KeyModule.class,
      ChallengeRankingViewModel_HiltModules$KeyModule.class,
      ChallengeViewModel_HiltModules$KeyModule.class,
      CommunityGroupActivitiesSelectorViewModel_HiltModules$KeyModule.class,
      CommunityGroupChallengeUserProgressPreviewViewModel_HiltModules$KeyModule.class,
      CommunityGroupChallengeUserProgressViewModel_HiltModules$KeyModule.class,
      CommunityGroupJoinWithGroupIdViewModel_HiltModules$KeyModule.class,
      CommunityGroupJoinWithInvitationCodeViewModel_HiltModules$KeyModule.class,
      CommunityGroupLeaveViewModel_HiltModules$KeyModule.class,
      CommunityGroupNewsPreviewViewModel_HiltModules$KeyModule.class,
      CommunityGroupNewsViewModel_HiltModules$KeyModule.class,
      CommunityGroupSearchViewModel_HiltModules$KeyModule.class,
      CommunityGroupViewModel_HiltModules$KeyModule.class,
      CommunityGroupsRecommendedViewModel_HiltModules$KeyModule.class,
      CommunityHubViewModel_HiltModules$KeyModule.class,
      CommunityJerseysPreviewViewModel_HiltModules$KeyModule.class,
      CommunityJerseysRanksViewModel_HiltModules$KeyModule.class,
      CommunityUserChallengeUserProgressPreviewViewModel_HiltModules$KeyModule.class,
      CommunityUserChallengeUserProgressViewModel_HiltModules$KeyModule.class,
      CommunityUserNewsPreviewViewModel_HiltModules$KeyModule.class,
      CommunityUserNewsViewModel_HiltModules$KeyModule.class,
      CreateRidesViewModel_HiltModules$KeyModule.class,
      DevToolsViewModel_HiltModules$KeyModule.class,
      DiscoverHubViewModel_HiltModules$KeyModule.class,
      ExploreHubViewModel_HiltModules$KeyModule.class,
      FavoriteRidesPreviewViewModel_HiltModules$KeyModule.class,
      FavoriteRidesViewModel_HiltModules$KeyModule.class,
      FmdViewModel_HiltModules$KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      LiveTrackerStatsViewModel_HiltModules$KeyModule.class,
      MapThemeViewModel_HiltModules$KeyModule.class,
      MapViewModel_HiltModules$KeyModule.class,
      PoiCategoryViewModel_HiltModules$KeyModule.class,
      ProfileActivitiesPreviewViewModel_HiltModules$KeyModule.class,
      ProfileHubViewModel_HiltModules$KeyModule.class,
      ProfileImpactsViewModel_HiltModules$KeyModule.class,
      ProfilePendingTracesViewModel_HiltModules$KeyModule.class,
      ProfileRewardsPreviewViewModel_HiltModules$KeyModule.class,
      ProfileTracesPreviewViewModel_HiltModules$KeyModule.class,
      ProfileTracesViewModel_HiltModules$KeyModule.class,
      ProfileUserConditionalRewardViewModel_HiltModules$KeyModule.class,
      ProfileUserLevelViewModel_HiltModules$KeyModule.class,
      ProfileUserRewardViewModel_HiltModules$KeyModule.class,
      ProfileUserViewModel_HiltModules$KeyModule.class,
      ReportCreationFragmentViewModel_HiltModules$KeyModule.class,
      RideDetailsViewModel_HiltModules$KeyModule.class,
      RideGeneratorViewModel_HiltModules$KeyModule.class,
      RideSetDetailsViewModel_HiltModules$KeyModule.class,
      RideSetsOnMapViewModel_HiltModules$KeyModule.class,
      SearchPoiViewModel_HiltModules$KeyModule.class,
      SearchRideViewModel_HiltModules$KeyModule.class,
      UserCommunitiesViewModel_HiltModules$KeyModule.class,
      UserCommunityGetInvitationCodeViewModel_HiltModules$KeyModule.class,
      UserTraceDetailsViewModel_HiltModules$KeyModule.class,
      UserTraceRecordingViewModel_HiltModules$KeyModule.class
    }
)
@ActivityRetainedScoped
public abstract class App_HiltComponents$ActivityRetainedC implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
}
