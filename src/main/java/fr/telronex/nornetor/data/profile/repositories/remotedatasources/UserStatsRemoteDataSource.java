/*
 * Suspending fetch of UserStats for a period, given both as a PreconfiguredPeriod and as a
 * submitted custom PeriodRequest.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.periods.PeriodRequest;
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod;
import fr.telronex.nornetor.data.profile.UserStats;

import kotlin.coroutines.Continuation;

public interface UserStatsRemoteDataSource {

    Object get(PreconfiguredPeriod period, PeriodRequest submittedCustomPeriod, Continuation<? super UserStats> continuation);

}
