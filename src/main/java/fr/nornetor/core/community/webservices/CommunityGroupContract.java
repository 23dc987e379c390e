/*
 * Declares the group read endpoints as Retrofit GET calls. Each path is relative, so it resolves
 * against the base URL of the Retrofit instance that builds the proxy. Calls come back unexecuted,
 * leaving the caller to run them synchronously or asynchronously.
 */
package fr.nornetor.core.community.webservices;

import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupActivity;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupChallengeList;
import fr.nornetor.core.community.CommunityGroupList;
import fr.nornetor.core.community.CommunityGroupNews;
import fr.nornetor.core.stats.webservices.ApiStatPeriod;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommunityGroupContract {

    @GET("api/v2/geogroups/{CommunityGroupId}")
    Call<CommunityGroup> getCommunityGroup(@Path("CommunityGroupId") long groupId);

    @GET("api/v2/geogroups")
    Call<CommunityGroupList> getPublicGroups();

    @GET("api/v2/geogroups/{CommunityGroupId}/challenges")
    Call<CommunityGroupChallengeList> getCommunityGroupChallenges(@Path("CommunityGroupId") long groupId);

    @GET("api/v2/geogroups/{CommunityGroupId}/challenges/{CommunityGroupChallengeId}")
    Call<CommunityGroupChallenge> getCommunityGroupChallenge(@Path("CommunityGroupId") long groupId, @Path("CommunityGroupChallengeId") long challengeId);

    /**
     * The period is sent as a query parameter converted to text by Retrofit's string conversion; a
     * null period omits the parameter.
     */
    @GET("api/v2/geogroups/{CommunityGroupId}/activities")
    Call<ArrayList<CommunityGroupActivity>> getCommunityGroupActivities(@Path("CommunityGroupId") long groupId, @Query("period") ApiStatPeriod period);

    @GET("api/v2/geogroups/invitations/{InvitationCode}")
    Call<CommunityGroup> getCommunityGroupFromCode(@Path("InvitationCode") String invitationCode);

    @GET("api/v2/geogroups/{CommunityGroupId}/news")
    Call<ArrayList<CommunityGroupNews>> getCommunityGroupNews(@Path("CommunityGroupId") long groupId);
}
