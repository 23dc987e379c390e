// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// OperatorGroup.clause() with and / or / andAll, and the adapters' primary key clauses.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions joined by AND / OR, in the order they were added, within parentheses. A group with no
 * condition writes nothing, and is left out of the group that holds it.
 */
public class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();
    private final boolean useParentheses;

    private OperatorGroup(boolean useParentheses) {
        this.useParentheses = useParentheses;
    }

    public static OperatorGroup clause() {
        return new OperatorGroup(true);
    }

    /**
     * A group written without parentheses: the conditions of a WHERE clause.
     */
    static OperatorGroup nonGroupingClause() {
        return new OperatorGroup(false);
    }

    private OperatorGroup add(String separator, SQLOperator condition) {
        separators.add(separator);
        conditions.add(condition);
        return this;
    }

    public OperatorGroup and(SQLOperator condition) {
        return add("AND", condition);
    }

    public OperatorGroup or(SQLOperator condition) {
        return add("OR", condition);
    }

    public OperatorGroup andAll(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            and(condition);
        }
        return this;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        StringBuilder inner = new StringBuilder();
        for (int i = 0; i < conditions.size(); i++) {
            StringBuilder condition = new StringBuilder();
            List<Object> conditionArgs = new ArrayList<>();
            conditions.get(i).appendConditionToQuery(condition, conditionArgs);
            if (condition.length() == 0) {
                continue;
            }
            if (inner.length() > 0) {
                inner.append(' ').append(separators.get(i)).append(' ');
            }
            inner.append(condition);
            args.addAll(conditionArgs);
        }
        if (inner.length() > 0) {
            query.append(useParentheses ? "(" + inner + ")" : inner);
        }
    }
}
