package fr.nornetor.core.pois;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * A label given to points of interest (e.g. a quality mark), shown on the POI panel.
 */
public class PoiLabel extends BaseModel implements Serializable {

    public Long id;

    public String title;

    public String description;

    public String code;

    public String icon;
}
