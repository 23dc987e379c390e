/*
 * Suspending fetches of UserRewards and UserConditionalRewards as two separate calls, with no user
 * id passed in.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources;

import fr.telronex.nornetor.data.profile.UserConditionalRewards;
import fr.telronex.nornetor.data.profile.UserRewards;

import kotlin.coroutines.Continuation;

public interface UserRewardsRemoteDataSource {

    Object getRewards(Continuation<? super UserRewards> continuation);

    Object getConditionalRewards(Continuation<? super UserConditionalRewards> continuation);

}
