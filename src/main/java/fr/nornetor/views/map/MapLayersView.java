/*
 * Map overlay view whose layers button opens the layer picker: a click on the imgLayers view posts
 * an event on the bus asking for a ComposeLayersFragment to be shown. It uses the view_map_layers
 * layout declared through AndroidAnnotations and gets its dependencies through Hilt by way of
 * Hilt_MapLayersView.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.map.layers.ComposeLayersFragment;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;

@AndroidEntryPoint
@EViewGroup(R.layout.view_map_layers)
public class MapLayersView extends Hilt_MapLayersView {	
	
	protected NornetorMapView mapView;
	
	public MapLayersView(Context context) 
	{
		super(context);
	}

	public MapLayersView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}

	public MapLayersView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
	}
	
	@Click(R.id.imgLayers)
	public void showLayers() {
		// A new fragment is built on each click, so whatever handles the event gets a fresh
		// instance every time.
		bus.post(new ShowFragmentEvent(new ComposeLayersFragment()));
	}
	
	public void setMapView(NornetorMapView mapView)
	{
		this.mapView = mapView;
	}
}
