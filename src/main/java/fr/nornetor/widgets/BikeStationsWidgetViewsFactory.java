/*
 * Builds the rows of a home-screen list widget from a list of bike stations, a user location and
 * an obsolete-data flag, all fixed when the factory is made. For each row getViewAt picks one of
 * three availability texts (closed, capacity only, or live counts) and colours it. It shows a
 * distance only when the user's location is inside the zone bounds, and shows a star for
 * favourites. An empty list yields one placeholder row. The refresh callbacks do nothing, so
 * showing new data means building a new factory.
 */
package fr.nornetor.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import fr.nornetor.R;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.utils.Distances;
import fr.nornetor.core.utils.Zones;
import fr.nornetor.views.bikestations.utils.BikeStationAvailabilities;

import java.util.List;

public class BikeStationsWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {

	/**
	 * Read on every getCount and getViewAt call and must not be null; it is never reloaded after
	 * construction.
	 */
	public List<BikeStation> bikeStations;
	public Context context = null;
	/**
	 * When true, a station that is not closed shows its capacity in grey instead of live bike and
	 * slot counts.
	 */
	public boolean isDataObsolete;
	public GeoPoint userLocation;
	public LocalUserBikeStationDataSource userBikeStationRepository;

	public BikeStationsWidgetViewsFactory(Context context, GeoPoint userLocation, LocalUserBikeStationDataSource userBikeStationRepository, boolean isObsoleteData, List<BikeStation> bikeStations) {
		this.context = context;
		this.isDataObsolete = isObsoleteData;
		this.bikeStations = bikeStations;
		this.userLocation = userLocation;
		this.userBikeStationRepository = userBikeStationRepository;
	}

	/**
	 * Reports one row for an empty list so that the widget shows the placeholder layout instead of
	 * an empty list; for example 0 stations gives 1 and 7 stations give 7.
	 */
	@Override
	public int getCount() {
		if (bikeStations.size() != 0) return bikeStations.size();
		else return 1;
	}


	@Override
	public RemoteViews getViewAt(int position) {

		RemoteViews remoteViews;

		// The placeholder row ignores position and gets only the click fill-in intent set at the
		// end of this method.
		if (bikeStations.size() == 0) {
			remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_bike_stations_no_item);
		} else {
			remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.widget_bike_stations_item);
			BikeStation bikeStation = bikeStations.get(position);
			// Set name
			remoteViews.setTextViewText(R.id.txtName, bikeStation.getLabel());

			// Set available bikes
			String colorPart = "#";
			StringBuilder text = new StringBuilder();
			if (bikeStation.getStatus() == BikeStation.Status.CLOSED) {
				// getColor returns an ARGB int, toHexString drops leading zeros, and substring(2)
				// cuts off the two alpha digits. For example 0xFFE53935 becomes "ffe53935", then
				// "e53935", then "#e53935".
				colorPart = colorPart + Integer.toHexString(ContextCompat.getColor(context, R.color.nornetor_red)).substring(2);
				text.append("<font color='").append(colorPart).append("'>").append(context.getString(R.string.common_closed)).append("</font>");
				remoteViews.setImageViewResource(R.id.imgAvailability, R.drawable.ic_widget_bss);
			} else if(isDataObsolete){
				colorPart = colorPart + Integer.toHexString(ContextCompat.getColor(context, R.color.nornetor_gray_dark)).substring(2);
				text.append("<font color='").append(colorPart).append("'>").append(context.getResources().getString(R.string.poi_capacity_title)).append(" : ").append(bikeStation.getCapacity()).append("</font>");
				remoteViews.setImageViewResource(R.id.imgAvailability, R.drawable.ic_widget_bss);
			} else {
				colorPart = colorPart + Integer.toHexString(ContextCompat.getColor(context, R.color.nornetor_primary)).substring(2);
				// This replaces the primary colour just chosen, so 4 available bikes are shown in
				// red and 5 in the primary colour.
				if (bikeStation.getAvailableBikes() < 5) {
					colorPart = "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.nornetor_red)).substring(2);
				}
				String bikes = String.valueOf(bikeStation.getAvailableBikes());
				String availablePlaces = String.valueOf(bikeStation.getAvailablePlaces());
				// A negative slot count turns both numbers into "?", but the plural words below
				// are still chosen from the raw counts, including the negative one.
				if(bikeStation.getAvailablePlaces()<0){
					bikes = "?";
					availablePlaces= "?";
				}
				text.append("<font color='").append(colorPart).append("'>").append(bikes).append(" ").append(context.getResources().getQuantityString(R.plurals.plurals_common_remaining_android, bikeStation.getAvailableBikes(), bikeStation.getAvailableBikes())).append("</font>");
				text.append("<br>");
				text.append(" <b>").append(availablePlaces).append(" ").append(context.getResources().getQuantityString(R.plurals.poi_slot_android, bikeStation.getAvailablePlaces(), bikeStation.getAvailablePlaces())).append("</b>");
				remoteViews.setImageViewResource(R.id.imgAvailability, BikeStationAvailabilities.getImageResource(context, bikeStation));
			}
			// Html.fromHtml turns the font, b and br tags built above into styled text, so the row
			// gets its colour without needing extra views.
			remoteViews.setTextViewText(R.id.txtAvailability, (Html.fromHtml(text.toString())));
			// Set distance (if known and in Nornetor's zone)
			boolean isUserLocationKnown = userLocation != null;
			// The && short-circuits, so the zone bounds are only read when a location exists.
			boolean isUserLocationInNornetorZone = isUserLocationKnown && Zones.getBounds(context).contains(userLocation);
			if (isUserLocationKnown && isUserLocationInNornetorZone) {
				remoteViews.setViewVisibility(R.id.imgDistance, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.txtDistance, View.VISIBLE);
				// Straight-line distance from the station point to the user, passed to
				// Distances.format for display.
				double directDistance = bikeStation.getPoint().distanceTo(userLocation);
				remoteViews.setTextViewText(R.id.txtDistance, context.getString(R.string.settings_instruction_in) + " " + Distances.format(directDistance));
			} else {
				remoteViews.setViewVisibility(R.id.imgDistance, View.GONE);
				remoteViews.setViewVisibility(R.id.txtDistance, View.GONE);
			}
			// Set show favorite star
			boolean isAFavorite = userBikeStationRepository.isFavorite(bikeStation.getId());
			if (isAFavorite) {
				remoteViews.setViewVisibility(R.id.imgFavorite, View.VISIBLE);
			} else {
				remoteViews.setViewVisibility(R.id.imgFavorite, View.GONE);
			}
		}
		// data for item click
		Intent fillInIntent = new Intent();
		Bundle bundle = new Bundle();
		fillInIntent.putExtras(bundle);
		remoteViews.setOnClickFillInIntent(R.id.layBikeStationsWidget, fillInIntent);
		return (remoteViews);
	}

	@Override
	public RemoteViews getLoadingView() {
		// Returning null lets the platform show its default loading view while rows are being
		// built.
		return (null);
	}

	@Override
	public int getViewTypeCount() {
		// Both layouts count as one type. This works because a given list shows either only the
		// placeholder or only station rows.
		return (1);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions themselves, which hasStableIds then declares stable.
		return (position);
	}

	@Override
	public boolean hasStableIds() {
		return (true);
	}

	@Override
	public void onCreate() {
		// no-op
	}

	/**
	 * Nothing is reloaded when the widget asks for a refresh, so the rows keep the station list
	 * given to the constructor.
	 */
	@Override
	public void onDataSetChanged() {
		// no-op
	}

	@Override
	public void onDestroy() {
		// no-op
	}

}
