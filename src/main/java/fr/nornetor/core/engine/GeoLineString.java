package fr.nornetor.core.engine;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Store a line of GeoPoint
 *
 */
public class GeoLineString extends ArrayList<GeoPoint> implements Serializable {

}
