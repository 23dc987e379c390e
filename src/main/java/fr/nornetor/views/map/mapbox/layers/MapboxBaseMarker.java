/*
 * Describes one point marker for the Mapbox layers: an object id fixed at construction, plus
 * coordinates, image id, icon size and anchor set through chainable with* methods that change and
 * return the same instance. Subclasses call these from their constructors to fill in their own
 * image and position.
 */
package fr.nornetor.views.map.mapbox.layers;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class MapboxBaseMarker {

    public String imageId;
    public String iconAnchor;
    /**
     * Empty by default rather than null, and no method here sets it.
     */
    public String parentObjectId = "";

    public String objectId;

    public LatLng coords;
    public boolean isDraggable = false;
    public float iconSize = 1f;

    public MapboxBaseMarker(String objectId) {
        this.objectId = objectId;
    }

    public MapboxBaseMarker withCoords(LatLng coords) {
        this.coords = coords;
        return this;
    }

    public MapboxBaseMarker withImageId(String imageId) {
        this.imageId = imageId;
        return this;
    }

    public MapboxBaseMarker withIconSize(float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public MapboxBaseMarker withIconAnchor(String iconAnchor) {
        this.iconAnchor = iconAnchor;
        return this;
    }

    @Override
    public String toString() {
        return "MapboxBaseMarker{" +
                "imageId='" + imageId + '\'' +
                ", parentObjectId='" + parentObjectId + '\'' +
                ", objectId='" + objectId + '\'' +
                ", coords=" + coords +
                '}';
    }
}
