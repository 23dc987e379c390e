// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// .where(...) with and / or, groupBy, orderBy, limit, and query() for a DELETE or UPDATE.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A statement with its WHERE, GROUP BY, ORDER BY and LIMIT clauses.
 */
public class Where<TModel> extends BaseModelQueriable<TModel> {

    private final BaseModelQueriable<TModel> whereBase;
    private final OperatorGroup conditions = OperatorGroup.nonGroupingClause();
    private final List<IProperty> groupBy = new ArrayList<>();
    private final List<OrderBy> orderBy = new ArrayList<>();
    private int limit = -1;

    Where(BaseModelQueriable<TModel> whereBase, SQLOperator... conditions) {
        super(whereBase.table);
        this.whereBase = whereBase;
        this.conditions.andAll(conditions);
    }

    public Where<TModel> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<TModel> or(SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    /**
     * Package-private here and reached only through From.groupBy, whereas DBFlow's Where offers
     * groupBy publicly.
     */
    Where<TModel> groupBy(IProperty... properties) {
        for (IProperty property : properties) {
            groupBy.add(property);
        }
        return this;
    }

    public Where<TModel> orderBy(OrderBy orderBy) {
        this.orderBy.add(orderBy);
        return this;
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        this.orderBy.add(OrderBy.fromProperty(property, ascending));
        return this;
    }

    public Where<TModel> limit(int count) {
        this.limit = count;
        return this;
    }

    /**
     * Runs a DELETE or UPDATE.
     */
    public void query() {
        // In DBFlow, query() runs any statement and returns its cursor; this stub returns nothing
        // and, through execute, throws for a SELECT.
        execute();
    }

    @Override
    boolean isSelect() {
        return whereBase.isSelect();
    }

    @Override
    boolean selectsCountOnly() {
        return whereBase.selectsCountOnly();
    }

    @Override
    void appendQuery(StringBuilder query, List<Object> args) {
        whereBase.appendQuery(query, args);
        StringBuilder where = new StringBuilder();
        conditions.appendConditionToQuery(where, args);
        if (where.length() > 0) {
            query.append(" WHERE ").append(where);
        }
        for (int i = 0; i < groupBy.size(); i++) {
            query.append(i == 0 ? " GROUP BY " : ", ").append(groupBy.get(i).getQuery());
        }
        for (int i = 0; i < orderBy.size(); i++) {
            query.append(i == 0 ? " ORDER BY " : ", ").append(orderBy.get(i).getQuery());
        }
        if (limit >= 0) {
            query.append(" LIMIT ").append(limit);
        }
    }
}
