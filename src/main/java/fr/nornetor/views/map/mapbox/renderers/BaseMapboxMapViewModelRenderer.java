/*
 * Base for renderers that draw onto a Mapbox map view. init stores the context and view, takes the
 * markers-priority symbol manager as the details layer, creates empty image-name sets, then calls
 * the subclass hook inject.
 */
package fr.nornetor.views.map.mapbox.renderers;

import android.content.Context;

import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;

import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseMapboxMapViewModelRenderer implements MapboxMapViewModelManager {

    protected Context context;
    protected MapboxMapView mapboxMapView;
    protected SymbolManager detailsLayer;
    protected Set<String> imagesToLoad;
    protected Set<String> loadedImages;
    protected boolean isDisplayingDetails;

    public BaseMapboxMapViewModelRenderer() {
    }


    @Override
    public void init(Context context, MapboxMapView mapboxMapView) {
        this.context = context;
        this.mapboxMapView = mapboxMapView;

        //Initializing SymbolManager for details
        this.detailsLayer = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.MARKERS);
        imagesToLoad = new HashSet<>();
        loadedImages = new HashSet<>();
        // inject runs last, so subclasses can use every field set above.
        inject();
    }

    public abstract void inject();

    public void clearDetails() {
        isDisplayingDetails = true;
        // Requires init to have run first; deleteAll is skipped when the layer is empty.
        if (detailsLayer.getAnnotations().size() > 0) {
            detailsLayer.deleteAll();
        }
    }

    @Override
    public abstract void setListener(NornetorMapView.Listener listener);
}
