// Stand-in for MapLibre's annotation plugin OnAnnotationDragListener (map renderer, its native part
// cannot load here).
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnAnnotationDragListener<T extends Annotation<?>> {

    void onAnnotationDragStarted(T annotation);

    void onAnnotationDrag(T annotation);

    void onAnnotationDragFinished(T annotation);
}
