// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// the app's converters extend it and the *_Table adapters call getDBValue / getModelValue.
package com.raizlabs.android.dbflow.converter;

/**
 * Converts a model field type to the value stored in its column and back.
 *
 * @param <DataClass>  the column's type
 * @param <ModelClass> the field's type
 */
public abstract class TypeConverter<DataClass, ModelClass> {

    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}
