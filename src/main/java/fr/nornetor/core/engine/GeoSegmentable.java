/*
 * Lets any type expose a GeoSegment through a single accessor.
 */
package fr.nornetor.core.engine;

public interface GeoSegmentable {
    GeoSegment getSegment();
}
