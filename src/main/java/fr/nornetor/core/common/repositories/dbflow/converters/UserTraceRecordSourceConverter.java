/*
 * Stores a UserTraceRecordSource as its toString text and rebuilds it with valueOf, so stored text
 * must be a name valueOf accepts; a null value writes null and null text reads as null.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.usertraces.UserTraceRecordSource;

public class UserTraceRecordSourceConverter extends TypeConverter<String, UserTraceRecordSource> {

    @Override
    public String getDBValue(UserTraceRecordSource model) {
        if(model == null) {
            return null;
        }
        else {
            return model.toString();
        }
    }

    @Override
    public UserTraceRecordSource getModelValue(String data) {
        if(data == null) {
            return null;
        }
        else {
            return UserTraceRecordSource.valueOf(data);
        }
    }
}
