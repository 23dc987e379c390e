// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// From.join(Class, Join.JoinType.INNER).on(...) in DBFlowRideSetRepository.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

/**
 * A table joined to the table of a From, on conditions.
 */
public class Join<TModel, TFromModel> {

    public enum JoinType {
        INNER
    }

    private final From<TFromModel> from;
    private final Class<TModel> table;
    private final JoinType type;
    private final OperatorGroup on = OperatorGroup.nonGroupingClause();

    Join(From<TFromModel> from, Class<TModel> table, JoinType type) {
        this.from = from;
        this.table = table;
        this.type = type;
    }

    public From<TFromModel> on(SQLOperator... conditions) {
        on.andAll(conditions);
        return from;
    }

    void appendQuery(StringBuilder query, List<Object> args) {
        query.append(' ').append(type.name()).append(" JOIN ").append(FlowManager.getTableName(table));
        StringBuilder conditions = new StringBuilder();
        on.appendConditionToQuery(conditions, args);
        if (conditions.length() > 0) {
            query.append(" ON ").append(conditions);
        }
    }
}
