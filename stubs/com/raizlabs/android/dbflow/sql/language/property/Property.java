// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// the *_Table column constants and the conditions the repositories build on them.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A column of a table (its model class); its toString is its SQL, so it can be written into raw
 * expressions.
 */
public class Property<T> implements IProperty {

    private final Class<?> table;
    private final NameAlias nameAlias;
    private final boolean withTable;

    public Property(Class<?> table, String columnName) {
        this(table, NameAlias.of(columnName), false);
    }

    public Property(Class<?> table, NameAlias nameAlias) {
        this(table, nameAlias, false);
    }

    private Property(Class<?> table, NameAlias nameAlias, boolean withTable) {
        this.table = table;
        this.nameAlias = nameAlias;
        this.withTable = withTable;
    }

    public Class<?> getTable() {
        return table;
    }

    public NameAlias getNameAlias() {
        return nameAlias;
    }

    @Override
    public String getQuery() {
        return withTable ? FlowManager.getTableName(table) + "." + nameAlias.getQuery() : nameAlias.getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    /**
     * The value as it is stored in the column.
     */
    protected Object toDatabaseValue(Object value) {
        return value;
    }

    /**
     * The same column, written with its table name before it.
     */
    public Property<T> withTable() {
        return new Property<>(table, nameAlias, true);
    }

    public Property<T> distinct() {
        final Property<T> column = this;
        return new Property<T>(table, nameAlias) {
            @Override
            public String getQuery() {
                return "DISTINCT " + column.getQuery();
            }
        };
    }

    public Property<T> minus(final IProperty property) {
        final Property<T> column = this;
        return new Property<T>(table, nameAlias) {
            @Override
            public String getQuery() {
                return column.getQuery() + " - " + property.getQuery();
            }
        };
    }

    /**
     * The value is handed to Operator to be bound as a ? parameter, whereas DBFlow's own Operator
     * writes condition values into the SQL text as escaped literals.
     */
    public Operator eq(T value) {
        return Operator.value(this, "=", toDatabaseValue(value));
    }

    public Operator eq(IProperty property) {
        return Operator.property(this, "=", property);
    }

    public Operator is(T value) {
        return eq(value);
    }

    public Operator isNot(T value) {
        return Operator.value(this, "!=", toDatabaseValue(value));
    }

    public Operator lessThan(T value) {
        return Operator.value(this, "<", toDatabaseValue(value));
    }

    public Operator greaterThan(T value) {
        return Operator.value(this, ">", toDatabaseValue(value));
    }

    public Operator greaterThanOrEq(T value) {
        return Operator.value(this, ">=", toDatabaseValue(value));
    }

    public Operator like(String value) {
        return Operator.value(this, "LIKE", value);
    }

    public Operator isNull() {
        return Operator.noValue(this, "IS NULL");
    }

    public Operator isNotNull() {
        return Operator.noValue(this, "IS NOT NULL");
    }

    public Operator in(Collection<T> values) {
        return Operator.values(this, "IN", toDatabaseValues(values));
    }

    public Operator in(BaseModelQueriable<?> query) {
        return Operator.query(this, "IN", query);
    }

    @SafeVarargs
    public final Operator notIn(T firstValue, T... values) {
        List<T> all = new ArrayList<>();
        all.add(firstValue);
        all.addAll(Arrays.asList(values));
        return Operator.values(this, "NOT IN", toDatabaseValues(all));
    }

    private List<Object> toDatabaseValues(Collection<T> values) {
        List<Object> databaseValues = new ArrayList<>();
        for (T value : values) {
            databaseValues.add(toDatabaseValue(value));
        }
        return databaseValues;
    }
}
