/*
 * Shows, reloads and creates weather alerts for one saved itinerary, keeping the itinerary and its
 * alerts in an activity-scoped view model so they survive the view being rebuilt. init runs both
 * from setSavedItinerary and after views are bound, and does its work only once views exist and an
 * itinerary id is known. Loads and creations go through the injected remote data source, whose
 * callbacks store results in the view model and redraw through refreshList; the adapter reports
 * deletions back through onWeatherAlertDeleted.
 */
package fr.nornetor.views.itinerary;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.itinerary.SavedItineraryWeatherAlert;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryWeatherAlertDataSource;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.weather.WeatherAlertListener;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.itinerary.adapters.ItineraryWeatherAlertAdapter;
import fr.nornetor.views.itinerary.viewmodels.SavedItineraryWeatherAlertsFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

@AndroidEntryPoint
public class SavedItineraryWeatherAlertsFragment extends Hilt_SavedItineraryWeatherAlertsFragment implements Titlable, ActionBarOverlayed, NoActionBar, WeatherAlertListener {

    public SavedItinerary savedItinerary;

    protected Toolbar tlbWeatherAlerts;

    protected Group grpPlaceholder;

    protected SwipeRefreshLayout layWeatherAlertsRefresh;

    protected View fabAddWeatherAlert;

    protected RecyclerView lstWeatherAlerts;

    protected ItineraryWeatherAlertAdapter lstWeatherAlertsAdapter;

    public SavedItineraryWeatherAlertsFragmentViewModel viewModel;

    @Inject
    protected RemoteSavedItineraryWeatherAlertDataSource weatherAlertClient;

    @Inject
    protected AccountRepository accountRepository;

    @Override
    public String getTitle() {
        return appContext.getString(R.string.weather_alerts_title);
    }

    public void init() {
        // The toolbar is null until views are bound, so a call from setSavedItinerary before that
        // does nothing and the later binding pass repeats it.
        if (tlbWeatherAlerts != null) {
            if (!Internet.isAvailable(appContext))
                Dialogs.notifyInternetNeeded(uiContext);

            // Scoped to the activity, so another instance of this fragment in the same activity
            // gets the same view model with its stored itinerary and alerts.
            if (viewModel == null)
                viewModel = new ViewModelProvider(getActivity()).get(SavedItineraryWeatherAlertsFragmentViewModel.class);

            // A newly set itinerary clears the cached alerts so items from a previous itinerary
            // are not kept while the new load runs.
            if (savedItinerary != null) {
                viewModel.weatherAlerts = new ArrayList<>();
                viewModel.savedItineraryId = savedItinerary.getId();
                viewModel.savedItinerary = savedItinerary;
            }

            // Nothing is wired up until an itinerary id is known, either from this call or from
            // one stored earlier in the view model.
            if (!Strings.isNullOrEmpty(viewModel.savedItineraryId)) {
                tlbWeatherAlerts.setTitle(getTitle());
                tlbWeatherAlerts.setSubtitle(viewModel.savedItinerary.getDescription());
                tlbWeatherAlerts.setNavigationIcon(R.drawable.ic_menu_back);
                tlbWeatherAlerts.setNavigationOnClickListener(view -> bus.post(new PopFragmentEvent()));

                LinearLayoutManager layoutManager = new LinearLayoutManager(uiContext, RecyclerView.VERTICAL, false);
                lstWeatherAlerts.setLayoutManager(layoutManager);

                lstWeatherAlertsAdapter = new ItineraryWeatherAlertAdapter(uiContext, this);
                lstWeatherAlerts.setAdapter(lstWeatherAlertsAdapter);
                layWeatherAlertsRefresh.setOnRefreshListener(() -> loadWeatherAlertsForItinerary(viewModel.savedItineraryId));

                loadWeatherAlertsForItinerary(viewModel.savedItineraryId);
            }
        }
    }

    public void loadWeatherAlertsForItinerary(String itineraryId) {
        // The id is parsed on every call; a non-numeric id throws NumberFormatException before any
        // request is sent.
        weatherAlertClient.loadForItinerary(Long.parseLong(itineraryId), new NornetorCallback<List<SavedItineraryWeatherAlert>>() {
            @Override
            public void onSuccess(List<SavedItineraryWeatherAlert> alerts) {
                // Drops a response whose itinerary is no longer the displayed one, e.g. a load for
                // id 12 finishing after the view model switched to 15.
                if (!itineraryId.equals(viewModel.savedItineraryId))
                    return;
                viewModel.weatherAlerts = new ArrayList<>(alerts);
                refreshList();
            }

            @Override
            public void onFailure(ClientFailure failure) {
                // Null after the view is destroyed, in which case the failure is ignored.
                if (layWeatherAlertsRefresh == null)
                    return;
                layWeatherAlertsRefresh.setRefreshing(false);
                alert(R.string.common_error_unknown);
            }
        });
    }

    public void addWeatherAlert() {
        if (!Internet.isAvailable(appContext))
            Dialogs.notifyInternetNeeded(uiContext);

        DateTime now = new DateTime();
        // The picker starts at the current local hour and minute and hands the chosen time
        // straight to createWeatherAlert.
        Dialogs.timePicker(uiContext, now.getHourOfDay(), now.getMinuteOfHour(), (hour, minute) -> createWeatherAlert(hour, minute));
    }

    public void createWeatherAlert(int hour, int minute) {
        // The time string is built without padding, so 9 and 5 give "9:5" while 14 and 30 give
        // "14:30".
        SavedItineraryWeatherAlert createdAlert = new SavedItineraryWeatherAlert(Long.parseLong(viewModel.savedItineraryId), hour + ":" + minute);

        // Captured now so the reload after creation targets the itinerary the alert was created
        // for, even if the view model has moved on.
        String savedItineraryId = viewModel.savedItineraryId;

        weatherAlertClient.create(createdAlert, new NornetorCallback<SavedItineraryWeatherAlert>() {
            @Override
            public void onSuccess(SavedItineraryWeatherAlert createdAlert) {
                loadWeatherAlertsForItinerary(savedItineraryId);
            }

            @Override
            public void onFailure(ClientFailure failure) {
                alert(R.string.common_error_unknown);
            }
        });
    }

    public void refreshList() {
        // Views are null once destroyed; this guard keeps late callbacks from touching them, and
        // the placeholder shows only for an empty list.
        if (grpPlaceholder == null)
            return;
        lstWeatherAlertsAdapter.setItems(viewModel.weatherAlerts);
        grpPlaceholder.setVisibility(viewModel.weatherAlerts.isEmpty() ? View.VISIBLE : View.GONE);
        layWeatherAlertsRefresh.setRefreshing(false);
    }

    public void setSavedItinerary(SavedItinerary itinerary) {
        this.savedItinerary = itinerary;
        init();
    }

    @Override
    public void onWeatherAlertDeleted(SavedItineraryWeatherAlert alert) {
        viewModel.weatherAlerts.remove(alert);
        refreshList();
    }

}
