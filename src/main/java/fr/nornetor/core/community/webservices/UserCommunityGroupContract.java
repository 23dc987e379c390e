package fr.nornetor.core.community.webservices;

import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;
import fr.nornetor.core.community.UserCommunityGroup;
import fr.nornetor.core.community.UserCommunityGroupInvitation;
import fr.nornetor.core.community.UserCommunityGroupList;
import fr.nornetor.core.community.webservices.payloads.UserGroupChallengeJoinPayload;
import fr.nornetor.core.community.webservices.payloads.UserGroupJoinPayload;
import fr.nornetor.core.community.webservices.payloads.UserGroupUpdatePayload;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Contract for manipulating UserCommunityGroup objects
 */
public interface UserCommunityGroupContract {

    /**
     * Tell the API player joins the community group object.
     *
     * @param userGroupObject contains the application request for joining an community group object
     * @return UserCommunityGroup
     */
    @POST("api/v2/users/{UserId}/geogroups")
    Call<UserCommunityGroup> joinCommunityGroup(
            @Path("UserId") String userId,
            @Body UserGroupJoinPayload userGroupObject
    );

    /**
     * Tell the API player leaves the community group
     *
     * @param groupId - The Group Identifier
     * @return ResponseBody
     */
    @DELETE("api/v2/users/{UserId}/geogroups/{GroupId}")
    Call<ResponseBody> leaveCommunityGroup(
            @Path("UserId") String userId,
            @Path("GroupId") long groupId
    );

    /**
     * Tell the API player joins a challenge associated with a community group.
     *
     * @param groupId - The Group Identifier
     * @param challengeObject contains the application request for joining a challenge object
     * @return CommunityGroupChallengeUserProgress
     */
    @POST("api/v2/users/{UserId}/geogroups/{GroupId}/challenges")
    Call<CommunityGroupChallengeUserProgress> joinCommunityGroupChallenge(
            @Path("UserId") String userId,
            @Path("GroupId") long groupId,
            @Body UserGroupChallengeJoinPayload challengeObject
    );

    /**
     * Tell the API player leaves a community group challenge.
     *
     * @param groupId - The Group Identifier
     * @param challengeId - The Challenge Identifier
     * @return ResponseBody
     */
    @DELETE("api/v2/users/{UserId}/geogroups/{GroupId}/challenges/{ChallengeId}")
    Call<ResponseBody> leaveCommunityGroupChallenge(
            @Path("UserId") String userId,
            @Path("GroupId") long groupId,
            @Path("ChallengeId") long challengeId
    );

    /**
     * Return the community group challenge.
     *
     * @param groupId - The Group Identifier
     * @param challengeId - The Challenge Identifier
     * @return CommunityGroupChallengeUserProgress
     */
    @GET("api/v2/users/{UserId}/geogroups/{GroupId}/challenges/{ChallengeId}")
    Call<CommunityGroupChallengeUserProgress> loadCommunityGroupChallenge(
            @Path("UserId") String userId,
            @Path("GroupId") long groupId,
            @Path("ChallengeId") long challengeId
    );

    /**
     * Return the list of all the challenges logged in by the api player
     *
     * @return ArrayList<CommunityGroupChallengeUserProgress>
     */
    @GET("api/v2/users/{UserId}/group_challenges_progresses")
    Call<ArrayList<CommunityGroupChallengeUserProgress>> loadUserCommunityGroupChallenges(
            @Path("UserId") String userId
    );

    /**
     * Return all the community group followed by user.
     *
     * @return UserCommunityGroupList
     */
    @GET("api/v2/users/{UserId}/geogroups")
    Call<UserCommunityGroupList> loadUserCommunityGroups(
            @Path("UserId") String userId
    );

    /**
     * Return the updated community group followed by user.
     *
     * @param userId - User identifier
     * @param groupId - Group identifier
     * @param userGroupUpdatePayload - Group detail update information
     *
     * @return UserCommunityGroup
     */
    @PUT("api/v2/users/{UserId}/geogroups/{GroupId}")
    Call<UserCommunityGroup> updateCommunityGroup(
            @Path("UserId") String userId,
            @Path("GroupId") long groupId,
            @Body UserGroupUpdatePayload userGroupUpdatePayload
    );

    /**
     * Get a new invitation code
     *
     * @param groupId ID of targeted group
     *
     * @return UserCommunityGroupInvitation Object
     */
    @POST("api/v2/geogroups/{GroupId}/invitations")
    Call<UserCommunityGroupInvitation> getInvitationCode(
            @Path("GroupId") long groupId
    );

    /**
     * Join a group with an access key
     *
     * @param userId        User identifier
     * @param accessKeyCode -  code used to consume invitation
     *
     * @return UserCommunityGroup
     */
    @POST("api/v2/users/{UserId}/geogroups/invitations/{InvitationCode}")
    Call<UserCommunityGroup> consumeCommunityInvitation(
            @Path("UserId") String userId,
            @Path("InvitationCode") String accessKeyCode
    );
}
