// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// NameAlias.rawBuilder(...).build() wraps the raw distance expressions of the ride repositories.
package com.raizlabs.android.dbflow.sql.language;

/**
 * A name as it is written in SQL: a column quoted with backticks, or a raw expression.
 */
public final class NameAlias {

    private final String query;

    private NameAlias(String query) {
        this.query = query;
    }

    /**
     * A column name, quoted with backticks.
     */
    public static NameAlias of(String columnName) {
        return new NameAlias("`" + columnName + "`");
    }

    /**
     * An expression used as it is written.
     */
    public static Builder rawBuilder(String name) {
        return new Builder(name);
    }

    public String getQuery() {
        return query;
    }

    @Override
    public String toString() {
        return query;
    }

    public static final class Builder {

        private final String name;

        private Builder(String name) {
            this.name = name;
        }

        public NameAlias build() {
            return new NameAlias(name);
        }
    }
}
