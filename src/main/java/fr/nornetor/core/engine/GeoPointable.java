/*
 * Lets any type expose a GeoPoint through a single accessor.
 */
package fr.nornetor.core.engine;

public interface GeoPointable {
    GeoPoint getPoint();
}
