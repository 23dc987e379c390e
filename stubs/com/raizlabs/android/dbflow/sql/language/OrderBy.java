// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// OrderBy.fromString("`distance_to_location`").ascending() in the ride repositories.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * One term of an ORDER BY clause.
 */
public class OrderBy {

    private final String raw;
    private final IProperty property;
    private String direction = "";

    private OrderBy(String raw, IProperty property) {
        this.raw = raw;
        this.property = property;
    }

    /**
     * Orders by an expression written as given.
     */
    public static OrderBy fromString(String orderByString) {
        return new OrderBy(orderByString, null);
    }

    static OrderBy fromProperty(IProperty property, boolean ascending) {
        OrderBy orderBy = new OrderBy(null, property);
        orderBy.direction = ascending ? " ASC" : " DESC";
        return orderBy;
    }

    public OrderBy ascending() {
        direction = " ASC";
        return this;
    }

    String getQuery() {
        return (property != null ? property.getQuery() : raw) + direction;
    }
}
