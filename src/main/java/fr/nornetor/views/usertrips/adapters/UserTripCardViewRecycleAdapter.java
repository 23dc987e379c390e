/*
 * Binds a list of UserTrip objects to RecyclerView rows made of UserTripCardView. The base class
 * holds items. onCreateItemView builds a fresh card from the stored context, and onBindViewHolder
 * copies the trip at the row's position into the wrapped card. setItems replaces the list
 * reference.
 */
package fr.nornetor.views.usertrips.adapters;

import android.content.Context;
import android.view.ViewGroup;

import fr.nornetor.core.usertrips.UserTrip;
import fr.nornetor.views.common.recyclerview.RecyclableViewWrapper;
import fr.nornetor.views.common.recyclerview.RecyclerViewAdapterBase;
import fr.nornetor.views.usertrips.UserTripCardView;
import fr.nornetor.views.usertrips.UserTripCardView_;

import java.util.ArrayList;
import java.util.List;

public class UserTripCardViewRecycleAdapter extends RecyclerViewAdapterBase<UserTrip, UserTripCardView>
{
	public Context context;   

	public UserTripCardViewRecycleAdapter(Context context)
	{
		super();
		this.context = context;
		
		// Starting with an empty list lets getItemCount return 0 before any setItems call.
		this.items = new ArrayList<UserTrip>();
	}
	
	public UserTripCardViewRecycleAdapter(Context context, List<UserTrip> items)
	{
		super();
		this.context = context;
		
		this.items = items;
	}
	
	public void setItems(List<UserTrip> ut)
	{
		this.items = ut;
	}

	@Override
	public UserTripCardView onCreateItemView(ViewGroup parent, int viewType)
	{
		return UserTripCardView_.build(context);
	}

	@Override
	public int getItemCount()
	{
		return this.items.size();
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are positions, so an id follows the slot, not the trip, when the list changes.
		return position;
	}

	@Override
	public void onBindViewHolder(RecyclableViewWrapper<UserTripCardView> viewHolder, int position)
	{
		UserTrip userTrip = this.items.get(position);
		viewHolder.getView().setUserTrip(userTrip);
	}
}
