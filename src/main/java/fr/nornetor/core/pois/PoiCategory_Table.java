/*
 * Maps PoiCategory objects to the PoiCategory SQLite table for DBFlow, going through the model's
 * getters and setters. A single id column is the key: deletes, updates, existence checks and the
 * primary clause match on id only. Insert and update bind id, title, description, code and parent
 * in that order into the ? slots of the SQL strings below. loadFromCursor reads the same columns
 * back, keeping a missing id as null. parent is stored as plain TEXT, with no foreign key to
 * another row.
 */
package fr.nornetor.core.pois;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class PoiCategory_Table extends ModelAdapter<PoiCategory> {
    public static final Property<String> code = new Property<>(PoiCategory.class, "code");
    public static final Property<String> description = new Property<>(PoiCategory.class, "description");
    public static final Property<Long> id = new Property<>(PoiCategory.class, "id");
    public static final Property<String> parent = new Property<>(PoiCategory.class, "parent");
    public static final Property<String> title = new Property<>(PoiCategory.class, "title");
    /**
     * This array uses the table's column order (id, title, description, code, parent), not the
     * order of the declarations above, and the bind methods and SQL strings follow it.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, title, description, code, parent};

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<PoiCategory> getModelClass() {
        return PoiCategory.class;
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, PoiCategory poiCategory) {
        // bindNumberOrNull writes SQL NULL when getId() returns null, and in SQLite `id`=NULL
        // matches no row, so such a delete removes nothing.
        databaseStatement.bindNumberOrNull(1, poiCategory.getId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, PoiCategory poiCategory, int start) {
        // With start 0, id fills slot 1 and parent slot 5, matching the five ? of the INSERT
        // string.
        databaseStatement.bindNumberOrNull(start + 1, poiCategory.getId());
        databaseStatement.bindStringOrNull(start + 2, poiCategory.getTitle());
        databaseStatement.bindStringOrNull(start + 3, poiCategory.getDescription());
        databaseStatement.bindStringOrNull(start + 4, poiCategory.getCode());
        databaseStatement.bindStringOrNull(start + 5, poiCategory.getParent());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, PoiCategory poiCategory) {
        databaseStatement.bindNumberOrNull(1, poiCategory.getId());
        databaseStatement.bindStringOrNull(2, poiCategory.getTitle());
        databaseStatement.bindStringOrNull(3, poiCategory.getDescription());
        databaseStatement.bindStringOrNull(4, poiCategory.getCode());
        databaseStatement.bindStringOrNull(5, poiCategory.getParent());
        // WHERE clause argument
        databaseStatement.bindNumberOrNull(6, poiCategory.getId());
    }

    @Override
    public final boolean exists(PoiCategory poiCategory, DatabaseWrapper databaseWrapper) {
        // Only the id takes part, so a stored row with the same id but different text still counts
        // as existing.
        return SQLite.selectCountOf().from(PoiCategory.class).where(getPrimaryConditionClause(poiCategory))
                .hasData(databaseWrapper);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PoiCategory`(`id`,`title`,`description`,`code`,`parent`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Because the single-column key has declared type INTEGER, SQLite makes id an alias of the
        // rowid, so inserting a null id gets a generated value.
        return "CREATE TABLE IF NOT EXISTS `PoiCategory`(`id` INTEGER, `title` TEXT, `description` TEXT, `code` TEXT, `parent` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PoiCategory` WHERE `id`=?";
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PoiCategory poiCategory) {
        OperatorGroup group = OperatorGroup.clause();
        // Single-column key, so the clause is one equality on the boxed id from getId().
        group.and(id.eq(poiCategory.getId()));
        return group;
    }

    @Override
    public final String getTableName() {
        return "`PoiCategory`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PoiCategory` SET `id`=?,`title`=?,`description`=?,`code`=?,`parent`=? WHERE `id`=?";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, PoiCategory poiCategory) {
        // The null default keeps a NULL or absent id as null rather than 0, matching the nullable
        // Long taken by setId.
        poiCategory.setId(flowCursor.getLongOrDefault("id", null));
        // The text columns use the one-argument form, with no explicit default given.
        poiCategory.setTitle(flowCursor.getStringOrDefault("title"));
        poiCategory.setDescription(flowCursor.getStringOrDefault("description"));
        poiCategory.setCode(flowCursor.getStringOrDefault("code"));
        poiCategory.setParent(flowCursor.getStringOrDefault("parent"));
    }

    @Override
    public final PoiCategory newInstance() {
        return new PoiCategory();
    }

    public PoiCategory_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
