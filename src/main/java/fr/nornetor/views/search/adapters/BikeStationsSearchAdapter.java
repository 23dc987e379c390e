/*
 * Lists bike stations matching the typed text, drawing each one with the favorites card view
 * holder. Its filter queries LocalBikeStationDataSource on the worker thread. The publish step
 * replaces the station list, tells the listener the result count or that nothing was found, and
 * refreshes the list. Tapping a station row passes the station id, read from the clicked view's
 * tag, to the selection callback.
 */
package fr.nornetor.views.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import fr.nornetor.R;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationProvider;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.views.favorites.adapters.BikeStationsCardViewAdapter;
import fr.nornetor.views.search.AutocompleteListener;

import java.util.ArrayList;
import java.util.List;

public class BikeStationsSearchAdapter extends BaseAdapter implements Filterable {

	public final Context context;
	public final AutocompleteListener listener;
	public final BikeStationsCardViewAdapter.BikeStationCardViewSelectedCallback callback;

	/**
	 * Searched by the filter on the worker thread; the provider source below is read on the UI
	 * thread to get each row's provider.
	 */
	protected LocalBikeStationDataSource bssRepository;
	protected LocalBikeStationProviderDataSource localBikeStationProviderDataSource;

	/**
	 * Starts empty rather than null, so the list shows zero rows before the first search
	 * publishes.
	 */
	public List<BikeStation> stations = new ArrayList<>();

	public BikeStationsSearchAdapter(final Context context, final AutocompleteListener searchListener, final LocalBikeStationDataSource bssRepository, final LocalBikeStationProviderDataSource localBikeStationProviderDataSource, final BikeStationsCardViewAdapter.BikeStationCardViewSelectedCallback callback) {
		this.context = context;
		this.callback = callback;
		this.listener = searchListener;
		this.bssRepository = bssRepository;
		this.localBikeStationProviderDataSource = localBikeStationProviderDataSource;
	}

	@Override
	public int getCount() {
		return this.stations != null ? this.stations.size() : 0;
	}

	@Override
	public BikeStation getItem(final int position) {
		return this.stations.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// Row ids are station ids, so a row's id stays the same when the result order changes.
		return this.stations.get(position).getId();
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup viewGroup) {
		View itemView = convertView;

		BikeStationsCardViewAdapter.ViewHolder holder;
		if (itemView == null) {
			itemView = LayoutInflater.from(this.context).inflate(R.layout.view_favorite_bike_station_item, null);
			holder = new BikeStationsCardViewAdapter.ViewHolder(itemView);
			// The holder is stored under a keyed tag, leaving the row's plain tag free for other
			// uses.
			itemView.setTag(R.id.txtTitle, holder);
		} else {
			holder = (BikeStationsCardViewAdapter.ViewHolder) itemView.getTag(R.id.txtTitle);
		}

		final BikeStation station = this.stations.get(position);
		final BikeStationProvider provider = this.localBikeStationProviderDataSource.get(station.getProviderId());
		// The shared click listener is handed to the holder, and the last argument is passed as
		// null.
		holder.feed(this.context, station, provider, this.onBikeStationClickedListener, null);
		return itemView;
	}

	@Override
	public synchronized Filter getFilter() {
		final Filter filter = new Filter() {
			@Override
			public FilterResults performFiltering(final CharSequence charSequence) {
				final FilterResults results = new FilterResults();
				final String input = charSequence.toString();
				final List<BikeStation> result;

				// Inputs longer than three characters use the two-argument search; shorter ones
				// use the overload that also takes 5.
				if (input.length() > 3) {
					result = BikeStationsSearchAdapter.this.bssRepository.search(input, true);
				} else {
					result = BikeStationsSearchAdapter.this.bssRepository.search(input, 5, true);
				}

				results.count = result.size();
				results.values = result;
				return results;
			}

			@Override
			public void publishResults(final CharSequence s, final FilterResults filterResults) {
				// The published list becomes the rows that getCount, getItem and getView read
				// from.
				BikeStationsSearchAdapter.this.stations = (ArrayList<BikeStation>) filterResults.values;
				
				//Avertir l'écran du nombre de résultat
				if (filterResults.count > 0) {
					if (BikeStationsSearchAdapter.this.listener != null) {
						BikeStationsSearchAdapter.this.listener.onAutocompleteResults(filterResults.count);
					}

					notifyDataSetChanged();
				} else {
					if (BikeStationsSearchAdapter.this.listener != null) {
						BikeStationsSearchAdapter.this.listener.onAutocompleteNoResult();
					}

					notifyDataSetInvalidated();
				}
			}
		};
		
		return filter;
	}

	/**
	 * One listener serves every row; it needs the clicked view's tag to hold a Long station id,
	 * because the unboxing cast fails for any other tag.
	 */
	public View.OnClickListener onBikeStationClickedListener = new View.OnClickListener() {
		@Override
		public void onClick(final View view) {
			final long stationId = (long) view.getTag();

			// Without a callback the tap is ignored.
			if (BikeStationsSearchAdapter.this.callback != null) {
				BikeStationsSearchAdapter.this.callback.onBikeStationSelected(stationId);
			}
		}
	};
}
