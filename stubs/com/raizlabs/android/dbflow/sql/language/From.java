// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// new Select(...).from(Class) / new Delete().from(Class), then where, join, groupBy or the
// results directly.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * SELECT ... FROM table [JOIN ...], or DELETE FROM table.
 */
public class From<TModel> extends BaseModelQueriable<TModel> {

    /** Null for a DELETE. */
    private final Select select;
    private final List<Join<?, TModel>> joins = new ArrayList<>();

    From(Select select, Class<TModel> table) {
        super(table);
        this.select = select;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public <TJoin> Join<TJoin, TModel> join(Class<TJoin> table, Join.JoinType joinType) {
        Join<TJoin, TModel> join = new Join<>(this, table, joinType);
        joins.add(join);
        return join;
    }

    public Where<TModel> groupBy(IProperty... properties) {
        return new Where<TModel>(this).groupBy(properties);
    }

    @Override
    boolean isSelect() {
        return select != null;
    }

    @Override
    boolean selectsCountOnly() {
        return select != null && select.selectsCountOnly();
    }

    @Override
    void appendQuery(StringBuilder query, List<Object> args) {
        query.append(select != null ? select.getQuery() : "DELETE");
        query.append(" FROM ").append(FlowManager.getTableName(table));
        for (Join<?, TModel> join : joins) {
            join.appendQuery(query, args);
        }
    }
}
