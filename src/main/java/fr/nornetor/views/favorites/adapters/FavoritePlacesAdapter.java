/*
 * Lists favorite places with two fixed rows first: home at position 0 and work at position 1. The
 * other user places follow from position 2, at list index position - 2. Each row holds two
 * alternative sub-layouts, one showing an existing place and one prompting the user to add one,
 * and getView toggles which is visible. The place id (a long) is tagged on the menu icon and on
 * the card, while the add card carries a UserPlaceType. Three shared listeners read those tags and
 * dispatch to the callback. updateDataset swaps home and work and refills the list in place.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.nornetor.R;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.userplaces.UserPlaceType;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Strings;

import java.util.ArrayList;
import java.util.List;

public class FavoritePlacesAdapter extends BaseAdapter
{
	public final Context context;
	public final FavoritePlaceActionsCallback callback;
	/**
	 * A null home or work means that place is not set, and its row shows the add prompt instead.
	 */
	public UserPlace home;
	public UserPlace work;
	/**
	 * The list is final: updateDataset clears and refills this same object, so the list given to
	 * the constructor is modified.
	 */
	public final List<UserPlace> userPlaces;
	
	
	public FavoritePlacesAdapter(Context context, FavoritePlaceActionsCallback callback, UserPlace home, UserPlace work, List<UserPlace> userPlaces)
	{
		super();
		this.context = context;
		if(userPlaces != null)
			this.userPlaces = userPlaces;
		else
			this.userPlaces = new ArrayList<>();
		
		this.callback = callback;
		this.home = home;
		this.work = work;
	}
	
	/**
	 * Only replaces the data; it does not notify the list's observers itself.
	 */
	public void updateDataset(UserPlace home, UserPlace work, List<UserPlace> userPlaces)
	{
		this.home = home;
		this.work = work;
		
		List<UserPlace> places;
		if(userPlaces != null)
			places = userPlaces;
		else
			places = new ArrayList<>();
		
		// Clearing and refilling keeps the same list instance that the final field refers to.
		this.userPlaces.clear();
		this.userPlaces.addAll(places);
	}

	@Override
	public int getCount()
	{
		// The count is always two more than the list size: with no other places it is 2, the home
		// and work rows.
		return userPlaces.size() + 2; // Home and Work places
	}

	@Override
	public UserPlace getItem(int position)
	{
		// Returns null at position 0 or 1 when home or work is not set.
		if(position == 0)
			return home;
		if(position == 1)
			return work;
		return userPlaces.get(position - 2);
	}

	@Override
	public long getItemId(int position)
	{
		if(position == 0)
			return home != null ? home.getId() : 0L;
		if(position == 1)
			return work != null ? work.getId() : 1L;
	
		// A position past the end gives 0 rather than throwing.
		if(position > 1 && position - 2 < userPlaces.size())
			return userPlaces.get(position - 2).getId();
		else
			return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		try
		{
			final ViewHolder vh;
			// The holder lives in the default tag, so a recycled row gives it back without any
			// more findViewById calls.
			if(convertView == null)
			{
				convertView = LayoutInflater.from(context).inflate(R.layout.view_favorite_place_item, null);
				
				vh = new ViewHolder();
				
				vh.layShowPlace       = convertView.findViewById(R.id.layShowPlace);
				vh.imgShowPlaceIcon   = convertView.findViewById(R.id.imgShowPlaceIcon);
				vh.txtShowPlaceTitle  = convertView.findViewById(R.id.txtShowPlaceTitle);
				vh.txtShowPlaceAddress= convertView.findViewById(R.id.txtShowPlaceAddress);
				vh.imgShowPlaceMenu   = convertView.findViewById(R.id.imgShowPlaceMenu);
				vh.cardShowPlace      = convertView.findViewById(R.id.cardShowPlace);

				vh.layAddPlace        = convertView.findViewById(R.id.layAddPlace);
				vh.cardAddPlace       = convertView.findViewById(R.id.cardAddPlace);
				vh.imgAddPlaceIcon    = convertView.findViewById(R.id.imgAddPlaceIcon);
				vh.txtAddPlaceTitle   = convertView.findViewById(R.id.txtAddPlaceTitle);
				
				convertView.setTag(vh);
			}
			else
				vh = (ViewHolder) convertView.getTag();
			
			if(position == 0)
			{ 
				// With no home, the add card is tagged HOME, which onAddPlaceClickListener maps to
				// onAddHome.
				if(home == null)
				{
					vh.layShowPlace.setVisibility(View.GONE);
					vh.layAddPlace .setVisibility(View.VISIBLE);
					vh.txtAddPlaceTitle.setText(R.string.search_action_selectHome);
					vh.cardAddPlace.setTag(UserPlaceType.HOME);
					vh.cardAddPlace.setOnClickListener(onAddPlaceClickListener);
					vh.imgAddPlaceIcon.setImageResource(R.drawable.ic_favorite_home);
				}
				else
				{
					// Both sub-layouts have their visibility set on every call, because a recycled
					// row may still show the other state.
					vh.layAddPlace        .setVisibility(View.GONE);
					vh.layShowPlace       .setVisibility(View.VISIBLE);
					
					vh.txtShowPlaceTitle  .setText(R.string.poi_userPlace_home);
					vh.txtShowPlaceAddress.setText(Strings.isNullOrEmpty(home.getAddress()) ? context.getString(R.string.common_unknownAddress) : home.getAddress());
					// The menu icon and the card both carry the home place's id, read back by the
					// two id listeners.
					vh.imgShowPlaceMenu   .setTag(home.getId());
					vh.imgShowPlaceMenu   .setOnClickListener(onMenuClickListener);
					
					vh.cardShowPlace      .setTag(home.getId());
					vh.cardShowPlace      .setOnClickListener(onBackgroundClickListener);

					vh.imgShowPlaceIcon   .setImageResource(R.drawable.ic_favorite_home);
				}
			}
			else if(position == 1)
			{
				// With no work place, the add card is tagged WORK, which onAddPlaceClickListener
				// maps to onAddWork.
				if(work == null)
				{
					vh.layShowPlace.setVisibility(View.GONE);
					vh.layAddPlace .setVisibility(View.VISIBLE);
					vh.txtAddPlaceTitle.setText(R.string.search_action_selectWork);
					vh.cardAddPlace.setTag(UserPlaceType.WORK);
					vh.cardAddPlace.setOnClickListener(onAddPlaceClickListener);
					vh.imgAddPlaceIcon.setImageResource(R.drawable.ic_favorite_work);
				}
				else
				{
					vh.layAddPlace        .setVisibility(View.GONE);
					vh.layShowPlace       .setVisibility(View.VISIBLE);
					
					vh.txtShowPlaceTitle  .setText(R.string.poi_userPlace_work);
					vh.txtShowPlaceAddress.setText(Strings.isNullOrEmpty(work.getAddress()) ? context.getString(R.string.common_unknownAddress) : work.getAddress());
					vh.imgShowPlaceMenu   .setTag(work.getId());
					vh.imgShowPlaceMenu   .setOnClickListener(onMenuClickListener);
					
					vh.cardShowPlace      .setTag(work.getId());
					vh.cardShowPlace      .setOnClickListener(onBackgroundClickListener);

					vh.imgShowPlaceIcon   .setImageResource(R.drawable.ic_favorite_work);
				}
			}
			else
			{
				// Other places are shifted by the two fixed rows: position 2 reads list index 0.
				final UserPlace userPlace = userPlaces.get(position - 2);
				
				vh.layAddPlace        .setVisibility(View.GONE);
				vh.layShowPlace       .setVisibility(View.VISIBLE);
				
				vh.txtShowPlaceTitle  .setText(userPlace.getTitle());
				vh.txtShowPlaceAddress.setText(Strings.isNullOrEmpty(userPlace.getAddress()) ? context.getString(R.string.common_unknownAddress) : userPlace.getAddress());
				vh.imgShowPlaceMenu   .setTag(userPlace.getId());
				vh.imgShowPlaceMenu   .setOnClickListener(onMenuClickListener);
				
				vh.cardShowPlace      .setTag(userPlace.getId());
				vh.cardShowPlace      .setOnClickListener(onBackgroundClickListener);
				
				vh.imgShowPlaceIcon   .setImageResource(R.drawable.ic_favorite_user_place);
			}
			
			return convertView;
		}
		catch(Exception ex)
		{
			// Any failure while binding is passed to ExceptionsHandler, and the method then
			// returns null instead of a view.
			ExceptionsHandler.handle(ex);
			
			return null;
		}
	}
	
	public static class ViewHolder
	{
		// Shown for an existing place
		public ConstraintLayout layShowPlace;
		public ImageView imgShowPlaceIcon;
		public TextView  txtShowPlaceTitle;
		public TextView  txtShowPlaceAddress;
		public ImageView imgShowPlaceMenu;
		public CardView  cardShowPlace;
		
		// Shown when home or work is not set yet
		public ConstraintLayout layAddPlace;
		public CardView  cardAddPlace;
		public ImageView imgAddPlaceIcon;
		public TextView  txtAddPlaceTitle;
	}
	
	/**
	 * onMenuClicked and onAddressSelected receive a place id; onAddHome and onAddWork come from
	 * the add prompts.
	 */
	public interface FavoritePlaceActionsCallback
	{
		void onMenuClicked    (View view, long userPlaceId);
		void onAddressSelected(long userPlaceId);
		void onAddHome();
		void onAddWork();
	}


	//==================================================================
	// Menu
	//==================================================================
	public View.OnClickListener onMenuClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			// The tag is the boxed place id that getView set on the menu icon.
			final long userPlaceId = (long) view.getTag();
			if(callback != null)
				callback.onMenuClicked(view, userPlaceId);	
		}
	};

	//==================================================================
	// Background
	//==================================================================
	public View.OnClickListener onBackgroundClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			// The tag is the boxed place id that getView set on the card.
			final long userPlaceId = (long) view.getTag();
			if(callback != null)
				callback.onAddressSelected(userPlaceId);	
		}
	};


	//==================================================================
	// Add home or work place (when they don't exist yet)
	//==================================================================
	public View.OnClickListener onAddPlaceClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			// Without a callback the click does nothing, and the tag is never read.
			if(callback != null)
			{
				// getView only ever tags the add card with HOME or WORK; any other value reaches
				// the default case and is ignored.
				final UserPlaceType userPlaceType = (UserPlaceType) view.getTag();		
				switch (userPlaceType)
				{
				case HOME:
					callback.onAddHome();
					break;

				case WORK:
					callback.onAddWork();
					break;

				default:
					break;
				}           
			}
		}
	};
}
