/*
 * Supplies address autocomplete rows for a search list. getFilter's worker-thread step calls the
 * data server's geocoder autocomplete endpoint with the typed text and the map's current center.
 * parseResult then drops incomplete entries and shortens each secondary label. The publish step
 * swaps in the new list, refreshes the list and tells the listener how many results arrived or
 * that there were none. getView draws each result with a title, an address and an optional flyover
 * button.
 */
package fr.nornetor.views.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fr.nornetor.R;
import fr.nornetor.core.common.BackendKt;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.utils.Doubles;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.search.AutocompleteListener;

import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AutocompleteSearchAdapter extends ArrayAdapter<NornetorAutoCompleteResult> implements Filterable {

	public final Context context;
	public final OkHttpClient client;
	public final NornetorMapView mapView;
	public final AutocompleteListener listener;
	public final View.OnClickListener displayItemFlyoverCallback;

	/**
	 * Null until the first filter publishes, and null again when a filter ran with a null
	 * constraint; getCount treats null as zero rows.
	 */
	public ArrayList<NornetorAutoCompleteResult> autoCompleteResults;
	
	public AutocompleteSearchAdapter(final Context pContext, final OkHttpClient pClient, final NornetorMapView pMapView, final AutocompleteListener pSearchListener, final View.OnClickListener pDisplayItemFlyoverCallback) {
		super(pContext, R.layout.view_search_google_place_item);
		this.context = pContext;
		this.client = pClient;
		this.listener = pSearchListener;
		this.mapView = pMapView;
		this.displayItemFlyoverCallback = pDisplayItemFlyoverCallback;
	}
	
	@Override
	public int getCount() {
		return autoCompleteResults == null ? 0 : autoCompleteResults.size();
	}
	
	@Override
	public NornetorAutoCompleteResult getItem( final int position ) {
		try {
			// Returns null for positions outside the list; any exception, such as the list still
			// being null, is reported and also yields null.
			if ( position >= 0 && position < this.autoCompleteResults.size() ) {
				return this.autoCompleteResults.get( position );
			}
		} catch (final Exception ex) {
			ExceptionsHandler.handle(ex);
		}
		return null;
	}
	
	@Override
	public View getView( final int pPosition, final View pConvertView, final ViewGroup pParent ) {
		View itemView = pConvertView;
		
		// Reuses the view holder declared by SearchGeoAddressAdapter and stores it as the row's
		// plain tag.
		SearchGeoAddressAdapter.ViewHolder holder;
		if ( itemView == null ) {
			itemView = LayoutInflater.from( this.context ).inflate( R.layout.view_search_address_item, null );
			holder = new SearchGeoAddressAdapter.ViewHolder();
			holder.imgIcon = (ImageView) itemView.findViewById( R.id.imgIcon );
			holder.txtTitle = (TextView) itemView.findViewById( R.id.txtTitle );
			holder.txtAddress = (TextView) itemView.findViewById( R.id.txtAddress );
			holder.imgShowSearchMenu = (ImageView) itemView.findViewById( R.id.imgShowSearchMenu );
			itemView.setTag( holder );
		} else {
			holder = (SearchGeoAddressAdapter.ViewHolder) itemView.getTag();
		}
		
		NornetorAutoCompleteResult result = getItem( pPosition );
		// A null result hides the row with GONE instead of drawing stale content from a recycled
		// view.
		if (result != null) {
			itemView.setVisibility(View.VISIBLE);
			holder.imgIcon.setImageResource( R.drawable.ic_location_result );
			holder.txtTitle.setText( result.mainText );
			holder.txtAddress.setText( result.secondaryText );

			if ( this.displayItemFlyoverCallback != null ) {
				holder.imgShowSearchMenu.setImageResource( R.drawable.ic_location_flyover );
				// The flyover button carries its row position as an Integer tag, so the single
				// shared click listener can tell which result was tapped.
				holder.imgShowSearchMenu.setTag( Integer.valueOf(pPosition) );
				holder.imgShowSearchMenu.setOnClickListener(displayItemFlyoverCallback);
			} else {
				holder.imgShowSearchMenu.setVisibility( View.INVISIBLE );
			}
		} else {
			itemView.setVisibility(View.GONE);
		}
		
		return itemView;
	}
	
	@Override
    public Filter getFilter() {
        Filter myFilter = new Filter() {
        	
            @Override
			public FilterResults performFiltering(final CharSequence pConstraint) {
            	FilterResults filterResults = new FilterResults();
                // With a null constraint the results keep null values and a count of zero, which
                // later clears the list and reports no result.
                if ( pConstraint != null ) {
                    // performFiltering runs on a Filter worker thread, so this blocking network
                    // call stays off the UI thread.
                    List<NornetorAutoCompleteResult> filterArray = getAutoCompleteResults(pConstraint.toString());

                    // A null return means a network or parse failure; it is published as an empty
                    // list so the listener still hears no result.
                    if ( filterArray != null ) {
                    	filterResults.values = filterArray;
                    	filterResults.count = filterArray.size();
                    } else {
                    	final ArrayList<NornetorAutoCompleteResult> emptyFilterArray = new ArrayList<>();
                    	filterResults.values = emptyFilterArray;
                    	filterResults.count = 0;
                    }
                }

                return filterResults;
            }

			@Override
			public void publishResults( final CharSequence pConstraint, final FilterResults pFilterResults ) {
                // Runs on the UI thread, so the list can be replaced and refreshed here.
                AutocompleteSearchAdapter.this.autoCompleteResults = (ArrayList<NornetorAutoCompleteResult>)pFilterResults.values;
                AutocompleteSearchAdapter.this.notifyDataSetChanged();
                
                //Avertir l'écran du nombre de résultat
                if ( pFilterResults.count > 0 ) {
                	if (AutocompleteSearchAdapter.this.listener != null) {
                		AutocompleteSearchAdapter.this.listener.onAutocompleteResults( pFilterResults.count );
                	}
                } else {
                	if ( AutocompleteSearchAdapter.this.listener != null ) {
                		AutocompleteSearchAdapter.this.listener.onAutocompleteNoResult();
                	}
                	// An empty or null result invalidates the data set in addition to the change
                	// notice.
                	AutocompleteSearchAdapter.this.notifyDataSetInvalidated();
                }
            }
        };
        
        return myFilter;
    }
	
	public final ArrayList<NornetorAutoCompleteResult> getAutoCompleteResults( final String pInput ) {
		try {
			String url = BackendKt.getDataServerUrl(this.context) + "api/v2/geocoder/autocomplete?input={INPUT}&result_size=5&latitude={ZONE_LATITUDE}&longitude={ZONE_LONGITUDE}";
	        // The input is URL-encoded as UTF-8 so spaces and accents survive in the query string.
	        url = url.replace("{INPUT}", URLEncoder.encode(pInput, "UTF-8"));
	        
	        GeoPoint center = this.mapView.getCurrentCenter();
	        // Center coordinates are rounded to six decimals and written without exponent
	        // notation, so a small value such as 0.0000012 does not appear as 1.2E-6 in the URL.
	        url = url.replace("{ZONE_LATITUDE}", Doubles.toStringWithoutExponent(Doubles.precise(center.getLatitude(), 6)));
	        url = url.replace("{ZONE_LONGITUDE}", Doubles.toStringWithoutExponent(Doubles.precise(center.getLongitude(), 6)));

			Request request = new Request.Builder().url(url).build();
	        
	        // The call goes through FirebasePerfOkHttpClient so the request is traced; the body is
	        // read fully as one string.
	        final String response = FirebasePerfOkHttpClient.execute(client.newCall(request)).body().string();
			return parseResult(response);
		} catch (UnknownHostException ex) {
			return null;
		} catch (SocketTimeoutException ex) {
			return null;
		} catch (Exception ex) {
			ExceptionsHandler.handle(ex, "Error connecting to Places API");
		}
		return null;
	}

	public static String removePostalCode(final String addressWithPostalCode) {
		// Cuts out every run of five digits and joins the pieces; "Paris 75001" gives "Paris " and
		// "75001 Paris" gives " Paris".
		String[] split = addressWithPostalCode.split("\\d{5}");
		// A string made only of a postal code, such as "75001", splits into an empty array, so it
		// is returned unchanged.
		if (split.length > 0) {
			String addressWithoutPostalCode = String.join("", split);
			return addressWithoutPostalCode;
		}
		return addressWithPostalCode;
	}

	public static ArrayList<NornetorAutoCompleteResult> parseResult(final String pResult) {
		try {
			final Gson gson = GsonWebservices.getInstance();
			final ArrayList<NornetorAutoCompleteResult> results = gson.fromJson(pResult, new TypeToken<ArrayList<NornetorAutoCompleteResult>>() {}.getType());

			//Supprimer les objets sans libellé principal ou secondaire
			final Iterator<NornetorAutoCompleteResult> iterator = results.iterator();
			while (iterator.hasNext()) {
				final NornetorAutoCompleteResult result = iterator.next();
				// Entries missing a main text, a secondary text or a location are removed before
				// any label is shaped.
				if (Strings.isNullOrEmpty(result.mainText) || Strings.isNullOrEmpty(result.secondaryText) || result.location == null) {
					iterator.remove();
				}
			}

			//Modifier le libellé secondaire pour enlever le code postal
			for (final NornetorAutoCompleteResult result : results) {
				try {
					if (!Strings.isNullOrEmpty(result.secondaryText)) {
						final String[] split = result.secondaryText.split("\n");
						final int partCount = split.length;
						// With two lines, only the first is kept with its postal code removed: "12
						// rue X 75001\nFrance" becomes "12 rue X".
						if (partCount == 2) {
							final String address = removePostalCode(split[0]);
							result.secondaryText = address.trim();
						} else if (partCount == 3) {
							String address = split[0];
							address = address.replace(",", "");
							address = address.trim();
							split[0] = address;

							address = split[1];
							address = address.replace(",", "");
							address = address.trim();
							address = removePostalCode(address);
							address = address.trim();
							split[1] = address;

							result.secondaryText = String.join(", ", split[0], split[1]);
						}
					}
				} catch (final Exception ex1) {
					ExceptionsHandler.handle(ex1, "json:" + pResult);
				}
			}

			return results;
		} catch (Exception ex) {
			ExceptionsHandler.handle(ex, pResult);
		}
		
		return new ArrayList<>();
	}
	
}
