// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// the conditions that the column properties build (eq, is, isNot, lessThan, greaterThan,
// greaterThanOrEq, like, isNull, isNotNull, in, notIn), their values bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One condition on a column: against a value, another column, a list of values, a sub-query or
 * nothing (IS NULL).
 */
public final class Operator implements SQLOperator {

    private static final int VALUE = 0;
    private static final int NO_VALUE = 1;
    private static final int PROPERTY = 2;
    private static final int VALUES = 3;
    private static final int QUERY = 4;

    private final IProperty column;
    private final String operation;
    private final int kind;
    private final Object value;

    private Operator(IProperty column, String operation, int kind, Object value) {
        this.column = column;
        this.operation = operation;
        this.kind = kind;
        this.value = value;
    }

    /**
     * column operation ?, the value bound as a parameter.
     */
    public static Operator value(IProperty column, String operation, Object value) {
        return new Operator(column, operation, VALUE, value);
    }

    public static Operator noValue(IProperty column, String operation) {
        return new Operator(column, operation, NO_VALUE, null);
    }

    public static Operator property(IProperty column, String operation, IProperty other) {
        return new Operator(column, operation, PROPERTY, other);
    }

    /**
     * column operation (?, ?, ...), each value bound as a parameter.
     */
    public static Operator values(IProperty column, String operation, Collection<?> values) {
        return new Operator(column, operation, VALUES, new ArrayList<Object>(values));
    }

    public static Operator query(IProperty column, String operation, BaseModelQueriable<?> query) {
        return new Operator(column, operation, QUERY, query);
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(column.getQuery()).append(' ').append(operation);
        switch (kind) {
            case VALUE:
                query.append(" ?");
                args.add(value);
                break;
            case PROPERTY:
                query.append(' ').append(((IProperty) value).getQuery());
                break;
            case VALUES:
                query.append(" (");
                List<?> values = (List<?>) value;
                for (int i = 0; i < values.size(); i++) {
                    query.append(i == 0 ? "?" : ",?");
                    args.add(values.get(i));
                }
                query.append(')');
                break;
            case QUERY:
                query.append(" (");
                ((BaseModelQueriable<?>) value).appendQuery(query, args);
                query.append(')');
                break;
            default:
                break;
        }
    }
}
