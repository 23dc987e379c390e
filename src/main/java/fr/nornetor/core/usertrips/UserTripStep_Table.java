/*
 * Maps UserTripStep objects to and from the `UserTripStep` SQLite table for DBFlow. The static
 * Property fields name its fourteen columns for typed queries, and the SQL strings define the
 * table and its insert, update and delete statements. The bind methods fill those statements'
 * placeholders from a model, while loadFromCursor does the reverse and reads one row into a model.
 * DateTime and IdList fields go through converters that the constructor takes from the
 * DatabaseHolder and keeps on the instance; the converted properties reach them later through the
 * adapter FlowManager has registered for UserTripStep. ALL_COLUMN_PROPERTIES, the insert and
 * update SQL and the bind methods share one column order, so adding or moving a column means
 * changing all of them together.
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

import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.repositories.dbflow.converters.DateTimeConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.IdListConverter;

import org.joda.time.DateTime;

/**
 * Every override is final, and id is the only key column, so each lookup, update and delete here
 * is keyed by it alone.
 */
public final class UserTripStep_Table extends ModelAdapter<UserTripStep> {
  public static final Property<Long> id = new Property<>(UserTripStep.class, "id");

  public static final Property<Long> savedItineraryId = new Property<>(UserTripStep.class, "savedItineraryId");

  public static final Property<Long> userTripId = new Property<>(UserTripStep.class, "userTripId");

  public static final Property<Integer> dayIndex = new Property<>(UserTripStep.class, "dayIndex");

  public static final Property<String> title = new Property<>(UserTripStep.class, "title");

  public static final Property<String> description = new Property<>(UserTripStep.class, "description");

  public static final Property<String> profile = new Property<>(UserTripStep.class, "profile");

  public static final Property<Boolean> eBike = new Property<>(UserTripStep.class, "eBike");

  public static final Property<Integer> averageSpeed = new Property<>(UserTripStep.class, "averageSpeed");

  /**
   * The getter resolves the converter at use time: it asks FlowManager for the adapter instance
   * registered for the model class and casts it to UserTripStep_Table. It therefore works only
   * once that adapter exists, and it throws ClassCastException if another adapter type is
   * registered for the class.
   */
  public static final TypeConvertedProperty<String, DateTime> departureDatetime = new TypeConvertedProperty<String, DateTime>(UserTripStep.class, "departureDatetime", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((UserTripStep_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateTimeConverter;
    }
  });

  public static final TypeConvertedProperty<String, DateTime> arrivalDatetime = new TypeConvertedProperty<String, DateTime>(UserTripStep.class, "arrivalDatetime", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((UserTripStep_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateTimeConverter;
    }
  });

  public static final Property<Long> departureAccommodationId = new Property<>(UserTripStep.class, "departureAccommodationId");

  public static final Property<Long> arrivalAccommodationId = new Property<>(UserTripStep.class, "arrivalAccommodationId");

  /**
   * This uses the same lookup as the datetime properties but returns the IdList converter, so the
   * whole list is kept as one TEXT value in this row.
   */
  public static final TypeConvertedProperty<String, IdList> itineraryPoiAnnotations = new TypeConvertedProperty<String, IdList>(UserTripStep.class, "itineraryPoiAnnotations", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((UserTripStep_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterIdListConverter;
    }
  });

  /**
   * The order here matches the INSERT and CREATE column lists, with id first and
   * itineraryPoiAnnotations fourteenth.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,savedItineraryId,userTripId,dayIndex,title,description,profile,eBike,averageSpeed,departureDatetime,arrivalDatetime,departureAccommodationId,arrivalAccommodationId,itineraryPoiAnnotations};

  /**
   * This is set once in the constructor and read by the bind and load methods, and also by the
   * static property getters above.
   */
  public final DateTimeConverter global_typeConverterDateTimeConverter;

  public final IdListConverter global_typeConverterIdListConverter;

  public UserTripStep_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Both casts require the holder to have converters of exactly these types registered for
    // DateTime and IdList; any other registered type throws ClassCastException while the adapter
    // is being built.
    global_typeConverterDateTimeConverter = (DateTimeConverter) holder.getTypeConverterForClass(DateTime.class);
    global_typeConverterIdListConverter = (IdListConverter) holder.getTypeConverterForClass(IdList.class);
  }

  @Override
  public final Class<UserTripStep> getModelClass() {
    return UserTripStep.class;
  }

  @Override
  public final UserTripStep newInstance() {
    return new UserTripStep();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Every position is shifted by start. With start 0, id goes to placeholder 1 and
   * itineraryPoiAnnotations to 14, matching the fourteen ? in getCompiledStatementQuery; with a
   * nonzero start, the same values land after that many earlier placeholders.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      UserTripStep model, int start) {
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getSavedItineraryId());
    statement.bindLong(3 + start, model.getUserTripId());
    statement.bindLong(4 + start, model.getDayIndex());
    // Null strings are bound as SQL NULL. Int values such as dayIndex are widened to long by
    // bindLong and stored in INTEGER columns.
    statement.bindStringOrNull(5 + start, model.getTitle());
    statement.bindStringOrNull(6 + start, model.getDescription());
    statement.bindStringOrNull(7 + start, model.getProfile());
    // The boolean is stored as 1 or 0 in the INTEGER eBike column, and loadFromCursor reads it
    // back with getBoolean.
    statement.bindLong(8 + start, model.getEBike() ? 1L : 0L);
    statement.bindLong(9 + start, model.getAverageSpeed());
    DateTime departureDatetime = model.getDepartureDatetime();
    // A null DateTime skips the converter and binds NULL; otherwise the converter's String form
    // goes into the TEXT column.
    statement.bindStringOrNull(10 + start, departureDatetime != null ? global_typeConverterDateTimeConverter.getDBValue(departureDatetime) : null);
    DateTime arrivalDatetime = model.getArrivalDatetime();
    statement.bindStringOrNull(11 + start, arrivalDatetime != null ? global_typeConverterDateTimeConverter.getDBValue(arrivalDatetime) : null);
    statement.bindLong(12 + start, model.getDepartureAccommodationId());
    statement.bindLong(13 + start, model.getArrivalAccommodationId());
    IdList itineraryPoiAnnotations = model.getItineraryPoiAnnotations();
    // A null IdList is bound as NULL without calling the converter, just as the datetimes are.
    statement.bindStringOrNull(14 + start, itineraryPoiAnnotations != null ? global_typeConverterIdListConverter.getDBValue(itineraryPoiAnnotations) : null);
  }

  /**
   * Positions 1 to 14 fill the SET list and position 15 fills WHERE `id`=?. Both take model.getId(), so
   * an update always targets the row with the model's current id and never moves it to another id.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      UserTripStep model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getSavedItineraryId());
    statement.bindLong(3, model.getUserTripId());
    statement.bindLong(4, model.getDayIndex());
    statement.bindStringOrNull(5, model.getTitle());
    statement.bindStringOrNull(6, model.getDescription());
    statement.bindStringOrNull(7, model.getProfile());
    statement.bindLong(8, model.getEBike() ? 1L : 0L);
    statement.bindLong(9, model.getAverageSpeed());
    DateTime departureDatetime = model.getDepartureDatetime();
    statement.bindStringOrNull(10, departureDatetime != null ? global_typeConverterDateTimeConverter.getDBValue(departureDatetime) : null);
    DateTime arrivalDatetime = model.getArrivalDatetime();
    statement.bindStringOrNull(11, arrivalDatetime != null ? global_typeConverterDateTimeConverter.getDBValue(arrivalDatetime) : null);
    statement.bindLong(12, model.getDepartureAccommodationId());
    statement.bindLong(13, model.getArrivalAccommodationId());
    IdList itineraryPoiAnnotations = model.getItineraryPoiAnnotations();
    statement.bindStringOrNull(14, itineraryPoiAnnotations != null ? global_typeConverterIdListConverter.getDBValue(itineraryPoiAnnotations) : null);
    statement.bindLong(15, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      UserTripStep model) {
    // This fills the single placeholder of getDeleteStatementQuery, so only the row whose id
    // equals the model's id is removed.
    statement.bindLong(1, model.getId());
  }

  /**
   * Columns are read by name, not position, so the cursor may list them in any order. The
   * OrDefault getters put a default into the model when a column is absent or NULL.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, UserTripStep model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setSavedItineraryId(cursor.getLongOrDefault("savedItineraryId"));
    model.setUserTripId(cursor.getLongOrDefault("userTripId"));
    model.setDayIndex(cursor.getIntOrDefault("dayIndex"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setProfile(cursor.getStringOrDefault("profile"));
    // A missing eBike column or a NULL value yields false; otherwise the stored 1 or 0 is read as
    // a boolean.
    int index_eBike = cursor.getColumnIndex("eBike");
    if(index_eBike != -1 && !cursor.isNull(index_eBike)) {
      model.setEBike(cursor.getBoolean(index_eBike));
    } else {
      model.setEBike(false);
    }
    model.setAverageSpeed(cursor.getIntOrDefault("averageSpeed"));
    int index_departureDatetime = cursor.getColumnIndex("departureDatetime");
    if(index_departureDatetime != -1 && !cursor.isNull(index_departureDatetime)) {
      model.setDepartureDatetime(global_typeConverterDateTimeConverter.getModelValue(cursor.getString(index_departureDatetime)));
    } else {
      // When the column is missing or NULL, the converter still runs with null, so the model gets
      // whatever DateTimeConverter returns for null rather than a value chosen here.
      model.setDepartureDatetime(global_typeConverterDateTimeConverter.getModelValue(null));
    }
    int index_arrivalDatetime = cursor.getColumnIndex("arrivalDatetime");
    if(index_arrivalDatetime != -1 && !cursor.isNull(index_arrivalDatetime)) {
      model.setArrivalDatetime(global_typeConverterDateTimeConverter.getModelValue(cursor.getString(index_arrivalDatetime)));
    } else {
      model.setArrivalDatetime(global_typeConverterDateTimeConverter.getModelValue(null));
    }
    model.setDepartureAccommodationId(cursor.getLongOrDefault("departureAccommodationId"));
    model.setArrivalAccommodationId(cursor.getLongOrDefault("arrivalAccommodationId"));
    int index_itineraryPoiAnnotations = cursor.getColumnIndex("itineraryPoiAnnotations");
    if(index_itineraryPoiAnnotations != -1 && !cursor.isNull(index_itineraryPoiAnnotations)) {
      model.setItineraryPoiAnnotations(global_typeConverterIdListConverter.getModelValue(cursor.getString(index_itineraryPoiAnnotations)));
    } else {
      // The IdList converter also receives null for a missing or NULL column, so its result for
      // null decides the field.
      model.setItineraryPoiAnnotations(global_typeConverterIdListConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(UserTripStep model, DatabaseWrapper wrapper) {
    // This runs a count query restricted by the id clause from getPrimaryConditionClause and
    // returns whether it finds data for that id.
    return SQLite.selectCountOf()
    .from(UserTripStep.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserTripStep model) {
    // Because id is the only key column, the clause is a single equality test; for a model with id
    // 42 it reads WHERE `id`=42.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The fourteen placeholders follow the column order, which bindToInsertStatement fills from 1
    // + start to 14 + start.
    return "INSERT INTO `UserTripStep`(`id`,`savedItineraryId`,`userTripId`,`dayIndex`,`title`,`description`,`profile`,`eBike`,`averageSpeed`,`departureDatetime`,`arrivalDatetime`,`departureAccommodationId`,`arrivalAccommodationId`,`itineraryPoiAnnotations`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already has the table. Because id is the
    // primary key, a second plain insert with the same id violates the key.
    return "CREATE TABLE IF NOT EXISTS `UserTripStep`(`id` INTEGER, `savedItineraryId` INTEGER, `userTripId` INTEGER, `dayIndex` INTEGER, `title` TEXT, `description` TEXT, `profile` TEXT, `eBike` INTEGER, `averageSpeed` INTEGER, `departureDatetime` TEXT, `arrivalDatetime` TEXT, `departureAccommodationId` INTEGER, `arrivalAccommodationId` INTEGER, `itineraryPoiAnnotations` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Its one placeholder is bound by bindToDeleteStatement.
    return "DELETE FROM `UserTripStep` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // The name is returned quoted with backticks, the same quoting every SQL string in this
    // adapter uses.
    return "`UserTripStep`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserTripStep` SET `id`=?,`savedItineraryId`=?,`userTripId`=?,`dayIndex`=?,`title`=?,`description`=?,`profile`=?,`eBike`=?,`averageSpeed`=?,`departureDatetime`=?,`arrivalDatetime`=?,`departureAccommodationId`=?,`arrivalAccommodationId`=?,`itineraryPoiAnnotations`=? WHERE `id`=?";
  }
}
