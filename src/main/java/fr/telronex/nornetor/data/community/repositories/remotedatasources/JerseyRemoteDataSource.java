/*
 * Declares Kotlin suspend calls for jersey holders and jersey leaderboards, each filtered by a
 * period string; from Java, each takes a Continuation and returns Object.
 */
package fr.telronex.nornetor.data.community.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.PaginatedResult;
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException;
import fr.telronex.nornetor.data.community.Jersey;
import fr.telronex.nornetor.data.community.TeamJersey;
import fr.telronex.nornetor.data.community.types.JerseyType;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface JerseyRemoteDataSource {
    Object getJerseyHolderList(long groupId, String period, Continuation<? super List<Jersey>> continuation);
    /**
     * Keyed by user id rather than group id, declares RemoteDataSourceException, and returns a
     * page of jerseys without taking page arguments.
     */
    Object getJerseyUserLeaderBoard(long userId, JerseyType jerseyType, String period, Continuation<? super PaginatedResult<Jersey>> continuation) throws RemoteDataSourceException;
    Object getTeamJerseyLeaderboard(long groupId, String period, Continuation<? super List<TeamJersey>> continuation);
    /**
     * A group's leaderboard for one JerseyType, paged by page and pageSize.
     */
    Object getJerseyLeaderBoardList(long groupId, JerseyType jerseyType, int page, int pageSize, String period, Continuation<? super PaginatedResult<Jersey>> continuation);
}
