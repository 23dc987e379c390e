// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// the ride repositories turn raw expressions and coordinates into properties.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

/**
 * Properties that are not columns of a table.
 */
public final class PropertyFactory {

    private PropertyFactory() {
    }

    /**
     * An expression written as the name gives it.
     */
    public static Property<Object> from(NameAlias nameAlias) {
        return new Property<>(null, nameAlias);
    }

    /**
     * A number written as a literal.
     */
    public static Property<Double> from(double value) {
        return new Property<>(null, NameAlias.rawBuilder(String.valueOf(value)).build());
    }
}
