/*
 * Lists saved itineraries as cards showing a title and a "duration • distance" line. getView
 * inflates a row or reuses a recycled one, keeping its ViewHolder in the row's default tag. When
 * an itinerary has no description, the title falls back to "start → end". The itinerary's string
 * id is set as the tag of both the menu icon and the card. Two shared listeners read that tag and
 * forward it to the single callback, if one is set.
 */
package fr.nornetor.views.favorites.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.utils.Durations;
import fr.nornetor.core.utils.Strings;
import fr.telronex.nornetor.units.Distances;

import java.util.ArrayList;
import java.util.List;

public class FavoriteItineriesAdapter extends BaseAdapter
{
	public final Context context;
	public final FavoriteItineraryActionsCallback callback;
	/**
	 * A null list passed to the constructor becomes an empty one, so getCount and getView never
	 * see null.
	 */
	public final List<SavedItinerary> savedItineraries;

	public FavoriteItineriesAdapter(Context context, FavoriteItineraryActionsCallback callback, List<SavedItinerary> savedItineraries)
	{
		super();
		
		this.context = context;
		this.callback = callback;
		if(savedItineraries != null)
			this.savedItineraries = savedItineraries;
		else
			this.savedItineraries = new ArrayList<>();
	}

	@Override
	public int getCount()
	{
		return savedItineraries.size(); 
	}

	@Override
	public SavedItinerary getItem(int position)
	{
		return savedItineraries.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0, so row ids cannot be used to tell itineraries apart.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// With an empty list getCount is 0; if getView is still called, it returns a bare row that
		// has no holder tag.
		if(savedItineraries.size() > 0)
		{
			final ViewHolder vh;
			// Checking for a null tag also catches the bare row from the empty-list branch: that
			// row is inflated again rather than cast to a holder.
			if(convertView == null || convertView.getTag() == null)
			{
				convertView = LayoutInflater.from(context).inflate(R.layout.view_favorite_itinerary_item, null);
				
				vh = new ViewHolder();
				
				vh.txtTitle          = convertView.findViewById(R.id.txtTitle);
				vh.txtDurationDistance  = convertView.findViewById(R.id.txtDurationDistance);
				vh.imgMenu           = convertView.findViewById(R.id.imgMenu);
				vh.cardShowItinerary = convertView.findViewById(R.id.cardShowItinerary);
				
				convertView.setTag(vh);
			}
			else
				vh = (ViewHolder) convertView.getTag();
			
			//---------------------------------------------------------------------
			final SavedItinerary itinerary = savedItineraries.get(position);
			
			// Example: with an empty description, start title "A" and a blank end title, the title
			// becomes "A → " followed by the unknown-address text.
			String title = itinerary.getDescription();
			if(Strings.isNullOrEmpty(title))
			{
				String startPlace = itinerary.getStart().getTitle();
				if(Strings.isNullOrEmpty(startPlace))
					startPlace = context.getString(R.string.common_unknownAddress);
				
				String endPlace = itinerary.getEnd().getTitle();
				if(Strings.isNullOrEmpty(endPlace))
					endPlace = context.getString(R.string.common_unknownAddress);
				
				title = startPlace + " " + "\u2192" + " " + endPlace;
			}
			
			vh.txtTitle.setText(title);

			// The duration and distance are joined with a bullet, giving a line like "<duration> •
			// <distance>".
			String timeRange = Durations.format(itinerary.getDuration());
			
			vh.txtDurationDistance.setText(timeRange + " " + "\u2022" + " " + Distances.INSTANCE.format(itinerary.getDistance(), false, false));
			
			//---------------------------------------------------------------------
			vh.imgMenu.setTag(itinerary.getId());
			// The same listener instances serve every row, so each listener finds its itinerary
			// only through the view's tag.
			vh.imgMenu.setOnClickListener(onMenuClickedListener);
			
			vh.cardShowItinerary.setTag(itinerary.getId());
			vh.cardShowItinerary.setOnClickListener(onItineraryClickedListener);
		}
		else
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.view_favorite_itinerary_item, null);
		}
		
		return convertView;
	}
	
	public static class ViewHolder
	{
		public TextView  txtTitle;
		public TextView  txtDurationDistance;
		public ImageView imgMenu;
		public CardView  cardShowItinerary;
	}

	public interface FavoriteItineraryActionsCallback
	{
		void onMenuClicked(View view, String itineraryId);
		void onItinerarySelected(String itineraryId);
	}

	//==================================================================		
	// Menu
	//==================================================================
	public View.OnClickListener onMenuClickedListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			// The tag is the String id set in getView; a cast to any other type would fail here.
			final String itineraryId = (String) view.getTag();
			if(callback != null)
				callback.onMenuClicked(view, itineraryId);	
		}
	};
	
	public View.OnClickListener onItineraryClickedListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			final String itineraryId = (String) view.getTag();
			if(callback != null)
				callback.onItinerarySelected(itineraryId);	
		}
	};
}
