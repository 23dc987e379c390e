/*
 * Lists six kinds of map layer, with ordinals in declaration order.
 */
package fr.nornetor.views.map.layers.viewmodels;

public enum LayerType {
    USER_PLACE, PARKING, BIKE_STATION, POI, SIGNS, FACILITIES;

    LayerType() {
    }
}
