/*
 * Loads POI labels through DBFlow by id with one query. It returns an empty list, after logging a
 * warning, when the id array is null or empty, so no query runs in those cases.
 */
package fr.nornetor.core.pois.repositories;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Select;

import fr.nornetor.core.pois.PoiLabel;
import fr.nornetor.core.pois.PoiLabel_Table;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DBFlowPoiLabelRepository implements PoiLabelRepository {

    public Context context;
    public SharedPreferencesRepository prefs;

    public DBFlowPoiLabelRepository(Context context, final SharedPreferencesRepository prefs){
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public List<PoiLabel> getFromIds(Long[] ids) {
        // Source validation
        String message = "ids: " + Arrays.toString(ids);
        if (ids == null) {
            Logs.warn(this, "ids is null");
            return new ArrayList<>();
        }

        if (ids.length == 0) {
            Logs.warn(this, "ids is empty");
            return new ArrayList<>();
        }

        // Builds one SQL IN clause over all ids; ids with no row are simply absent, so the result
        // can be shorter than the array and its order is not tied to the array.
        return new Select()
                .from(PoiLabel.class)
                .where(PoiLabel_Table.id.in(Arrays.asList(ids)))
                .queryList();
    }

}
