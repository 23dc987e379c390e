package fr.nornetor.core.engine;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Store several lines of GeoPoint
 *
 */
public class GeoMultiLineString extends ArrayList<GeoLineString> implements Serializable {

}
