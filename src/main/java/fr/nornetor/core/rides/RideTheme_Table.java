/*
 * Maps RideTheme objects to the SQLite table `RideTheme` for DBFlow, with a nullable integer id as
 * primary key and three text columns: title, description and parent. The static Property fields
 * name those columns for typed queries. Every binder and the cursor loader use the same column
 * order, id, title, description, parent, as the SQL strings at the end. The insert, update and
 * delete binders fill the placeholders of the matching query strings. A change to a column must
 * therefore be made in the properties, the binders, loadFromCursor and the SQL together.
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

public final class RideTheme_Table extends ModelAdapter<RideTheme> {
  public static final Property<Long> id = new Property<Long>(RideTheme.class, "id");

  public static final Property<String> title = new Property<String>(RideTheme.class, "title");

  public static final Property<String> description = new Property<String>(RideTheme.class, "description");

  public static final Property<String> parent = new Property<String>(RideTheme.class, "parent");

  /**
   * The order here matches the column order of the creation and insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,title,description,parent};

  public RideTheme_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RideTheme> getModelClass() {
    return RideTheme.class;
  }

  @Override
  public final RideTheme newInstance() {
    return new RideTheme();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
      RideTheme model, int start) {
    // Positions are offset by start, so with start 0 the four values land on placeholders 1 to 4
    // of the insert query.
    sqLiteStatement.bindNumberOrNull(start + 1,model.getId());
    sqLiteStatement.bindStringOrNull(start + 2,model.getTitle());
    sqLiteStatement.bindStringOrNull(start + 3,model.getDescription());
    sqLiteStatement.bindStringOrNull(start + 4,model.getParent());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement,
      RideTheme model) {
    // Placeholders 1 to 4 fill the SET list and 5 fills the WHERE clause; both take the same id,
    // so an update with id 7 rewrites row 7 and keeps its key.
    sqLiteStatement.bindNumberOrNull(1,model.getId());
    sqLiteStatement.bindStringOrNull(2,model.getTitle());
    sqLiteStatement.bindStringOrNull(3,model.getDescription());
    sqLiteStatement.bindStringOrNull(4,model.getParent());
    sqLiteStatement.bindNumberOrNull(5,model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement,
      RideTheme model) {
    sqLiteStatement.bindNumberOrNull(1,model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RideTheme model) {
    // Columns are read by name, and the id falls back to null rather than to a number when the
    // column is absent or null.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setParent(cursor.getStringOrDefault("parent"));
  }

  @Override
  public final boolean exists(RideTheme model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id; any match means the row exists.
    return SQLite.selectCountOf()
    .from(RideTheme.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RideTheme model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RideTheme`(`id`,`title`,`description`,`parent`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `RideTheme`(`id` INTEGER, `title` TEXT, `description` TEXT, `parent` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RideTheme` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`RideTheme`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `RideTheme` SET `id`=?,`title`=?,`description`=?,`parent`=? WHERE `id`=?";
  }
}
