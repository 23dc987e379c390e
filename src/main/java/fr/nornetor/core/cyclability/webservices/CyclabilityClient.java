/*
 * Marker type for the cyclability web client; it declares no methods.
 */
package fr.nornetor.core.cyclability.webservices;

public interface CyclabilityClient {

}
