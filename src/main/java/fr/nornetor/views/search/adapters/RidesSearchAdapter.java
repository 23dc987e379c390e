/*
 * Backs a list of ride cards and fills it from remote autocomplete. The filter from getFilter
 * queries the remote data source with the current searchFilter. publishResults then replaces the
 * rides list, reports either the count or the absence of results to the listener, and refreshes
 * the list. getView binds each ride to a card tagged with the ride id. Clicking a card reads that
 * tag back and hands the id to the selection callback. setItems lets callers replace the list
 * directly.
 */
package fr.nornetor.views.search.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.views.rides.RideSearchCardView;
import fr.nornetor.views.rides.RideSearchCardView_;
import fr.nornetor.views.search.AutocompleteListener;
import fr.nornetor.views.search.RideSearchFilter;

import java.util.ArrayList;
import java.util.List;

public class RidesSearchAdapter extends BaseAdapter implements Filterable {

    public interface RideCardViewSelectedCallback {
        void onRideSelected(long rideId);
    }

    public final Context context;
    public final AutocompleteListener listener;
    public List<Ride> rides = new ArrayList<>();
    public final RideCardViewSelectedCallback callback;
    /**
     * Read on every filtering pass instead of the typed text, so it must be set through
     * setSearchFilter before filtering runs to get matching rides.
     */
    public RideSearchFilter searchFilter;

    protected LocalRideDataSource localRideDataSource;
    protected RemoteRideDataSource remoteRideDataSource;
    protected RideRepository rideRepository;

    public RidesSearchAdapter(Context context, AutocompleteListener autocompleteListener,
                              RideCardViewSelectedCallback callback,
                              LocalRideDataSource localRideDataSource,
                              RemoteRideDataSource remoteRideDataSource,
                              RideRepository rideRepository) {
        this.context = context;
        this.callback = callback;
        this.listener = autocompleteListener;
        this.localRideDataSource = localRideDataSource;
        this.remoteRideDataSource = remoteRideDataSource;
        this.rideRepository = rideRepository;
    }

    @Override
    public int getCount() {
        // A null list, which setItems(null) would leave, counts as empty, so the list shows no
        // rows instead of failing.
        return rides != null ? rides.size() : 0;
    }

    @Override
    public Ride getItem(int position) {
        return rides.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the ride's own id rather than the position, so an id stays tied to its ride across
        // refreshes.
        return rides.get(position).getId();
    }

    public void setItems(List<Ride> rides) {
        this.rides = rides;
        // Without this notification the attached list keeps drawing the old rows.
        notifyDataSetChanged();
    }

    public void setSearchFilter(RideSearchFilter searchFilter) {
        this.searchFilter = searchFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled card when the list supplies one, otherwise builds a new card; a
        // recycled view is cast on the assumption that it came from this adapter.
        RideSearchCardView rideCardView = convertView == null ? RideSearchCardView_.build(context) : (RideSearchCardView) convertView;
        Ride ride = rides.get(position);
        rideCardView.setRide(ride, true);
        // The tag carries the ride id as a boxed long, which the click listener reads back.
        rideCardView.setTag(ride.getId());
        rideCardView.setOnClickListener(onRideClickedListener);
        return rideCardView;
    }

    public View.OnClickListener onRideClickedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                long rideId;
                // Accepts either a Ride or an id as the tag; cards bound by getView carry the id,
                // so they take the second branch.
                if (v.getTag() instanceof Ride) {
                    rideId = ((Ride) v.getTag()).getId();
                } else {
                    rideId = (long) v.getTag();
                }
                // An id of -1 is treated as no ride and is not reported, nor is any click when no
                // callback was given.
                if (callback != null && rideId != -1) {
                    callback.onRideSelected(rideId);
                }
            } catch (Exception e) {
                ExceptionsHandler.handle(e);
            }
        }
    };

    @Override
    public synchronized Filter getFilter() {
        // A fresh Filter is built on each call and reads whatever searchFilter holds at the moment
        // filtering runs.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();
                // Android's Filter runs this step off the main thread, so the remote query is made
                // here and not in publishResults.
                List<Ride> addresses = remoteRideDataSource.autocompleteRides(searchFilter);
                filterResults.count = addresses.size();
                filterResults.values = addresses;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread; the list is swapped before the listener is told, so the
                // reported count matches the rows about to be drawn.
                rides = (ArrayList< Ride >) results.values;
                // With zero results the listener gets the no-result event instead of a count, and
                // the list is invalidated rather than just marked changed.
                if (results.count > 0) {
                    if (listener != null) {
                        listener.onAutocompleteResults(results.count);
                    }
                    notifyDataSetChanged();
                } else {
                    if (listener != null) {
                        listener.onAutocompleteNoResult();
                    }
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
