/*
 * Declares Kotlin suspend calls for challenge progress, leaderboards and team leaderboards; from
 * Java, each takes a Continuation and returns Object. Progress and rank lists come back as
 * PaginatedResult pages, fetched either by page number and size or by a path string.
 */
package fr.telronex.nornetor.data.community.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.PaginatedResult;
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod;
import fr.telronex.nornetor.data.community.CommunityGroupChallengeRank;
import fr.telronex.nornetor.data.community.CommunityGroupChallengeTeamRank;
import fr.telronex.nornetor.data.community.CommunityGroupChallengeUserProgress;
import fr.telronex.nornetor.data.community.SubGroupType;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface CommunityGroupChallengeUserProgressRemoteDataSource {
    Object getGroupChallengeUserProgressItemsWithPage(long groupId, int page, int pageSize, PreconfiguredPeriod period, Continuation<? super PaginatedResult<CommunityGroupChallengeUserProgress>> continuation);
    Object getUserChallengeUserProgressItemsWithPage(int page, int pageSize, PreconfiguredPeriod period, Continuation<? super PaginatedResult<CommunityGroupChallengeUserProgress>> continuation);
    /**
     * Takes a path string instead of a page number and size, the second way of reaching a page of
     * the user's progress.
     */
    Object getUserChallengeUserProgressItemsWithPath(String path, Continuation<? super PaginatedResult<CommunityGroupChallengeUserProgress>> continuation);
    Object getGroupChallengeRanksItemsWithPage(long challengeId, int page, int pageSize, Continuation<? super PaginatedResult<CommunityGroupChallengeRank>> continuation);
    /**
     * Team ranks take a SubGroupType and return a plain list rather than a page.
     */
    Object getGroupChallengeTeamRanksItems(long challengeId, SubGroupType subGroupType, Continuation<? super List<CommunityGroupChallengeTeamRank>> continuation);
}
