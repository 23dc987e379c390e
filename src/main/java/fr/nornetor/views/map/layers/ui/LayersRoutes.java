/*
 * Holds three fixed NavigatorRoute constants for the layers screens, each built from a route
 * string with an empty argument list, reachable as static fields or through getters on a single
 * shared instance.
 */
package fr.nornetor.views.map.layers.ui;

import fr.nornetor.views.common.ui.NavigatorRoute;

import java.util.Collections;

public final class LayersRoutes {
    public static final LayersRoutes INSTANCE = new LayersRoutes();

    public static final NavigatorRoute LayersFilter =
            new NavigatorRoute("layers_hub", Collections.emptyList());

    public static final NavigatorRoute FacilitiesLegend =
            new NavigatorRoute("facilities_legend", Collections.emptyList());

    public static final NavigatorRoute PoiFull =
            new NavigatorRoute("poi_full", Collections.emptyList());

    public static final int $stable = 8;

    /**
     * Private constructor keeps INSTANCE the only instance of this class.
     */
    private LayersRoutes() {}

    public final NavigatorRoute getLayersFilter() { return LayersFilter; }
    public final NavigatorRoute getFacilitiesLegend() { return FacilitiesLegend; }
    public final NavigatorRoute getPoiFull() { return PoiFull; }
}
