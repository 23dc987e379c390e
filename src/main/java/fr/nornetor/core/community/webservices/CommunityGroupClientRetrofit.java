/*
 * Implements the group reads by running each Retrofit call from the contract synchronously on the
 * calling thread and returning the response body. No method throws: a non-success status or a
 * caught exception ends in a fallback, which is an empty list for public groups and challenges and
 * null for the rest. Most methods drop unknown-host and interrupted or timed-out I/O errors
 * silently and pass other exceptions to the exception handler.
 */
package fr.nornetor.core.community.webservices;

import android.content.Context;

import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupActivity;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.CommunityGroupChallengeList;
import fr.nornetor.core.community.CommunityGroupList;
import fr.nornetor.core.community.CommunityGroupNews;
import fr.nornetor.core.stats.webservices.ApiStatPeriod;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.injects.bus.AppBus;

import java.io.InterruptedIOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import retrofit2.Response;
import retrofit2.Retrofit;

public class CommunityGroupClientRetrofit implements CommunityGroupClient {

    public Context context;
    public Retrofit restAdapter;
    public CommunityGroupContract client;
    public AppBus bus;

    public CommunityGroupClientRetrofit(Context context, AppBus bus, Retrofit restAdapter) {
        this.context = context;
        this.bus = bus;
        // The contract proxy is built once here and reused for every request.
        this.client = restAdapter.create(CommunityGroupContract.class);
        this.restAdapter = restAdapter;
    }

    /**
     * execute() blocks until the response arrives, so call this off the Android main thread; the
     * body type is itself a List, so it is returned unchanged.
     */
    @Override
    public List<CommunityGroup> loadPublicGroups() {
        try {
            Response<CommunityGroupList> response = client.getPublicGroups().execute();
            if (response.isSuccessful()) {
                return response.body();
            }

        } catch (UnknownHostException e) {
        } catch (InterruptedIOException e) {
        } catch (Exception e) {
            // Only exceptions other than the two caught above reach the handler; an unknown host
            // or an interrupted I/O leaves no report.
            ExceptionsHandler.handle(e);
        }
        return new ArrayList<>();
    }

    /**
     * Returns null on any failure, so callers must null-check the group.
     */
    @Override
    public CommunityGroup loadGroup(long groupId) {
        try {
            Response<CommunityGroup> response = client.getCommunityGroup(groupId).execute();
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

    @Override
    public List<CommunityGroupChallenge> loadGroupChallenges(long groupId) {
        try {
            Response<CommunityGroupChallengeList> response = client.getCommunityGroupChallenges(groupId).execute();
            if (response.isSuccessful()) {
                ArrayList<CommunityGroupChallenge> challenges = response.body();

                // remove invalid challenges
                ListIterator<CommunityGroupChallenge> it = challenges.listIterator();
                // Removing through the iterator avoids the ConcurrentModificationException a
                // for-each removal would raise; for example [valid A, invalid B, valid C] becomes
                // [A, C].
                while (it.hasNext()) {
                    CommunityGroupChallenge challenge = it.next();
                    if (!challenge.isValid()) {
                        it.remove();
                    }
                }

                return challenges;
            }

        } catch (UnknownHostException e) {
        } catch (InterruptedIOException e) {
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
        return new ArrayList<>();
    }

    /**
     * Unlike the list loader, no validity filter runs here, so an invalid challenge can still be
     * returned; null on failure.
     */
    @Override
    public CommunityGroupChallenge loadGroupChallenge(long groupId, long challengeId) {
        try {
            Response<CommunityGroupChallenge> response = client.getCommunityGroupChallenge(groupId, challengeId).execute();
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

    /**
     * Returns null on failure rather than the empty list the other list loaders use.
     */
    @Override
    public List<CommunityGroupActivity> loadGroupActivities(long groupId, ApiStatPeriod period) {
        try {
            Response<ArrayList<CommunityGroupActivity>> response = client.getCommunityGroupActivities(groupId, period).execute();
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

    @Override
    public CommunityGroup getCommunityGroupFromInvitationCode(String invitationCode) {
        try {
            // Upper-casing means the code is sent in capitals whatever was typed; a null code
            // throws here and ends in the generic catch with a null result.
            String invitationCodeUpperCase = invitationCode.toUpperCase();
            Response<CommunityGroup> response = client.getCommunityGroupFromCode(invitationCodeUpperCase).execute();
            if (response.isSuccessful()) {
                return response.body();
            }

        } catch (InterruptedIOException e) {
        } catch (Exception e) {
            // Unknown-host errors are not split out here, so offline lookups are reported and also
            // logged with their message.
            ExceptionsHandler.handle(e);
            Logs.error(this, e.getMessage());
        }
        return null;
    }

    /**
     * Null on failure, like the activities loader.
     */
    @Override
    public List<CommunityGroupNews> loadGroupNews(long groupId) {
        try {
            Response<ArrayList<CommunityGroupNews>> response = client.getCommunityGroupNews(groupId).execute();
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
