/*
 * Maps PoiCategoryComposition objects to the PoiCategoryComposition SQLite table for DBFlow. The
 * static properties name the two columns. Each bind method fills the numbered ? slots of the
 * matching SQL string below, and loadFromCursor copies a row back into a model. Both columns
 * together form the primary key, so existence checks, deletes and updates all match on the pair,
 * never on one id alone. Bind indexes must stay in step with the column order written in each SQL
 * string.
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

public final class PoiCategoryComposition_Table extends ModelAdapter<PoiCategoryComposition> {
    /**
     * Column handles used to build typed queries; ALL_COLUMN_PROPERTIES lists them in the table's
     * column order, poiId then poiCategoryId.
     */
    public static final Property<Long> poiId = new Property<>(PoiCategoryComposition.class, "poiId");
    public static final Property<Long> poiCategoryId = new Property<>(PoiCategoryComposition.class, "poiCategoryId");
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {poiId, poiCategoryId};

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<PoiCategoryComposition> getModelClass() {
        return PoiCategoryComposition.class;
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, PoiCategoryComposition poiCategoryComposition) {
        // Slots 1 and 2 feed the two ? of the DELETE WHERE clause, in the same poiId,
        // poiCategoryId order.
        databaseStatement.bindLong(1, poiCategoryComposition.poiId);
        databaseStatement.bindLong(2, poiCategoryComposition.poiCategoryId);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, PoiCategoryComposition poiCategoryComposition, int start) {
        // start shifts the indexes so these values can follow earlier arguments; with start 0,
        // poiId fills slot 1 and poiCategoryId slot 2 of the INSERT.
        databaseStatement.bindLong(start + 1, poiCategoryComposition.poiId);
        databaseStatement.bindLong(start + 2, poiCategoryComposition.poiCategoryId);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, PoiCategoryComposition poiCategoryComposition) {
        databaseStatement.bindLong(1, poiCategoryComposition.poiId);
        databaseStatement.bindLong(2, poiCategoryComposition.poiCategoryId);
        // WHERE clause arguments
        databaseStatement.bindLong(3, poiCategoryComposition.poiId);
        databaseStatement.bindLong(4, poiCategoryComposition.poiCategoryId);
    }

    @Override
    public final boolean exists(PoiCategoryComposition poiCategoryComposition, DatabaseWrapper databaseWrapper) {
        // Looks for rows matching both key columns, so a row with the same poiId but another
        // category does not count.
        return SQLite.selectCountOf().from(PoiCategoryComposition.class)
                .where(getPrimaryConditionClause(poiCategoryComposition)).hasData(databaseWrapper);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PoiCategoryComposition`(`poiId`,`poiCategoryId`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The composite key stops the same poi/category pair from being stored twice; IF NOT
        // EXISTS lets creation run on a database that already has the table.
        return "CREATE TABLE IF NOT EXISTS `PoiCategoryComposition`(`poiId` INTEGER, `poiCategoryId` INTEGER, PRIMARY KEY(`poiId`, `poiCategoryId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PoiCategoryComposition` WHERE `poiId`=? AND `poiCategoryId`=?";
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PoiCategoryComposition poiCategoryComposition) {
        OperatorGroup group = OperatorGroup.clause();
        // Long.valueOf boxes the primitive fields for the Long properties; the two conditions are
        // ANDed, so only the exact pair matches.
        group.and(poiId.eq(Long.valueOf(poiCategoryComposition.poiId)));
        group.and(poiCategoryId.eq(Long.valueOf(poiCategoryComposition.poiCategoryId)));
        return group;
    }

    @Override
    public final String getTableName() {
        return "`PoiCategoryComposition`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PoiCategoryComposition` SET `poiId`=?,`poiCategoryId`=? WHERE `poiId`=? AND `poiCategoryId`=?";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, PoiCategoryComposition poiCategoryComposition) {
        // The fields are primitive longs, so no null default is passed here, unlike the nullable
        // ids in the other tables.
        poiCategoryComposition.poiId = flowCursor.getLongOrDefault("poiId");
        poiCategoryComposition.poiCategoryId = flowCursor.getLongOrDefault("poiCategoryId");
    }

    @Override
    public final PoiCategoryComposition newInstance() {
        return new PoiCategoryComposition();
    }

    public PoiCategoryComposition_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
