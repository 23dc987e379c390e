// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// new Select(columns...).from(Class) and SQLite.select(), as the repositories write them.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * SELECT of the given columns, or of all columns when none is given.
 */
public class Select {

    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(this, table);
    }

    boolean selectsCountOnly() {
        return properties.length == 1 && properties[0] instanceof Method && ((Method) properties[0]).isCount();
    }

    String getQuery() {
        StringBuilder query = new StringBuilder("SELECT ");
        if (properties.length == 0) {
            query.append('*');
        }
        for (int i = 0; i < properties.length; i++) {
            query.append(i == 0 ? "" : ", ").append(properties[i].getQuery());
        }
        return query.toString();
    }
}
