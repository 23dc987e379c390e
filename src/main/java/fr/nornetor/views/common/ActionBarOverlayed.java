/*
 * Marker interface with no methods; implementers are recognised by type alone.
 */
package fr.nornetor.views.common;

public interface ActionBarOverlayed {
}
