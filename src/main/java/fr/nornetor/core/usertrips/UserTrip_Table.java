/*
 * Maps UserTrip objects to and from the `UserTrip` SQLite table for DBFlow, in the same way as the
 * step adapter but with eleven columns and DateTime as the only converted type. The static
 * properties name columns for typed queries, and the SQL strings create the table and drive
 * insert, update and delete. The bind methods fill placeholders from a model, and loadFromCursor
 * fills a model from one row. The DateTimeConverter comes from the DatabaseHolder in the
 * constructor and is reached by both datetime properties through the adapter FlowManager has
 * registered for UserTrip. ALL_COLUMN_PROPERTIES, the SQL strings and the bind methods all share
 * one column order.
 */
package fr.nornetor.core.usertrips;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import fr.nornetor.core.common.repositories.dbflow.converters.DateTimeConverter;

import org.joda.time.DateTime;

/**
 * Every override is final, and id is the sole key column, so exists, update and delete all match
 * rows by id alone.
 */
public final class UserTrip_Table extends ModelAdapter<UserTrip> {
  public static final Property<Long> id = new Property<>(UserTrip.class, "id");

  public static final Property<Integer> nbDays = new Property<>(UserTrip.class, "nbDays");

  public static final Property<Long> distance = new Property<>(UserTrip.class, "distance");

  public static final Property<String> title = new Property<>(UserTrip.class, "title");

  public static final Property<String> description = new Property<>(UserTrip.class, "description");

  public static final Property<String> profile = new Property<>(UserTrip.class, "profile");

  public static final Property<Boolean> eBike = new Property<>(UserTrip.class, "eBike");

  public static final Property<Integer> averageKmPerDay = new Property<>(UserTrip.class, "averageKmPerDay");

  public static final Property<Integer> averageSpeed = new Property<>(UserTrip.class, "averageSpeed");

  /**
   * The converter is fetched when the property is used, by looking up the registered UserTrip
   * adapter and casting it to this class; this fails until that adapter exists, and throws
   * ClassCastException if another adapter type is registered for the class.
   */
  public static final TypeConvertedProperty<String, DateTime> departureDatetime = new TypeConvertedProperty<String, DateTime>(UserTrip.class, "departureDatetime", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((UserTrip_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateTimeConverter;
    }
  });

  public static final TypeConvertedProperty<String, DateTime> arrivalDatetime = new TypeConvertedProperty<String, DateTime>(UserTrip.class, "arrivalDatetime", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((UserTrip_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateTimeConverter;
    }
  });

  /**
   * These eleven entries follow the same order as the INSERT and CREATE column lists.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,nbDays,distance,title,description,profile,eBike,averageKmPerDay,averageSpeed,departureDatetime,arrivalDatetime};

  public final DateTimeConverter global_typeConverterDateTimeConverter;

  public UserTrip_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires a DateTimeConverter registered for DateTime in the holder; any other
    // converter type throws ClassCastException when the adapter is built.
    global_typeConverterDateTimeConverter = (DateTimeConverter) holder.getTypeConverterForClass(DateTime.class);
  }

  @Override
  public final Class<UserTrip> getModelClass() {
    return UserTrip.class;
  }

  @Override
  public final UserTrip newInstance() {
    return new UserTrip();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Positions are offset by start, so with start 0, id binds to placeholder 1 and arrivalDatetime
   * to 11, matching the eleven ? in getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserTrip model,
      int start) {
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getNbDays());
    // distance is already a long, while nbDays, averageKmPerDay and averageSpeed are ints widened
    // by bindLong; all four are stored as INTEGER.
    statement.bindLong(3 + start, model.getDistance());
    statement.bindStringOrNull(4 + start, model.getTitle());
    statement.bindStringOrNull(5 + start, model.getDescription());
    statement.bindStringOrNull(6 + start, model.getProfile());
    // eBike is stored as 1 or 0 and is read back with getBoolean in loadFromCursor.
    statement.bindLong(7 + start, model.getEBike() ? 1L : 0L);
    statement.bindLong(8 + start, model.getAverageKmPerDay());
    statement.bindLong(9 + start, model.getAverageSpeed());
    DateTime departureDatetime = model.getDepartureDatetime();
    // A null DateTime binds SQL NULL without calling the converter; otherwise the converter's
    // String form is stored in the TEXT column.
    statement.bindStringOrNull(10 + start, departureDatetime != null ? global_typeConverterDateTimeConverter.getDBValue(departureDatetime) : null);
    DateTime arrivalDatetime = model.getArrivalDatetime();
    statement.bindStringOrNull(11 + start, arrivalDatetime != null ? global_typeConverterDateTimeConverter.getDBValue(arrivalDatetime) : null);
  }

  /**
   * Positions 1 to 11 fill the SET list and position 12 fills the WHERE clause. Both take
   * model.getId(), so the update always hits the row with the current id and cannot change it.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserTrip model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getNbDays());
    statement.bindLong(3, model.getDistance());
    statement.bindStringOrNull(4, model.getTitle());
    statement.bindStringOrNull(5, model.getDescription());
    statement.bindStringOrNull(6, model.getProfile());
    statement.bindLong(7, model.getEBike() ? 1L : 0L);
    statement.bindLong(8, model.getAverageKmPerDay());
    statement.bindLong(9, model.getAverageSpeed());
    DateTime departureDatetime = model.getDepartureDatetime();
    statement.bindStringOrNull(10, departureDatetime != null ? global_typeConverterDateTimeConverter.getDBValue(departureDatetime) : null);
    DateTime arrivalDatetime = model.getArrivalDatetime();
    statement.bindStringOrNull(11, arrivalDatetime != null ? global_typeConverterDateTimeConverter.getDBValue(arrivalDatetime) : null);
    statement.bindLong(12, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserTrip model) {
    // This binds the lone placeholder of getDeleteStatementQuery, so only the row with the model's
    // id is deleted.
    statement.bindLong(1, model.getId());
  }

  /**
   * Columns are looked up by name, so their order in the cursor does not matter. The OrDefault
   * getters substitute a default when a column is missing or NULL.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, UserTrip model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setNbDays(cursor.getIntOrDefault("nbDays"));
    model.setDistance(cursor.getLongOrDefault("distance"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setProfile(cursor.getStringOrDefault("profile"));
    // A missing eBike column or a NULL value leaves the model with false instead of reading a
    // value.
    int index_eBike = cursor.getColumnIndex("eBike");
    if(index_eBike != -1 && !cursor.isNull(index_eBike)) {
      model.setEBike(cursor.getBoolean(index_eBike));
    } else {
      model.setEBike(false);
    }
    model.setAverageKmPerDay(cursor.getIntOrDefault("averageKmPerDay"));
    model.setAverageSpeed(cursor.getIntOrDefault("averageSpeed"));
    int index_departureDatetime = cursor.getColumnIndex("departureDatetime");
    if(index_departureDatetime != -1 && !cursor.isNull(index_departureDatetime)) {
      model.setDepartureDatetime(global_typeConverterDateTimeConverter.getModelValue(cursor.getString(index_departureDatetime)));
    } else {
      // A missing or NULL datetime still goes through the converter as null, so the converter's
      // handling of null decides the field's value.
      model.setDepartureDatetime(global_typeConverterDateTimeConverter.getModelValue(null));
    }
    int index_arrivalDatetime = cursor.getColumnIndex("arrivalDatetime");
    if(index_arrivalDatetime != -1 && !cursor.isNull(index_arrivalDatetime)) {
      model.setArrivalDatetime(global_typeConverterDateTimeConverter.getModelValue(cursor.getString(index_arrivalDatetime)));
    } else {
      model.setArrivalDatetime(global_typeConverterDateTimeConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(UserTrip model, DatabaseWrapper wrapper) {
    // This counts rows matching the id clause from getPrimaryConditionClause and reports whether
    // that query finds data.
    return SQLite.selectCountOf()
    .from(UserTrip.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserTrip model) {
    OperatorGroup clause = OperatorGroup.clause();
    // There is one key column, so this is a single test; a model with id 7 gives WHERE `id`=7.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserTrip`(`id`,`nbDays`,`distance`,`title`,`description`,`profile`,`eBike`,`averageKmPerDay`,`averageSpeed`,`departureDatetime`,`arrivalDatetime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes the statement harmless when the table is already there. PRIMARY
    // KEY(`id`) makes a second plain insert with an existing id violate the key.
    return "CREATE TABLE IF NOT EXISTS `UserTrip`(`id` INTEGER, `nbDays` INTEGER, `distance` INTEGER, `title` TEXT, `description` TEXT, `profile` TEXT, `eBike` INTEGER, `averageKmPerDay` INTEGER, `averageSpeed` INTEGER, `departureDatetime` TEXT, `arrivalDatetime` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserTrip` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // The returned name keeps the backtick quoting used in all the SQL strings above.
    return "`UserTrip`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserTrip` SET `id`=?,`nbDays`=?,`distance`=?,`title`=?,`description`=?,`profile`=?,`eBike`=?,`averageKmPerDay`=?,`averageSpeed`=?,`departureDatetime`=?,`arrivalDatetime`=? WHERE `id`=?";
  }
}
