// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// SQLite.update(Class).set(...).where(...).query() in DbFlowBikeStationRepository.
package com.raizlabs.android.dbflow.sql.language;

/**
 * UPDATE of a table, given its SET conditions next.
 */
public class Update<TModel> {

    private final Class<TModel> table;

    Update(Class<TModel> table) {
        this.table = table;
    }

    public Set<TModel> set(SQLOperator... conditions) {
        return new Set<>(table, conditions);
    }
}
