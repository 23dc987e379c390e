// Stand-in for MapLibre's annotation plugin OnAnnotationClickListener (map renderer, its native
// part cannot load here).
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnAnnotationClickListener<T extends Annotation<?>> {

    /** True when the click is taken, so no further listener hears it. */
    boolean onAnnotationClick(T t);
}
