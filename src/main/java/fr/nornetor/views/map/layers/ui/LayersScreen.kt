/*
 * Lists the layers panel destinations, each with the route string that NavHost matches.
 */
package fr.nornetor.views.map.layers.ui

sealed class LayersScreen(val route: String) {
    object LayersFilter : LayersScreen("layers_hub")
    object FacilitiesLegend : LayersScreen("facilities_legend")
    object PoiFull : LayersScreen("poi_full")
}
