/*
 * Maps UserRide objects to the SQLite table `UserRide` for DBFlow, whose only column, idRide, is
 * also its primary key. Each binder fills the placeholders of the matching query string with that
 * single value. The cursor loader and the primary-key clause work on that value alone, so a stored
 * row holds nothing but its key.
 */
package fr.nornetor.core.rides;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class UserRide_Table extends ModelAdapter<UserRide> {
  public static final Property<Long> idRide = new Property<Long>(UserRide.class, "idRide");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{idRide};

  public UserRide_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserRide> getModelClass() {
    return UserRide.class;
  }

  @Override
  public final UserRide newInstance() {
    return new UserRide();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
      UserRide model, int start) {
    // This uses bindLong rather than a null-aware bind, so the value is written as a number at
    // position start + 1.
    sqLiteStatement.bindLong(start + 1,model.getIdRide());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement,
      UserRide model) {
    // Both placeholders take the same idRide, so an update becomes SET idRide=5 WHERE idRide=5 and
    // leaves the key unchanged.
    sqLiteStatement.bindLong(1,model.getIdRide());
    sqLiteStatement.bindLong(2,model.getIdRide());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement,
      UserRide model) {
    sqLiteStatement.bindLong(1,model.getIdRide());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserRide model) {
    // No default value is passed here, so an absent or null column yields the library's own
    // default.
    model.setIdRide(cursor.getLongOrDefault("idRide"));
  }

  @Override
  public final boolean exists(UserRide model, DatabaseWrapper wrapper) {
    // Checks for a row with the same idRide by counting matches of the primary-key clause.
    return SQLite.selectCountOf()
    .from(UserRide.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserRide model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause has a single condition because idRide is the whole primary key.
    clause.and(idRide.eq(model.getIdRide()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserRide`(`idRide`) VALUES (?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `UserRide`(`idRide` INTEGER, PRIMARY KEY(`idRide`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserRide` WHERE `idRide`=?";
  }

  @Override
  public final String getTableName() {
    return "`UserRide`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserRide` SET `idRide`=? WHERE `idRide`=?";
  }
}
