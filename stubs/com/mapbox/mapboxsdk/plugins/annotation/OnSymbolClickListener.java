// Stand-in for MapLibre's annotation plugin OnSymbolClickListener (map renderer, its native part cannot load here).
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnSymbolClickListener extends OnAnnotationClickListener<Symbol> {
}
