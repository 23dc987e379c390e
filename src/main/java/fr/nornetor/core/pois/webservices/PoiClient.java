/*
 * Declares no members; PoiClientRetrofit is the implementation shown here.
 */
package fr.nornetor.core.pois.webservices;

public interface PoiClient {
}
