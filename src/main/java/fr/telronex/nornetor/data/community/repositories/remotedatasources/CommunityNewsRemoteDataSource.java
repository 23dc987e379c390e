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

    /**
     * Group news by page numbers or by a ready path, like user news.
     */
    Object loadGroupNewsWithPage(long groupId, int page, int pageSize, Continuation<? super PaginatedResult<CommunityGroupNews>> continuation);
    Object loadGroupNewsWithPath(long groupId, String path, Continuation<? super PaginatedResult<CommunityGroupNews>> continuation);

    /**
     * True once the server has recorded the like, or its removal.
     */
    Object like(long newsId, Continuation<? super Boolean> continuation);
    Object unLike(long newsId, Continuation<? super Boolean> continuation);

    /**
     * Writing a group's news is done on behalf of the partner owning the group, when it has one.
     */
    Object create(long groupId, boolean isPublished, byte[] picture, String title, String body, String summary, String link, String linkTitle, String partnerCode, Continuation<? super CommunityGroupNews> continuation);
    Object update(long groupId, long newsId, byte[] picture, String title, String body, String summary, String link, String linkTitle, String partnerCode, Continuation<? super CommunityGroupNews> continuation);
    Object delete(long groupId, long newsId, String partnerCode, Continuation<? super kotlin.Unit> continuation);
}
