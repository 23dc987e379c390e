// Stand-in for MapLibre's annotation plugin Options (map renderer, its native part cannot load
// here): what an annotation is made from.
package com.mapbox.mapboxsdk.plugins.annotation;

public abstract class Options<T extends Annotation<?>> {

    abstract T build(long id);
}
