/*
 * Pairs a category code with its display flag and layer type.
 */
package fr.nornetor.views.map.layers.viewmodels

data class DisplayablePoiCategory (
    val categoryCode: String,
    val isDisplayable: Boolean,
    val layerType: LayerType
)
