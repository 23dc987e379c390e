// Stand-in for MapLibre's annotation plugin OnSymbolDragListener (map renderer, its native part cannot load here).
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnSymbolDragListener extends OnAnnotationDragListener<Symbol> {
}
