/*
 * Performs the signed-in user's group and challenge operations, taking the user id from the
 * account manager for every request path. Reads run their Retrofit call synchronously on the
 * calling thread and fall back to an empty string, an empty list or null on a non-success status
 * or an exception. Join, update and leave first check the sign-in state, then enqueue the call
 * wrapped in a CommonRetrofitCallback built with the stored context. Each public method delegates
 * to a private overload carrying a retried flag, so a retryable failure reissues the whole
 * operation once, and any failure after that reaches the caller.
 */
package fr.nornetor.core.community.webservices;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;
import fr.nornetor.core.community.UserCommunityGroup;
import fr.nornetor.core.community.UserCommunityGroupInvitation;
import fr.nornetor.core.community.UserCommunityGroupList;
import fr.nornetor.core.community.webservices.payloads.UserGroupChallengeJoinPayload;
import fr.nornetor.core.community.webservices.payloads.UserGroupJoinPayload;
import fr.nornetor.core.community.webservices.payloads.UserGroupUpdatePayload;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.injects.bus.AppBus;

import java.io.InterruptedIOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

public class UserCommunityGroupClientRetrofit implements UserCommunityGroupClient {

    public Context context;
    public Retrofit restAdapter;
    public UserCommunityGroupContract client;
    public AppBus bus;
    /**
     * Supplies both the user id placed in every path and the connection check done before each
     * callback-based call.
     */
    public AccountManager accountManager;

    public UserCommunityGroupClientRetrofit(Context context, AppBus bus, Retrofit restAdapter, AccountManager accountManager) {
        this.context = context;
        this.bus = bus;
        // The proxy is built once from the contract and shared by all calls.
        this.client = restAdapter.create(UserCommunityGroupContract.class);
        this.restAdapter = restAdapter;
        this.accountManager = accountManager;
    }

    /**
     * Blocks on the request and returns the code from the body, or an empty string, not null, when
     * the status is not successful or an exception occurs. Unknown-host errors are reported like
     * any other exception here.
     */
    @Override
    public String getCommunityGroupInvitationCode(long groupId) {
        try {
            Response<UserCommunityGroupInvitation> response = client.getInvitationCode(groupId).execute();
            if (response.isSuccessful()) {
                return response.body().code;
            }

        } catch (InterruptedIOException e) {
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
        return "";
    }

    @Override
    public UserCommunityGroup consumeCommunityGroupInvitation(String invitationCode) {
        try {
            // Upper-cased like the group lookup by code, so the code is sent in capitals whatever
            // the user typed.
            String invitationCodeUpperCase = invitationCode.toUpperCase();
            // No sign-in check comes first: if getUser() throws or returns null, the generic catch
            // reports it and null is returned.
            Response<UserCommunityGroup> response = client.consumeCommunityInvitation(accountManager.getUser().id, invitationCodeUpperCase).execute();
            if (response.isSuccessful()) {
                return response.body();
            }

        } catch (InterruptedIOException e) {
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
        return null;
    }

    /**
     * Returns an empty list on any failure, so an offline user looks the same as one with no
     * groups.
     */
    @Override
    public List<UserCommunityGroup> loadUserCommunityGroups() {
        try {
            Response<UserCommunityGroupList> response = client.loadUserCommunityGroups(accountManager.getUser().id).execute();
            if (response.isSuccessful()) {
                return response.body();
            }

        } catch (UnknownHostException e) {
        } catch (InterruptedIOException e) {
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
        return new ArrayList<>();
    }

    @Override
    public void joinCommunityGroup(CommunityGroup communityGroup, NornetorCallback<UserCommunityGroup> callback) {
        // Starts the first attempt; the private overload's flag allows one retry.
        joinCommunityGroup(communityGroup, callback, false);
    }

    private void joinCommunityGroup(CommunityGroup communityGroup, NornetorCallback<UserCommunityGroup> callback, boolean retried) {
        // The sign-in failure is delivered before any request and without the null check used in
        // the async callbacks below, so the callback must not be null when the user may be signed
        // out.
        if (!accountManager.isUserConnected()) {
            callback.onFailure(fr.nornetor.core.common.webservices.ClientFailure.failureType(fr.nornetor.core.common.webservices.ClientFailure.Type.UNAUTHORIZED, "User must be connected to join Group"));
            return;
        }

        // Only the group id is sent in the body; the user id goes in the path.
        UserGroupJoinPayload payload = new UserGroupJoinPayload();
        payload.geoGroupId = communityGroup.id;
        // enqueue returns at once, and the outcome arrives later through the wrapper, which
        // reports to the inner callback below.
        client.joinCommunityGroup(accountManager.getUser().getId(), payload).enqueue(
                new CommonRetrofitCallback<>(context, new NornetorCallback<UserCommunityGroup>() {
                    @Override
                    public void onSuccess(UserCommunityGroup responseBody) {
                        // A null callback makes the call fire-and-forget: the request still runs
                        // but its result is dropped.
                        if (callback != null) {
                            callback.onSuccess(responseBody);
                        }
                    }

                    @Override
                    public void onFailure(fr.nornetor.core.common.webservices.ClientFailure failure) {
                        // A retryable failure reissues the whole call once and rechecks the sign-in
                        // state. Other failures, or a second one, reach the callback.
                        if (failure.isRetryable() && !retried) {
                            joinCommunityGroup(communityGroup, callback, true);
                        } else {
                            if (callback != null) {
                                callback.onFailure(failure);
                            }
                        }
                    }
                }));
    }

    @Override
    public void updateCommunityGroup(CommunityGroup communityGroup, UserCommunityGroup userCommunityGroup, NornetorCallback<UserCommunityGroup> callback) {
        updateCommunityGroup(communityGroup, userCommunityGroup, callback, false);
    }

    /**
     * Same flow as joining: sign-in check, one enqueued call, and one retry on a retryable
     * failure.
     */
    private void updateCommunityGroup(CommunityGroup communityGroup, UserCommunityGroup userCommunityGroup, NornetorCallback<UserCommunityGroup> callback, boolean retried) {
        if (!accountManager.isUserConnected()) {
            callback.onFailure(fr.nornetor.core.common.webservices.ClientFailure.failureType(fr.nornetor.core.common.webservices.ClientFailure.Type.UNAUTHORIZED, "User must be connected to join Group"));
            return;
        }

        UserGroupUpdatePayload payload = new UserGroupUpdatePayload();
        // Only the automatic-challenge preference is sent, read from the membership passed in; the
        // group id and user id go in the path.
        payload.automatic_challenge = userCommunityGroup.automaticallyJoinChallenges;
        client.updateCommunityGroup(accountManager.getUser().getId(), communityGroup.id, payload).enqueue(
                new CommonRetrofitCallback<>(context, new NornetorCallback<UserCommunityGroup>() {
                    @Override
                    public void onSuccess(UserCommunityGroup userCommunityGroup) {
                        if (callback != null) {
                            callback.onSuccess(userCommunityGroup);
                        }
                    }
                    @Override
                    public void onFailure(fr.nornetor.core.common.webservices.ClientFailure failure) {
                        // Trace: the first call fails with a retryable failure and retried is
                        // false, so a second call runs with retried true; if that one fails too,
                        // its failure goes to the callback whatever its type.
                        if (failure.isRetryable() && !retried) {
                            // The retry resends the original membership's preference, since the
                            // outer argument is still in scope here.
                            updateCommunityGroup(communityGroup, userCommunityGroup, callback, true);
                        } else {
                            if (callback != null) {
                                callback.onFailure(failure);
                            }
                        }
                    }
                }));
    }

    @Override
    public void leaveCommunityGroup(CommunityGroup community, NornetorCallback<CommunityGroup> callback) {
        leaveCommunityGroup(community, callback, false);
    }

    private void leaveCommunityGroup(CommunityGroup community, NornetorCallback<CommunityGroup> callback, boolean retried) {
        if (!accountManager.isUserConnected()) {
            callback.onFailure(fr.nornetor.core.common.webservices.ClientFailure.failureType(fr.nornetor.core.common.webservices.ClientFailure.Type.UNAUTHORIZED, "User must be connected to leave group"));
            return;
        }

        // The response body is ignored; on success the caller gets back the same group it asked to
        // leave.
        client.leaveCommunityGroup(accountManager.getUser().getId(), community.id).enqueue(
                new CommonRetrofitCallback<>(context, new NornetorCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        if (callback != null) {
                            callback.onSuccess(community);
                        }
                    }

                    @Override
                    public void onFailure(fr.nornetor.core.common.webservices.ClientFailure failure) {
                        if (failure.isRetryable() && !retried) {
                            // A retryable failure repeats the leave once, and the sign-in check
                            // runs again first.
                            leaveCommunityGroup(community, callback, true);
                        } else {
                            if (callback != null) {
                                callback.onFailure(failure);
                            }
                        }
                    }
                }));
    }

    @Override
    public List<CommunityGroupChallengeUserProgress> loadUserCommunityGroupChallenges() {
        try {
            // Synchronous like the other reads, with no sign-in check, so if getUser() returns
            // null the generic catch reports it and an empty list is returned.
            Response<ArrayList<CommunityGroupChallengeUserProgress>> response = client.loadUserCommunityGroupChallenges(accountManager.getUser().id).execute();
            if (response.isSuccessful()) {
                // The body is an ArrayList, so it can be filtered in place.
                ArrayList<CommunityGroupChallengeUserProgress> challengeProgresses = response.body();

                // remove progresses whose challenge no longer exists
                ListIterator<CommunityGroupChallengeUserProgress> it = challengeProgresses.listIterator();
                // Filtering through the iterator keeps removal legal during the walk; for example
                // progresses [P1 with a challenge, P2 with a null challenge] leave [P1], which
                // lets challenge-id lookups read progress.challenge.id without a null check.
                while (it.hasNext()) {
                    CommunityGroupChallengeUserProgress challengeProgress = it.next();
                    if (challengeProgress.challenge == null) {
                        it.remove();
                    }
                }
                return challengeProgresses;
            }

        } catch (UnknownHostException e) {
        } catch (InterruptedIOException e) {
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
        return new ArrayList<>();
    }

    @Override
    public void joinCommunityGroupChallenge(CommunityGroupChallenge communityGroupChallenge, NornetorCallback<CommunityGroupChallengeUserProgress> callback) {
        joinCommunityGroupChallenge(communityGroupChallenge, callback, false);
    }

    private void joinCommunityGroupChallenge(CommunityGroupChallenge communityGroupChallenge, NornetorCallback<CommunityGroupChallengeUserProgress> callback, boolean retried) {
        if (!accountManager.isUserConnected()) {
            callback.onFailure(fr.nornetor.core.common.webservices.ClientFailure.failureType(fr.nornetor.core.common.webservices.ClientFailure.Type.UNAUTHORIZED, "User must be connected to join Group"));
            return;
        }

        UserGroupChallengeJoinPayload payload = new UserGroupChallengeJoinPayload();
        // The challenge id goes in the body while its group id fills the path, so the challenge
        // must carry the groupId of its own group.
        payload.geoGroupChallengeId = communityGroupChallenge.id;
        client.joinCommunityGroupChallenge(accountManager.getUser().getId(), communityGroupChallenge.groupId, payload).enqueue(
                new CommonRetrofitCallback<>(context, new NornetorCallback<CommunityGroupChallengeUserProgress>() {
                    @Override
                    public void onSuccess(CommunityGroupChallengeUserProgress responseBody) {
                        if (callback != null) {
                            callback.onSuccess(responseBody);
                        }
                    }

                    @Override
                    public void onFailure(fr.nornetor.core.common.webservices.ClientFailure failure) {
                        if (failure.isRetryable() && !retried) {
                            // One retry, as for group joins; a second failure goes to the
                            // callback.
                            joinCommunityGroupChallenge(communityGroupChallenge, callback, true);
                        } else {
                            if (callback != null) {
                                callback.onFailure(failure);
                            }
                        }
                    }
                }));
    }

    @Override
    public void leaveCommunityGroupChallenge(CommunityGroupChallenge communityGroupChallenge, NornetorCallback<CommunityGroupChallenge> callback) {
        leaveCommunityGroupChallenge(communityGroupChallenge, callback, false);
    }

    /**
     * Leaving a challenge follows the same sign-in check and one-retry flow as leaving a group.
     */
    private void leaveCommunityGroupChallenge(CommunityGroupChallenge communityGroupChallenge, NornetorCallback<CommunityGroupChallenge> callback, boolean retried) {
        if (!accountManager.isUserConnected()) {
            callback.onFailure(fr.nornetor.core.common.webservices.ClientFailure.failureType(fr.nornetor.core.common.webservices.ClientFailure.Type.UNAUTHORIZED, "User must be connected to leave group"));
            return;
        }

        // Both the challenge's group id and its own id address the membership to delete; the
        // response body is ignored.
        client.leaveCommunityGroupChallenge(accountManager.getUser().getId(), communityGroupChallenge.groupId, communityGroupChallenge.id).enqueue(
                new CommonRetrofitCallback<>(context, new NornetorCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        if (callback != null) {
                            // Hands back the challenge that was passed in, since nothing from the
                            // server body is used here.
                            callback.onSuccess(communityGroupChallenge);
                        }
                    }

                    @Override
                    public void onFailure(fr.nornetor.core.common.webservices.ClientFailure failure) {
                        if (failure.isRetryable() && !retried) {
                            leaveCommunityGroupChallenge(communityGroupChallenge, callback, true);
                        } else {
                            if (callback != null) {
                                callback.onFailure(failure);
                            }
                        }
                    }
                }));
    }

    /**
     * Loads one challenge progress for the signed-in user; null on a non-success status or any
     * exception, with unknown-host and interrupted I/O errors dropped without a report.
     */
    @Override
    public CommunityGroupChallengeUserProgress loadUserCommunityGroupChallenge(long groupId, long id) {
        try {
            Response<CommunityGroupChallengeUserProgress> response = client.loadCommunityGroupChallenge(accountManager.getUser().id, groupId, id).execute();
            if (response.isSuccessful()) {
                return response.body();
            }

        } catch (UnknownHostException e) {
        } catch (InterruptedIOException e) {
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
        return null;
    }
}
