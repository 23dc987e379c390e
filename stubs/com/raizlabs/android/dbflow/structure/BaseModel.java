// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// the app's models extend it and call save / insert / delete; the work goes to the model's adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Base class of the app's table rows.
 */
public class BaseModel implements Model {

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> getModelAdapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter((Class<BaseModel>) getClass());
    }

    @Override
    public void save() {
        getModelAdapter().save(this);
    }

    @Override
    public void insert() {
        getModelAdapter().insert(this);
    }

    /**
     * Deletes the row with this model's primary key.
     */
    public void delete() {
        getModelAdapter().delete(this);
    }
}
