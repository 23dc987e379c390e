package fr.nornetor;

import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Generated Hilt component implementations. The view model component holds a provider field
 * for each view model and builds the map that links each view model class name to its provider.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * One instance exists per view model component. It keeps a reference to each parent component,
   * so the bindings it creates can reach objects held at singleton and activity-retained scope.
   */
  public static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * This refers to the application-wide parent component, which this component shares and does
     * not own.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * This refers to the activity-retained parent, which lives longer than any single view model
     * instance created here.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * This is a self-reference kept in a field, so code that reads the three component fields can
     * treat this component like the two parent references.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Provider fields are public and non-final, so they are assigned after the component is
     * constructed. Each one stays null until then. Adding a view model means adding a field here,
     * a matching put in getHiltViewModelMap, and raising the expected size.
     */
    public Provider activityRecognitionButtonViewModelProvider;

    public Provider challengeRankingPreviewViewModelProvider;

    public Provider challengeRankingViewModelProvider;

    public Provider challengeViewModelProvider;

    public Provider communityGroupActivitiesSelectorViewModelProvider;

    public Provider communityGroupChallengeUserProgressPreviewViewModelProvider;

    public Provider communityGroupChallengeUserProgressViewModelProvider;

    public Provider communityGroupJoinWithGroupIdViewModelProvider;

    public Provider communityGroupJoinWithInvitationCodeViewModelProvider;

    public Provider communityGroupLeaveViewModelProvider;

    public Provider communityGroupNewsPreviewViewModelProvider;

    public Provider communityGroupNewsViewModelProvider;

    public Provider communityGroupSearchViewModelProvider;

    public Provider communityGroupViewModelProvider;

    public Provider communityGroupsRecommendedViewModelProvider;

    public Provider communityHubViewModelProvider;

    public Provider communityJerseysPreviewViewModelProvider;

    public Provider communityJerseysRanksViewModelProvider;

    public Provider communityUserChallengeUserProgressPreviewViewModelProvider;

    public Provider communityUserChallengeUserProgressViewModelProvider;

    public Provider communityUserNewsPreviewViewModelProvider;

    public Provider communityUserNewsViewModelProvider;

    public Provider createRidesViewModelProvider;

    public Provider devToolsViewModelProvider;

    public Provider discoverHubViewModelProvider;

    public Provider exploreHubViewModelProvider;

    public Provider favoriteRidesPreviewViewModelProvider;

    public Provider favoriteRidesViewModelProvider;

    public Provider fmdViewModelProvider;

    public Provider liveTrackerStatsViewModelProvider;

    public Provider mapThemeViewModelProvider;

    public Provider mapViewModelProvider;

    public Provider poiCategoryViewModelProvider;

    public Provider profileActivitiesPreviewViewModelProvider;

    public Provider profileHubViewModelProvider;

    public Provider profileImpactsViewModelProvider;

    public Provider profilePendingTracesViewModelProvider;

    public Provider profileRewardsPreviewViewModelProvider;

    public Provider profileTracesPreviewViewModelProvider;

    public Provider profileTracesViewModelProvider;

    public Provider profileUserConditionalRewardViewModelProvider;

    public Provider profileUserLevelViewModelProvider;

    public Provider profileUserRewardViewModelProvider;

    public Provider profileUserViewModelProvider;

    public Provider reportCreationFragmentViewModelProvider;

    public Provider rideDetailsViewModelProvider;

    public Provider rideGeneratorViewModelProvider;

    public Provider rideSetDetailsViewModelProvider;

    public Provider rideSetsOnMapViewModelProvider;

    public Provider searchPoiViewModelProvider;

    public Provider searchRideViewModelProvider;

    public Provider userCommunitiesViewModelProvider;

    public Provider userCommunityGetInvitationCodeViewModelProvider;

    public Provider userTraceDetailsViewModelProvider;

    public Provider userTraceRecordingViewModelProvider;

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified view model class names and must match the class name exactly,
      // since the map is looked up by that string. The expected size of 55 equals the number of
      // entries and only presizes the builder. Guava's ImmutableMap rejects null values with a
      // NullPointerException, so every provider field must be assigned before this method runs.
      // Its build call throws IllegalArgumentException on a repeated key, so each class name may
      // appear once. Iteration order follows the order of the put calls.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(55).put("fr.nornetor.views.map.viewmodels.ActivityRecognitionButtonViewModel", activityRecognitionButtonViewModelProvider).put("fr.nornetor.views.community.viewmodels.ChallengeRankingPreviewViewModel", challengeRankingPreviewViewModelProvider).put("fr.nornetor.views.community.viewmodels.ChallengeRankingViewModel", challengeRankingViewModelProvider).put("fr.nornetor.views.community.viewmodels.ChallengeViewModel", challengeViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityGroupActivitiesSelectorViewModel", communityGroupActivitiesSelectorViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressPreviewViewModel", communityGroupChallengeUserProgressPreviewViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressViewModel", communityGroupChallengeUserProgressViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithGroupIdViewModel", communityGroupJoinWithGroupIdViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithInvitationCodeViewModel", communityGroupJoinWithInvitationCodeViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityGroupLeaveViewModel", communityGroupLeaveViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityGroupNewsPreviewViewModel", communityGroupNewsPreviewViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityGroupNewsViewModel", communityGroupNewsViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityGroupSearchViewModel", communityGroupSearchViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityGroupViewModel", communityGroupViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityGroupsRecommendedViewModel", communityGroupsRecommendedViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityHubViewModel", communityHubViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityJerseysPreviewViewModel", communityJerseysPreviewViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityJerseysRanksViewModel", communityJerseysRanksViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressPreviewViewModel", communityUserChallengeUserProgressPreviewViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressViewModel", communityUserChallengeUserProgressViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityUserNewsPreviewViewModel", communityUserNewsPreviewViewModelProvider).put("fr.nornetor.views.community.viewmodels.CommunityUserNewsViewModel", communityUserNewsViewModelProvider).put("fr.nornetor.views.explore.viewmodels.CreateRidesViewModel", createRidesViewModelProvider).put("fr.nornetor.views.record.viewmodels.DevToolsViewModel", devToolsViewModelProvider).put("fr.nornetor.views.explore.viewmodels.DiscoverHubViewModel", discoverHubViewModelProvider).put("fr.nornetor.views.explore.viewmodels.ExploreHubViewModel", exploreHubViewModelProvider).put("fr.nornetor.views.explore.viewmodels.FavoriteRidesPreviewViewModel", favoriteRidesPreviewViewModelProvider).put("fr.nornetor.views.explore.viewmodels.FavoriteRidesViewModel", favoriteRidesViewModelProvider).put("fr.nornetor.views.profile.viewmodels.FmdViewModel", fmdViewModelProvider).put("fr.nornetor.views.map.livetracker.viewmodels.LiveTrackerStatsViewModel", liveTrackerStatsViewModelProvider).put("fr.nornetor.views.map.layers.viewmodels.MapThemeViewModel", mapThemeViewModelProvider).put("fr.nornetor.views.map.viewmodels.MapViewModel", mapViewModelProvider).put("fr.nornetor.views.map.layers.viewmodels.PoiCategoryViewModel", poiCategoryViewModelProvider).put("fr.nornetor.views.profile.viewmodels.ProfileActivitiesPreviewViewModel", profileActivitiesPreviewViewModelProvider).put("fr.nornetor.views.profile.viewmodels.ProfileHubViewModel", profileHubViewModelProvider).put("fr.nornetor.views.profile.viewmodels.ProfileImpactsViewModel", profileImpactsViewModelProvider).put("fr.nornetor.views.profile.viewmodels.ProfilePendingTracesViewModel", profilePendingTracesViewModelProvider).put("fr.nornetor.views.profile.viewmodels.ProfileRewardsPreviewViewModel", profileRewardsPreviewViewModelProvider).put("fr.nornetor.views.profile.viewmodels.ProfileTracesPreviewViewModel", profileTracesPreviewViewModelProvider).put("fr.nornetor.views.profile.viewmodels.ProfileTracesViewModel", profileTracesViewModelProvider).put("fr.nornetor.views.profile.viewmodels.ProfileUserConditionalRewardViewModel", profileUserConditionalRewardViewModelProvider).put("fr.nornetor.views.profile.viewmodels.ProfileUserLevelViewModel", profileUserLevelViewModelProvider).put("fr.nornetor.views.profile.viewmodels.ProfileUserRewardViewModel", profileUserRewardViewModelProvider).put("fr.nornetor.views.profile.viewmodels.ProfileUserViewModel", profileUserViewModelProvider).put("fr.nornetor.views.reports.viewmodels.ReportCreationFragmentViewModel", reportCreationFragmentViewModelProvider).put("fr.nornetor.views.explore.viewmodels.RideDetailsViewModel", rideDetailsViewModelProvider).put("fr.nornetor.views.explore.viewmodels.RideGeneratorViewModel", rideGeneratorViewModelProvider).put("fr.nornetor.views.explore.viewmodels.RideSetDetailsViewModel", rideSetDetailsViewModelProvider).put("fr.nornetor.views.explore.viewmodels.RideSetsOnMapViewModel", rideSetsOnMapViewModelProvider).put("fr.nornetor.views.search.viewmodels.SearchPoiViewModel", searchPoiViewModelProvider).put("fr.nornetor.views.explore.viewmodels.SearchRideViewModel", searchRideViewModelProvider).put("fr.nornetor.views.community.viewmodels.UserCommunitiesViewModel", userCommunitiesViewModelProvider).put("fr.nornetor.views.community.viewmodels.UserCommunityGetInvitationCodeViewModel", userCommunityGetInvitationCodeViewModelProvider).put("fr.nornetor.views.usertracedetails.viewmodels.UserTraceDetailsViewModel", userTraceDetailsViewModelProvider).put("fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel", userTraceRecordingViewModelProvider).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // The assisted map is empty, so every key is resolved only through the provider map above. A
      // class name added here and also in the provider map would be listed in both maps.
      return ImmutableMap.<String, Object>of();
    }

    /**
     * A single provider class covers many bindings, each one distinguished by the int passed to
     * the constructor. The unchecked suppression covers casting each produced value to T.
     */
    @SuppressWarnings("unchecked")
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * The three component references are stored as given, with no null checks. A provider
       * therefore only works inside the component tree that created it.
       */
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      /**
       * The value is fixed at construction and never changes, so each provider instance stays
       * bound to one binding.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

    }
  }
}
