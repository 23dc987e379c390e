/*
 * Fetches a user's trace statistics for a requested period or for all time.
 */
package fr.nornetor.core.stats.webservices;

import fr.nornetor.core.common.webservices.PeriodRequest;
import fr.nornetor.core.stats.UserTraceStat;

public interface StatsClient {
    UserTraceStat getTracesStats(PeriodRequest periodRequest);
    UserTraceStat getAllTimeTracesStats();
}
