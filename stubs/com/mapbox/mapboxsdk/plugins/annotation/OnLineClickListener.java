// Stand-in for MapLibre's annotation plugin OnLineClickListener (map renderer, its native part cannot load here).
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnLineClickListener extends OnAnnotationClickListener<Line> {
}
