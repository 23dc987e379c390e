package fr.telronex.nornetor.data.community.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.PaginatedResult;
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException;
import fr.telronex.nornetor.data.community.CommunityGroupNews;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface CommunityNewsRemoteDataSource {
    /**
     * User news is paged, by page numbers or by a ready path, and declares
     * RemoteDataSourceException. Group news returns a plain list.
     */
    Object loadUserNewsWithPage(int page, int pageSize, Continuation<? super PaginatedResult<CommunityGroupNews>> continuation) throws RemoteDataSourceException;
    Object loadUserNewsWithPath(String path, Continuation<? super PaginatedResult<CommunityGroupNews>> continuation) throws RemoteDataSourceException;
    Object loadGroupNews(long groupId, Continuation<? super List<CommunityGroupNews>> continuation);
}
