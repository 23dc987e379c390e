/*
 * Maps PoiLabel objects to the PoiLabel SQLite table for DBFlow, reading and writing the model's
 * fields directly instead of through accessors. The id column alone is the key for deletes,
 * updates, existence checks and the primary clause. Insert and update bind id, title, description,
 * code and icon in that order into the ? slots of the SQL strings below. loadFromCursor copies the
 * same five columns back, leaving a NULL id as null.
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

public final class PoiLabel_Table extends ModelAdapter<PoiLabel> {
    public static final Property<String> code = new Property<>(PoiLabel.class, "code");
    public static final Property<String> description = new Property<>(PoiLabel.class, "description");
    public static final Property<String> icon = new Property<>(PoiLabel.class, "icon");
    public static final Property<Long> id = new Property<>(PoiLabel.class, "id");
    public static final Property<String> title = new Property<>(PoiLabel.class, "title");
    /**
     * This array follows the table's column order (id, title, description, code, icon), not the
     * alphabetical declarations above, and every bind method and SQL string uses that order.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, title, description, code, icon};

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<PoiLabel> getModelClass() {
        return PoiLabel.class;
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, PoiLabel poiLabel) {
        // A null id binds as SQL NULL, and `id`=NULL matches nothing, so a label without an id
        // cannot be deleted this way.
        databaseStatement.bindNumberOrNull(1, poiLabel.id);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, PoiLabel poiLabel, int start) {
        // start shifts all five indexes together; with start 0, id fills slot 1 and icon slot 5 of
        // the INSERT.
        databaseStatement.bindNumberOrNull(start + 1, poiLabel.id);
        databaseStatement.bindStringOrNull(start + 2, poiLabel.title);
        databaseStatement.bindStringOrNull(start + 3, poiLabel.description);
        databaseStatement.bindStringOrNull(start + 4, poiLabel.code);
        databaseStatement.bindStringOrNull(start + 5, poiLabel.icon);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, PoiLabel poiLabel) {
        databaseStatement.bindNumberOrNull(1, poiLabel.id);
        databaseStatement.bindStringOrNull(2, poiLabel.title);
        databaseStatement.bindStringOrNull(3, poiLabel.description);
        databaseStatement.bindStringOrNull(4, poiLabel.code);
        databaseStatement.bindStringOrNull(5, poiLabel.icon);
        // WHERE clause argument
        databaseStatement.bindNumberOrNull(6, poiLabel.id);
    }

    @Override
    public final boolean exists(PoiLabel poiLabel, DatabaseWrapper databaseWrapper) {
        // Only the id is compared, so a row with the same id but different title or icon still
        // counts as existing.
        return SQLite.selectCountOf().from(PoiLabel.class).where(getPrimaryConditionClause(poiLabel))
                .hasData(databaseWrapper);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PoiLabel`(`id`,`title`,`description`,`code`,`icon`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // id is a single INTEGER primary key, so SQLite uses it as the rowid and fills in a value
        // when a null id is inserted.
        return "CREATE TABLE IF NOT EXISTS `PoiLabel`(`id` INTEGER, `title` TEXT, `description` TEXT, `code` TEXT, `icon` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PoiLabel` WHERE `id`=?";
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PoiLabel poiLabel) {
        OperatorGroup group = OperatorGroup.clause();
        // The clause is one equality on the boxed id field.
        group.and(id.eq(poiLabel.id));
        return group;
    }

    @Override
    public final String getTableName() {
        return "`PoiLabel`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PoiLabel` SET `id`=?,`title`=?,`description`=?,`code`=?,`icon`=? WHERE `id`=?";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, PoiLabel poiLabel) {
        // Passing null as the default keeps a NULL or absent id as null instead of 0.
        poiLabel.id = flowCursor.getLongOrDefault("id", null);
        // The text columns use the one-argument form, with no explicit default given.
        poiLabel.title = flowCursor.getStringOrDefault("title");
        poiLabel.description = flowCursor.getStringOrDefault("description");
        poiLabel.code = flowCursor.getStringOrDefault("code");
        poiLabel.icon = flowCursor.getStringOrDefault("icon");
    }

    @Override
    public final PoiLabel newInstance() {
        return new PoiLabel();
    }

    public PoiLabel_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
