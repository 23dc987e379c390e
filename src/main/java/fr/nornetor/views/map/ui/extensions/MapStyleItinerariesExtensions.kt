/*
 * Draws an itinerary on a map style as one GeoJSON source shared by one or two line layers. On the
 * first call, drawItinerary registers the source under the enum's name and adds the layers built
 * by toLineLayers. On later calls it only replaces the source's data. toLineLayers returns the
 * main line first and, when stroke parameters exist, a wider stroke line second, which
 * drawItinerary then stacks beneath the main line as an outline.
 */
package fr.nornetor.views.map.ui.extensions

import android.content.Context
import androidx.core.content.ContextCompat
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineDasharray
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.utils.ColorUtils
import fr.nornetor.views.map.ui.enums.ItineraryLayer
import fr.nornetor.views.map.ui.enums.mainLayerName
import fr.nornetor.views.map.ui.enums.strokeLayerName

/**
 * The first layer goes under belowLayerId, so the whole itinerary renders beneath that layer of
 * the style.
 */
internal fun Style.drawItinerary(itineraryLayer: ItineraryLayer, features: List<Feature>, context: Context, belowLayerId: String = "coderoad_other") {
    val collection = FeatureCollection.fromFeatures(features)
    // Layers are added only when the source is new, so repeated calls just swap the features and
    // the existing layers keep their order.
    if (getSource(itineraryLayer.name) == null) {
        addSource(GeoJsonSource(itineraryLayer.name, collection))
        val layers = itineraryLayer.toLineLayers(context)
        // Each following layer is placed below the previous one
        layers.forEachIndexed { index, layer ->
            if (index == 0) addLayerBelow(layer, belowLayerId) else addLayerBelow(layer, layers[index - 1].id)
        }
    } else {
        (getSource(itineraryLayer.name) as GeoJsonSource).setGeoJson(collection)
    }
}

internal fun ItineraryLayer.toLineLayers(context: Context): MutableList<LineLayer> {
    val layers = mutableListOf<LineLayer>()
    // Both layers take their data from the source whose id is the enum name, the same id
    // drawItinerary registers.
    LineLayer(mainLayerName, name)
        .withProperties(
            if (lineCapRound) lineCap(Property.LINE_CAP_ROUND) else lineCap(Property.LINE_CAP_SQUARE),
            if (lineJoinRound) lineJoin(Property.LINE_JOIN_ROUND) else lineJoin(Property.LINE_JOIN_MITER),
            if (dashedLine) lineDasharray(arrayOf(2.5f, 2.5f)) else lineWidth(lineWidth),
            lineWidth(lineWidth),
            lineColor(ColorUtils.colorToRgbaString(ContextCompat.getColor(context, lineColorId)))
        )
        .apply { layers.add(this) }
    strokeParams?.apply {
        val strokeWidth = this.strokeWidth
        val colorId = this.colorId
        // The stroke layer is wider by strokeWidth on each side: lineWidth 4 and strokeWidth 1.5
        // give 7, so a 1.5 rim shows around the main line.
        LineLayer(strokeLayerName, name)
            .withProperties(
                if (lineCapRound) lineCap(Property.LINE_CAP_ROUND) else lineCap(Property.LINE_CAP_SQUARE),
                if (lineJoinRound) lineJoin(Property.LINE_JOIN_ROUND) else lineJoin(Property.LINE_JOIN_MITER),
                lineWidth(lineWidth + strokeWidth * 2),
                lineColor(ColorUtils.colorToRgbaString(ContextCompat.getColor(context, colorId)))
            )
            .apply { layers.add(this) }
    }
    // The order matters: main layer first, stroke second, which drawItinerary turns into the
    // stroke sitting below the main line.
    return layers
}
