// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// SQLite.update(Class).set(column.eq(value), ...).where(...) in DbFlowBikeStationRepository.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

/**
 * UPDATE table SET column = ?, ...; the values bound as parameters.
 */
public class Set<TModel> extends BaseModelQueriable<TModel> {

    private final SQLOperator[] conditions;

    Set(Class<TModel> table, SQLOperator[] conditions) {
        super(table);
        this.conditions = conditions;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    @Override
    boolean isSelect() {
        return false;
    }

    @Override
    boolean selectsCountOnly() {
        return false;
    }

    @Override
    void appendQuery(StringBuilder query, List<Object> args) {
        query.append("UPDATE ").append(FlowManager.getTableName(table)).append(" SET ");
        for (int i = 0; i < conditions.length; i++) {
            if (i > 0) {
                query.append(", ");
            }
            conditions[i].appendConditionToQuery(query, args);
        }
    }
}
