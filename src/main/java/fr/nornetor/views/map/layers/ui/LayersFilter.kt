/*
 * Holds one layer filter entry: a drawable icon, a title, a category code and its LayerType.
 */
package fr.nornetor.views.map.layers.ui

import androidx.annotation.DrawableRes

import fr.nornetor.views.map.layers.viewmodels.LayerType

data class LayersFilter(
    @DrawableRes val iconId: Int,
    val title: String,
    val categoryCode: String,
    val layerType: LayerType
)
