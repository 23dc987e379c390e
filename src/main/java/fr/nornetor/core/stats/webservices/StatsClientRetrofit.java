/*
 * Fetches trace statistics from the stats webservice through a Retrofit StatsContract, for the
 * connected user only. Both methods run the call synchronously and block the calling thread. They
 * return null when no user is connected, when the response is unsuccessful or when a network error
 * occurs. The webservice answer carries no period, so the returned UserTraceStat takes its period,
 * unit and dates from the request, or has them cleared for all-time stats.
 */
package fr.nornetor.core.stats.webservices;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.PeriodRequest;
import fr.nornetor.core.stats.StatUnit;
import fr.nornetor.core.stats.UserTraceStat;
import fr.nornetor.core.utils.DateTimes;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.injects.bus.AppBus;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StatsClientRetrofit implements StatsClient {

    public StatsContract client;
    public AccountManager accountManager;

    public StatsClientRetrofit(
            Context context,
            AppBus bus,
            Retrofit restAdapter,
            AccountManager accountManager
    ) {
        // Retrofit builds the StatsContract implementation from the shared adapter, so its base
        // URL and converters apply to every call.
        this.client = restAdapter.create(StatsContract.class);
        this.accountManager = accountManager;
    }

    @Override
    public UserTraceStat getTracesStats(PeriodRequest periodRequest) {
        try {
            // Vérifie que l'utilisateur est connecté
            if (!accountManager.isUserConnected()) {
                Logs.error(this, "User must be connected to retrieve his stats");
                return null;
            }

            // Formatage des dates pour l'API
            String startDate = periodRequest.getStartDateTime() != null ? DateTimes.simpleFormat(periodRequest.getStartDateTime(), "dd-MM-yyyy") : null;
            // Dates travel as dd-MM-yyyy strings; a missing date stays null, and Retrofit then
            // leaves that query parameter out.
            String endDate = periodRequest.getEndDateTime() != null ? DateTimes.simpleFormat(periodRequest.getEndDateTime(), "dd-MM-yyyy") : null;

            // The period is always sent as CUSTOM, with the bounds given by the two dates and the
            // granularity by the request unit; the request's own StatPeriod is not sent.
            Call<UserTraceStat> call = client.getUserTracesStats(accountManager.getUser().getId(), ApiStatPeriod.CUSTOM, periodRequest.getUnit(), startDate, endDate);
            Response<UserTraceStat> response = call.execute();
            if (response.isSuccessful()) {
                UserTraceStat stat = response.body();
                // La réponse du webservice n'indique pas la période : on la complète
                // avec les valeurs de la requête
                stat.setPeriod(periodRequest.getPeriod());
                stat.setUnit(periodRequest.getUnit());
                stat.setStartDateTime(periodRequest.getStartDateTime());
                stat.setEndDateTime(periodRequest.getEndDateTime());

                return stat;
            }
        } catch (UnknownHostException | InterruptedIOException e) {
            // Erreurs réseau ignorées
        } catch (IOException e) {
            // UnknownHostException and InterruptedIOException are IOException subclasses, so their
            // catch has to come first; only other I/O failures reach the handler.
            ExceptionsHandler.handle(e);
        }

        return null;
    }

    @Override
    public UserTraceStat getAllTimeTracesStats() {
      try {
          // Vérifie que l'utilisateur est connecté
          if (!accountManager.isUserConnected()) {
              Logs.error(this, "User must be connected to retrieve his stats");
              return null;
          }

          // All-time totals use a single UNIQUE unit and no date bounds.
          Call<UserTraceStat> call = client.getUserTracesStats(accountManager.getUser().getId(), ApiStatPeriod.ALL_TIME, StatUnit.UNIQUE, null, null);
          Response<UserTraceStat> response = call.execute();
          if (response.isSuccessful()) {
              UserTraceStat stat = response.body();
              // Pas de période pour les statistiques globales
              stat.setPeriod(null);
              stat.setUnit(null);
              stat.setStartDateTime(null);
              stat.setEndDateTime(null);

              return stat;
          }
      } catch (UnknownHostException | InterruptedIOException e) {
          // Erreurs réseau ignorées
      } catch (IOException e) {
          ExceptionsHandler.handle(e);
      }

      return null;
    }
}
