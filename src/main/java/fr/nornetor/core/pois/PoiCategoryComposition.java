/*
 * Join row that ties one POI id to one POI category id, saved through DBFlow's BaseModel.
 */
package fr.nornetor.core.pois;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class PoiCategoryComposition extends BaseModel implements Serializable {

    public long poiId;

    public long poiCategoryId;
}
