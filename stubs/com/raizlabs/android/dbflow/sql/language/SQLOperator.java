// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// the conditions the app's queries are built from (Operator, OperatorGroup).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A condition of a WHERE, ON or SET clause.
 */
public interface SQLOperator {

    /**
     * Appends the condition's SQL, a "?" for each value, and adds the values to args in order.
     */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
