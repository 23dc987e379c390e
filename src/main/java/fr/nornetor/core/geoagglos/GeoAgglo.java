package fr.nornetor.core.geoagglos;

import com.raizlabs.android.dbflow.structure.BaseModel;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;

/**
 * An agglomeration covered by the service: its area, centre, what it offers and its stats.
 */
public class GeoAgglo extends BaseModel {

    public long id;

    public String code;

    public String shortName;

    public String longName;

    public Bounds bounds;

    public GeoPoint center;

    public boolean hasBss;

    public boolean hasRides;

    public boolean hasPublicTransport;

    public String logo;

    public String photo;

    public GeoAggloStats stats;

    public int order;
}
