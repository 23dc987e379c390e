/*
 * Fills a list with one card per bike station. getView inflates a row or reuses a recycled one,
 * and keeps a ViewHolder in the row's tag under the key R.id.txtTitle. It then looks up the
 * station's provider in the local data source and lets the holder fill the labels, a marker icon
 * and a colored "bikes/places" count. Click listeners are handed to the holder only when the
 * matching callback exists. On a click, the listener reads the station id back from the clicked
 * view's tag and forwards it to the selection or menu callback.
 */
package fr.nornetor.views.favorites.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import fr.nornetor.R;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationAvailability;
import fr.nornetor.core.bikestations.BikeStationProvider;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.core.utils.BikeStations;

import java.util.Arrays;
import java.util.List;

public class BikeStationsCardViewAdapter extends BaseAdapter
{
	/**
	 * Colors are ordered by how full the station is, and feed indexes this list with the
	 * available-bike ratio, so the list's size sets how many bands there are.
	 */
	public static final List<String> colors;
	
	static
	{
		colors = Arrays.asList("#F44336", "#FF9800", "#FFC107", "#8BC34A", "#4CAF50");
	}
	
	public final Context context;
	public final BikeStationCardViewSelectedCallback selectionCallback;
	public final BikeStationCardViewMenuCallback menuCallback;
	/**
	 * The caller's list is kept by reference, so getCount and getItem always read its current
	 * contents.
	 */
	public final List<BikeStation> stations;
	public final LocalBikeStationProviderDataSource localBikeStationProviderDataSource;
	
	public BikeStationsCardViewAdapter(Context context, BikeStationCardViewSelectedCallback selectionCallback, BikeStationCardViewMenuCallback menuCallback, List<BikeStation> bikeStations, LocalBikeStationProviderDataSource localBikeStationProviderDataSource)
	{
		super();
		this.context = context;
		this.selectionCallback = selectionCallback;
		this.menuCallback = menuCallback;
		this.stations = bikeStations;
		this.localBikeStationProviderDataSource = localBikeStationProviderDataSource;
	}

	@Override
	public int getCount()
	{
		return stations.size(); 
	}

	@Override
	public BikeStation getItem(int position)
	{
		return stations.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		//-----------------------------------------------------------------------
		return stations.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		//-----------------------------------------------------------------------
		if(position >= stations.size())
			return null;
		
		//-----------------------------------------------------------------------
		final ViewHolder vh;
		// The holder is stored under a keyed tag, so a recycled row gives it back under the same
		// key and findViewById runs only once per inflated row.
		if(convertView == null)
		{
			// The row is inflated with a null parent, so no layout parameters from the list are
			// applied at inflation.
			convertView = LayoutInflater.from(context).inflate(R.layout.view_favorite_bike_station_item, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(R.id.txtTitle, vh);
		}
		else
			vh = (ViewHolder) convertView.getTag(R.id.txtTitle);
		
		//-----------------------------------------------------------------------
		final BikeStation    station  = stations.get(position);
		// The provider may be missing from the local source; feed then shows "?" as the provider
		// name.
		final BikeStationProvider provider = this.localBikeStationProviderDataSource.get(station.getProviderId());
		
		// Passing a null card listener when there is no selection callback replaces any listener
		// left on a recycled card.
		vh.feed(context, station, provider, (selectionCallback != null ? onBikeStationClickedListener : null), (menuCallback != null ? onMenuClickListener : null));
		
		return convertView;
	}

	public static class ViewHolder
	{
		public TextView  txtTitle;
		public TextView  txtProvider;
		public ImageView imgMenu;
		public CardView  cardView;
		public TextView  txtAvailabilities;
		public ImageView imgAvailabilities;
		
		public ViewHolder(View view)
		{
			super();
			
			txtTitle          = view.findViewById(R.id.txtTitle);
			txtProvider       = view.findViewById(R.id.txtProvider);
			txtAvailabilities = view.findViewById(R.id.txtAvailabilities);
			imgAvailabilities = view.findViewById(R.id.imgAvailabilities);
			imgMenu           = view.findViewById(R.id.imgMenu);
			cardView          = view.findViewById(R.id.cardShowPlace);
		}
		
		/**
		 * Binds one station to the row's views. The station must not be null, even though the
		 * title line checks for null, because every line after it dereferences the station.
		 */
		public void feed(Context context, BikeStation station, BikeStationProvider provider, View.OnClickListener cardOnClick, View.OnClickListener menuOnClick)
		{
			//---------------------------------------------------------------------
			txtTitle   .setText(station != null ? station.getLabel()    : "?");
			txtProvider.setText(provider != null ? provider.getBssName() : "?");
			
			//---------------------------------------------------------------------
			// Share of available bikes picks the color, from red (empty) to green (full)
			float availableBikeRatio = station.getAvailableBikes() != 0
					? (float) station.getAvailableBikes() / (station.getAvailableBikes() + station.getAvailablePlaces())
					: 0f;
			// Example: 3 bikes and 2 free places give 3/5 = 0.6, and 0.6 times 5 colors gives
			// index 3. A station with no bikes gets ratio 0, the first color.
			int index = (int) (availableBikeRatio * colors.size());
			// The ratio only reaches 1 when no places are free: 4 bikes and 0 places give 4/4 = 1,
			// index 5, which is clamped here to 4, the last color.
			index = Math.min(index, colors.size() - 1);
			String color = colors.get(index);
			
			//---------------------------------------------------------------------
			imgAvailabilities.setImageDrawable(BikeStations.getDrawableMarker(context, BikeStationAvailability.Companion.fromStation(station), station.isBonus(), false));
			// The available bikes are shown in bold in the picked color, followed by the free
			// places: 3 bikes and 2 places render as "3/2".
			txtAvailabilities.setText(Html.fromHtml("" + "<font color=\"" + color + "\"><b>" + station.getAvailableBikes() + "</b></font>" + "/" + station.getAvailablePlaces()));
			
			//---------------------------------------------------------------------
			if(menuOnClick != null)
			{
				imgMenu.setVisibility(View.VISIBLE);
				// The station id is stored as a boxed long, which onMenuClickListener unboxes with
				// a (long) cast.
				imgMenu.setTag(station.getId());
			    imgMenu.setOnClickListener(menuOnClick);
			}
			else
				imgMenu.setVisibility(View.GONE);
	
			//---------------------------------------------------------------------
			cardView.setTag(station.getId());
			// cardOnClick is null when there is no selection callback, which leaves the card with
			// no click listener.
			cardView.setOnClickListener(cardOnClick);
		}
	}
	
	//==================================================================		
	// Menu
	//==================================================================
	public interface BikeStationCardViewMenuCallback
	{
		/**
		 * The clicked view is passed on with the id, for example so the callee can anchor a popup
		 * to it.
		 */
		void onMenuClicked(View view, long bikeStationId);	
	}
	
	public View.OnClickListener onMenuClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			// The tag is the boxed station id that feed set on the menu icon.
			final long bikeStationId = (long) view.getTag();
			if(menuCallback != null)
				menuCallback.onMenuClicked(view, bikeStationId);	
		}
	};

	//==================================================================		
	// Selection
	//==================================================================
	public interface BikeStationCardViewSelectedCallback
	{
		/**
		 * Receives the id read from the clicked card's tag.
		 */
		void onBikeStationSelected(long bikeStationId);	
	}
	
	public View.OnClickListener onBikeStationClickedListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			// The tag is the boxed station id that feed set on the card.
			final long bikeStationId = (long) view.getTag();
			if(selectionCallback != null)
				selectionCallback.onBikeStationSelected(bikeStationId);	
		}
	};
}
