/*
 * Maps the UserPlace model to a SQLite table named UserPlace for the DBFlow library. The static
 * Property fields name each column for building queries. The adapter methods bind model values to
 * insert, update and delete statements and read rows back into a model. Column order id, latitude,
 * longitude, title, address, type is shared by ALL_COLUMN_PROPERTIES, the SQL strings and the bind
 * indices, so a column change must be made in all of them together. The type enum is stored as its
 * name text.
 */
package fr.nornetor.core.userplaces;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class UserPlace_Table extends ModelAdapter<UserPlace> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(UserPlace.class, "id");

  public static final Property<Double> latitude = new Property<Double>(UserPlace.class, "latitude");

  public static final Property<Double> longitude = new Property<Double>(UserPlace.class, "longitude");

  public static final Property<String> title = new Property<String>(UserPlace.class, "title");

  public static final Property<String> address = new Property<String>(UserPlace.class, "address");

  /**
   * Typed by both the stored String and the model's UserPlaceType, so queries can be written with
   * enum values such as UserPlaceType.HOME.
   */
  public static final WrapperProperty<String, UserPlaceType> type = new WrapperProperty<String, UserPlaceType>(UserPlace.class, "type");

  /**
   * The order here must match the column order in the SQL strings below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,latitude,longitude,title,address,type};

  @Override
  public final Class<UserPlace> getModelClass() {
    return UserPlace.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  public UserPlace_Table(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final UserPlace newInstance() {
    return new UserPlace();
  }

  /**
   * Binds the six insert placeholders from start+1 upward; start lets the caller shift the indices
   * when these columns sit after others in the same statement.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, UserPlace model,
                            int start) {
    sqLiteStatement.bindLong(start + 1, model.getId());
    sqLiteStatement.bindDouble(start + 2, model.getLatitude());
    sqLiteStatement.bindDouble(start + 3, model.getLongitude());
    sqLiteStatement.bindStringOrNull(start + 4, model.getTitle());
    sqLiteStatement.bindStringOrNull(start + 5, model.getAddress());
    // A null type is bound as SQL NULL; otherwise the constant's name is bound, so HOME is stored
    // as the text "HOME".
    UserPlaceType repositoryValue2 = model.getType();
    sqLiteStatement.bindStringOrNull(start + 6, repositoryValue2 != null ? repositoryValue2.name(): null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, UserPlace model) {
    sqLiteStatement.bindLong(1, model.getId());
    sqLiteStatement.bindDouble(2, model.getLatitude());
    sqLiteStatement.bindDouble(3, model.getLongitude());
    sqLiteStatement.bindStringOrNull(4, model.getTitle());
    sqLiteStatement.bindStringOrNull(5, model.getAddress());
    UserPlaceType repositoryValue2 = model.getType();
    sqLiteStatement.bindStringOrNull(6, repositoryValue2 != null ? repositoryValue2.name(): null);
    // Index 7 fills the WHERE placeholder of the update query, so the row is found by the same id
    // that index 1 rewrites.
    sqLiteStatement.bindLong(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, UserPlace model) {
    sqLiteStatement.bindLong(1, model.getId());
  }

  /**
   * A column absent from the cursor falls back to the library's default value instead of failing.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, UserPlace model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setLatitude(cursor.getDoubleOrDefault("latitude"));
    model.setLongitude(cursor.getDoubleOrDefault("longitude"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setAddress(cursor.getStringOrDefault("address"));
    // getColumnIndex gives -1 when the cursor has no type column; that case and a NULL cell both
    // leave the type null.
    int index_type = cursor.getColumnIndex("type");
    if(index_type != -1 && !cursor.isNull(index_type)) {
      try {
        model.setType(UserPlaceType.valueOf(cursor.getString(index_type)));
      } catch (IllegalArgumentException e) {
        model.setType(null);
      }
    } else {
      model.setType(null);
    }
  }

  @Override
  public final boolean exists(UserPlace model, DatabaseWrapper wrapper) {
    // Counts rows matching the model's id and reports whether any exist.
    return SQLite.selectCountOf()
    .from(UserPlace.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserPlace model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserPlace`(`id`,`latitude`,`longitude`,`title`,`address`,`type`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the only primary key column, and IF NOT EXISTS makes repeated creation a no-op.
    return "CREATE TABLE IF NOT EXISTS `UserPlace`(`id` INTEGER, `latitude` REAL, `longitude` REAL, `title` TEXT, `address` TEXT, `type` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserPlace` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`UserPlace`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserPlace` SET `id`=?,`latitude`=?,`longitude`=?,`title`=?,`address`=?,`type`=? WHERE `id`=?";
  }
}
