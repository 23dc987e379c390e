package fr.nornetor;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

import fr.nornetor.views.community.viewmodels.ChallengeRankingPreviewViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.ChallengeRankingViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.ChallengeViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupActivitiesSelectorViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressPreviewViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithGroupIdViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithInvitationCodeViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupLeaveViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupNewsPreviewViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupNewsViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupSearchViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityGroupsRecommendedViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityHubViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityJerseysPreviewViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityJerseysRanksViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressPreviewViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityUserNewsPreviewViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.CommunityUserNewsViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.UserCommunitiesViewModel_HiltModules$BindsModule;
import fr.nornetor.views.community.viewmodels.UserCommunityGetInvitationCodeViewModel_HiltModules$BindsModule;
import fr.nornetor.views.explore.viewmodels.CreateRidesViewModel_HiltModules$BindsModule;
import fr.nornetor.views.explore.viewmodels.DiscoverHubViewModel_HiltModules$BindsModule;
import fr.nornetor.views.explore.viewmodels.ExploreHubViewModel_HiltModules$BindsModule;
import fr.nornetor.views.explore.viewmodels.FavoriteRidesPreviewViewModel_HiltModules$BindsModule;
import fr.nornetor.views.explore.viewmodels.FavoriteRidesViewModel_HiltModules$BindsModule;
import fr.nornetor.views.explore.viewmodels.RideDetailsViewModel_HiltModules$BindsModule;
import fr.nornetor.views.explore.viewmodels.RideGeneratorViewModel_HiltModules$BindsModule;
import fr.nornetor.views.explore.viewmodels.RideSetDetailsViewModel_HiltModules$BindsModule;
import fr.nornetor.views.explore.viewmodels.RideSetsOnMapViewModel_HiltModules$BindsModule;
import fr.nornetor.views.explore.viewmodels.SearchRideViewModel_HiltModules$BindsModule;
import fr.nornetor.views.map.layers.viewmodels.MapThemeViewModel_HiltModules$BindsModule;
import fr.nornetor.views.map.layers.viewmodels.PoiCategoryViewModel_HiltModules$BindsModule;
import fr.nornetor.views.map.livetracker.viewmodels.LiveTrackerStatsViewModel_HiltModules$BindsModule;
import fr.nornetor.views.map.viewmodels.ActivityRecognitionButtonViewModel_HiltModules$BindsModule;
import fr.nornetor.views.map.viewmodels.MapViewModel_HiltModules$BindsModule;
import fr.nornetor.views.profile.viewmodels.FmdViewModel_HiltModules$BindsModule;
import fr.nornetor.views.profile.viewmodels.ProfileActivitiesPreviewViewModel_HiltModules$BindsModule;
import fr.nornetor.views.profile.viewmodels.ProfileHubViewModel_HiltModules$BindsModule;
import fr.nornetor.views.profile.viewmodels.ProfileImpactsViewModel_HiltModules$BindsModule;
import fr.nornetor.views.profile.viewmodels.ProfilePendingTracesViewModel_HiltModules$BindsModule;
import fr.nornetor.views.profile.viewmodels.ProfileRewardsPreviewViewModel_HiltModules$BindsModule;
import fr.nornetor.views.profile.viewmodels.ProfileTracesPreviewViewModel_HiltModules$BindsModule;
import fr.nornetor.views.profile.viewmodels.ProfileTracesViewModel_HiltModules$BindsModule;
import fr.nornetor.views.profile.viewmodels.ProfileUserConditionalRewardViewModel_HiltModules$BindsModule;
import fr.nornetor.views.profile.viewmodels.ProfileUserLevelViewModel_HiltModules$BindsModule;
import fr.nornetor.views.profile.viewmodels.ProfileUserRewardViewModel_HiltModules$BindsModule;
import fr.nornetor.views.profile.viewmodels.ProfileUserViewModel_HiltModules$BindsModule;
import fr.nornetor.views.record.viewmodels.DevToolsViewModel_HiltModules$BindsModule;
import fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel_HiltModules$BindsModule;
import fr.nornetor.views.reports.viewmodels.ReportCreationFragmentViewModel_HiltModules$BindsModule;
import fr.nornetor.views.search.viewmodels.SearchPoiViewModel_HiltModules$BindsModule;
import fr.nornetor.views.usertracedetails.viewmodels.UserTraceDetailsViewModel_HiltModules$BindsModule;

@ViewModelScoped
@Subcomponent(
    modules = {
      ActivityRecognitionButtonViewModel_HiltModules$BindsModule.class,
      ChallengeRankingPreviewViewModel_HiltModules$BindsModule.class,
      ChallengeRankingViewModel_HiltModules$BindsModule.class,
      ChallengeViewModel_HiltModules$BindsModule.class,
      CommunityGroupActivitiesSelectorViewModel_HiltModules$BindsModule.class,
      CommunityGroupChallengeUserProgressPreviewViewModel_HiltModules$BindsModule.class,
      CommunityGroupChallengeUserProgressViewModel_HiltModules$BindsModule.class,
      CommunityGroupJoinWithGroupIdViewModel_HiltModules$BindsModule.class,
      CommunityGroupJoinWithInvitationCodeViewModel_HiltModules$BindsModule.class,
      CommunityGroupLeaveViewModel_HiltModules$BindsModule.class,
      CommunityGroupNewsPreviewViewModel_HiltModules$BindsModule.class,
      CommunityGroupNewsViewModel_HiltModules$BindsModule.class,
      CommunityGroupSearchViewModel_HiltModules$BindsModule.class,
      CommunityGroupViewModel_HiltModules$BindsModule.class,
      CommunityGroupsRecommendedViewModel_HiltModules$BindsModule.class,
      CommunityHubViewModel_HiltModules$BindsModule.class,
      CommunityJerseysPreviewViewModel_HiltModules$BindsModule.class,
      CommunityJerseysRanksViewModel_HiltModules$BindsModule.class,
      CommunityUserChallengeUserProgressPreviewViewModel_HiltModules$BindsModule.class,
      CommunityUserChallengeUserProgressViewModel_HiltModules$BindsModule.class,
      CommunityUserNewsPreviewViewModel_HiltModules$BindsModule.class,
      CommunityUserNewsViewModel_HiltModules$BindsModule.class,
      CreateRidesViewModel_HiltModules$BindsModule.class,
      DevToolsViewModel_HiltModules$BindsModule.class,
      DiscoverHubViewModel_HiltModules$BindsModule.class,
      ExploreHubViewModel_HiltModules$BindsModule.class,
      FavoriteRidesPreviewViewModel_HiltModules$BindsModule.class,
      FavoriteRidesViewModel_HiltModules$BindsModule.class,
      FmdViewModel_HiltModules$BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      LiveTrackerStatsViewModel_HiltModules$BindsModule.class,
      MapThemeViewModel_HiltModules$BindsModule.class,
      MapViewModel_HiltModules$BindsModule.class,
      PoiCategoryViewModel_HiltModules$BindsModule.class,
      ProfileActivitiesPreviewViewModel_HiltModules$BindsModule.class,
      ProfileHubViewModel_HiltModules$BindsModule.class,
      ProfileImpactsViewModel_HiltModules$BindsModule.class,
      ProfilePendingTracesViewModel_HiltModules$BindsModule.class,
      ProfileRewardsPreviewViewModel_HiltModules$BindsModule.class,
      ProfileTracesPreviewViewModel_HiltModules$BindsModule.class,
      ProfileTracesViewModel_HiltModules$BindsModule.class,
      ProfileUserConditionalRewardViewModel_HiltModules$BindsModule.class,
      ProfileUserLevelViewModel_HiltModules$BindsModule.class,
      ProfileUserRewardViewModel_HiltModules$BindsModule.class,
      ProfileUserViewModel_HiltModules$BindsModule.class,
      ReportCreationFragmentViewModel_HiltModules$BindsModule.class,
      RideDetailsViewModel_HiltModules$BindsModule.class,
      RideGeneratorViewModel_HiltModules$BindsModule.class,
      RideSetDetailsViewModel_HiltModules$BindsModule.class,
      RideSetsOnMapViewModel_HiltModules$BindsModule.class,
      SearchPoiViewModel_HiltModules$BindsModule.class,
      SearchRideViewModel_HiltModules$BindsModule.class,
      UserCommunitiesViewModel_HiltModules$BindsModule.class,
      UserCommunityGetInvitationCodeViewModel_HiltModules$BindsModule.class,
      UserTraceDetailsViewModel_HiltModules$BindsModule.class,
      UserTraceRecordingViewModel_HiltModules$BindsModule.class
    }
)
public abstract class App_HiltComponents$ViewModelC implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
