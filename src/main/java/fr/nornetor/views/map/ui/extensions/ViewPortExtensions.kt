/*
 * Converts viewport percentages into pixel padding (left, top, right, bottom) for the map's render
 * view, so left 10 on a 1080-wide view gives 108.
 */
package fr.nornetor.views.map.ui.extensions

import com.mapbox.mapboxsdk.maps.MapView
import fr.nornetor.views.map.viewmodels.ViewPort

fun ViewPort.toArray(map: MapView): DoubleArray {
    return doubleArrayOf(
        map.renderView.width * (this.left / 100.0),
        map.renderView.height * (this.top / 100.0),
        map.renderView.width * (this.right / 100.0),
        map.renderView.height * (this.bottom / 100.0),
    )
}
