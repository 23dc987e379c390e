// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// Method.count() and Method.min(...).as(...) in the repositories' selects, SQLite.selectCountOf.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * An SQL function call: COUNT(*), or MIN(a, b, ...) (the aggregate with one argument, the smallest
 * of its arguments with several).
 */
public class Method extends Property<Object> {

    private final String functionName;
    private final IProperty[] arguments;

    private Method(String functionName, IProperty... arguments) {
        super(null, (NameAlias) null);
        this.functionName = functionName;
        this.arguments = arguments;
    }

    /**
     * COUNT(*), or COUNT of the given columns.
     */
    public static Method count(IProperty... properties) {
        return new Method("COUNT", properties);
    }

    public static Method min(IProperty... properties) {
        return new Method("MIN", properties);
    }

    boolean isCount() {
        return "COUNT".equals(functionName);
    }

    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder(functionName).append('(');
        if (arguments.length == 0) {
            query.append('*');
        }
        for (int i = 0; i < arguments.length; i++) {
            query.append(i == 0 ? "" : ", ").append(arguments[i].getQuery());
        }
        return query.append(')').toString();
    }

    /**
     * The call, named aliasName in the result.
     */
    public Property<Object> as(final String aliasName) {
        final Method method = this;
        return new Property<Object>(null, NameAlias.of(aliasName)) {
            @Override
            public String getQuery() {
                return method.getQuery() + " AS " + getNameAlias().getQuery();
            }
        };
    }
}
