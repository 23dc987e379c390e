package fr.nornetor.views.map.ui.enums

import androidx.annotation.ColorRes

/**
 * A line drawn on the map for itineraries: its source and layers are named after the constant.
 */
enum class ItineraryLayer(
    val lineWidth: Float,
    @ColorRes val lineColorId: Int,
    val lineCapRound: Boolean,
    val lineJoinRound: Boolean,
    val dashedLine: Boolean,
    val strokeParams: StrokeParams?,
)

/**
 * Outline drawn under an itinerary line, [strokeWidth] wider on each side.
 */
data class StrokeParams(val strokeWidth: Float, @ColorRes val colorId: Int)

/**
 * Name of the main map layer of this layer.
 */
val ItineraryLayer.mainLayerName: String
    get() = "${this.name}-main"

/**
 * Name of the stroke map layer of this layer.
 */
val ItineraryLayer.strokeLayerName: String
    get() = "${this.name}-stroke"

/**
 * Names of all map layers of this layer: the main one, plus the stroke one when stroke params are set.
 */
val ItineraryLayer.layersName: List<String>
    get() {
        // Main layer always comes first; a layer named X with strokeParams gives [X-main,
        // X-stroke].
        val layers = mutableListOf(this.mainLayerName)

        if (this.strokeParams != null) {
            layers.add(this.strokeLayerName)
        }

        return layers
    }
