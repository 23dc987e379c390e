/*
 * Maps UserBikeStation objects to and from a one-column SQLite table, UserBikeStation, whose only
 * column, idBikeStation, is also its primary key. Every statement binds that single value: once
 * for insert and delete, twice for update (SET and WHERE). The same column keys the exists query
 * through getPrimaryConditionClause, and a loaded row sets only idBikeStation.
 */
package fr.nornetor.core.bikestations;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class UserBikeStation_Table extends ModelAdapter<UserBikeStation> {
  public static final Property<Long> idBikeStation = new Property<Long>(UserBikeStation.class, "idBikeStation");

  /**
   * The only entry is the key column, matching the single placeholder in the insert SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{idBikeStation};

  /**
   * Unlike BikeStation_Table, no type converter is needed, so only the database definition is
   * passed on.
   */
  public UserBikeStation_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserBikeStation> getModelClass() {
    return UserBikeStation.class;
  }

  @Override
  public final UserBikeStation newInstance() {
    return new UserBikeStation();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserBikeStation model,
      int start) {
    // With start 0, the value binds to placeholder 1; the offset shifts it when the statement
    // holds earlier placeholders.
    statement.bindLong(1 + start, model.getIdBikeStation());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserBikeStation model) {
    // The same value fills SET and WHERE, so an update rewrites the key with itself and matches
    // the row holding the model's current idBikeStation.
    statement.bindLong(1, model.getIdBikeStation());
    statement.bindLong(2, model.getIdBikeStation());
  }

  @Override
  public final boolean exists(UserBikeStation model, DatabaseWrapper wrapper) {
    // True when a row with this idBikeStation is already present.
    return SQLite.selectCountOf().from(UserBikeStation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserBikeStation model) {
    statement.bindLong(1, model.getIdBikeStation());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserBikeStation model) {
    // The value is read by column name, so column order in the cursor does not matter.
    model.setIdBikeStation(cursor.getLongOrDefault("idBikeStation"));
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserBikeStation model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idBikeStation.eq(model.getIdBikeStation()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // Because idBikeStation is the PRIMARY KEY, each id can appear only once, and inserting a
    // duplicate fails.
    return "CREATE TABLE IF NOT EXISTS `UserBikeStation`(`idBikeStation` INTEGER, PRIMARY KEY(`idBikeStation`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserBikeStation`(`idBikeStation`) VALUES (?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Two placeholders, bound in order by bindToUpdateStatement.
    return "UPDATE `UserBikeStation` SET `idBikeStation`=? WHERE `idBikeStation`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserBikeStation` WHERE `idBikeStation`=?";
  }

  @Override
  public final String getTableName() {
    return "`UserBikeStation`";
  }
}
