/*
 * Maps SavedItinerary objects to rows of the SavedItinerary SQLite table for DBFlow. The static
 * properties name the columns for building queries. The bind methods fill the placeholders of the
 * insert, update and delete SQL strings in column order, and loadFromCursor copies a row back into
 * a model. The start and end waypoints are stored as TEXT through the ItineraryWaypointConverter
 * fetched in the constructor, and the type enum is stored by its name. The id primary key selects
 * the row for update, delete and exists.
 */
package fr.nornetor.core.itinerary;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import fr.nornetor.core.common.repositories.dbflow.converters.ItineraryWaypointConverter;
import fr.nornetor.core.engine.Waypoint;

public final class SavedItinerary_Table extends ModelAdapter<SavedItinerary> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(SavedItinerary.class, "id");

  public static final Property<String> computedRoutedId = new Property<String>(SavedItinerary.class, "computedRoutedId");

  /**
   * The converter is looked up through the adapter FlowManager holds for the model class. It is
   * therefore the same converter instance this adapter fetched in its constructor.
   */
  public static final TypeConvertedProperty<String, Waypoint> start = new TypeConvertedProperty<>(SavedItinerary.class, "start", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((SavedItinerary_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterItineraryWaypointConverter;
    }
  });

  public static final TypeConvertedProperty<String, Waypoint> end = new TypeConvertedProperty<>(SavedItinerary.class, "end", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((SavedItinerary_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterItineraryWaypointConverter;
    }
  });

  public static final Property<String> description = new Property<String>(SavedItinerary.class, "description");

  public static final Property<Integer> distance = new Property<Integer>(SavedItinerary.class, "distance");

  public static final Property<Integer> duration = new Property<Integer>(SavedItinerary.class, "duration");

  /**
   * The enum column is held as a String in the database, so queries on it compare against the
   * constant's name.
   */
  public static final WrapperProperty<String, SavedItineraryType> type = new WrapperProperty<>(SavedItinerary.class, "type");

  public static final Property<String> itinerary_json = new Property<String>(SavedItinerary.class, "itinerary_json");

  /**
   * Lists the columns in the same order as the insert statement and the table definition.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, computedRoutedId, start, end, description, distance, duration, type, itinerary_json};

  public final ItineraryWaypointConverter global_typeConverterItineraryWaypointConverter;

  public SavedItinerary_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder's converter registered for Waypoint is cast here, so it must be an
    // ItineraryWaypointConverter for this adapter to be built.
    global_typeConverterItineraryWaypointConverter = (ItineraryWaypointConverter) holder.getTypeConverterForClass(Waypoint.class);
  }

  @Override
  public final Class<SavedItinerary> getModelClass() {
    return SavedItinerary.class;
  }

  @Override
  public final SavedItinerary newInstance() {
    return new SavedItinerary();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * The start offset shifts every placeholder. With start 0, id binds to placeholder 1 and
   * itinerary_json to placeholder 9, matching getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SavedItinerary model,
      int start) {


    statement.bindStringOrNull(1 + start, model.getId());

    statement.bindStringOrNull(2 + start, model.getComputedRoutedId());

    Waypoint startWaypoint = model.getStart();

    // A null waypoint is bound as SQL NULL and is never passed to the converter.
    statement.bindStringOrNull(3 + start, startWaypoint != null ? global_typeConverterItineraryWaypointConverter.getDBValue(startWaypoint) : null);

    Waypoint end = model.getEnd();

    statement.bindStringOrNull(4 + start, end != null ? global_typeConverterItineraryWaypointConverter.getDBValue(end) : null);

    statement.bindStringOrNull(5 + start, model.getDescription());

    statement.bindLong(6 + start, model.getDistance());

    statement.bindLong(7 + start, model.getDuration());

    SavedItineraryType type = model.getType();

    // The enum is stored by name(), so renaming a constant makes older rows load with a null type.
    statement.bindStringOrNull(8 + start, type != null ? type.name() : null);

    statement.bindStringOrNull(9 + start, model.getItinerary_json());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SavedItinerary model) {
    // All nine columns are bound in SET order, id included, so the row's id is rewritten with the
    // model's own value.
    statement.bindStringOrNull(1, model.getId());

    statement.bindStringOrNull(2, model.getComputedRoutedId());

    Waypoint start = model.getStart();

    statement.bindStringOrNull(3, start != null ? global_typeConverterItineraryWaypointConverter.getDBValue(start) : null);

    Waypoint end = model.getEnd();

    statement.bindStringOrNull(4, end != null ? global_typeConverterItineraryWaypointConverter.getDBValue(end) : null);

    statement.bindStringOrNull(5, model.getDescription());

    statement.bindLong(6, model.getDistance());

    statement.bindLong(7, model.getDuration());

    SavedItineraryType type = model.getType();

    statement.bindStringOrNull(8, type != null ? type.name() : null);

    statement.bindStringOrNull(9, model.getItinerary_json());

    // The tenth placeholder is the WHERE id=? condition that picks the row to update.
    statement.bindStringOrNull(10, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SavedItinerary model) {
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SavedItinerary model) {
    // Values are read by column name, so a cursor may use any column order.
    model.setId(cursor.getStringOrDefault("id"));

    model.setComputedRoutedId(cursor.getStringOrDefault("computedRoutedId"));

    int indexstart = cursor.getColumnIndex("start");
    if (indexstart != -1 && !cursor.isNull(indexstart)) {
      model.setStart(global_typeConverterItineraryWaypointConverter.getModelValue(cursor.getString(indexstart)));
    } else {
      // A missing or NULL start still goes through the converter with null, so the converter
      // decides what an absent waypoint becomes.
      model.setStart(global_typeConverterItineraryWaypointConverter.getModelValue(null));
    }
    int indexend = cursor.getColumnIndex("end");
    if (indexend != -1 && !cursor.isNull(indexend)) {
      model.setEnd(global_typeConverterItineraryWaypointConverter.getModelValue(cursor.getString(indexend)));
    } else {
      model.setEnd(global_typeConverterItineraryWaypointConverter.getModelValue(null));
    }
    model.setDescription(cursor.getStringOrDefault("description"));

    model.setDistance(cursor.getIntOrDefault("distance"));

    model.setDuration(cursor.getIntOrDefault("duration"));

    int indextype = cursor.getColumnIndex("type");
    if (indextype != -1 && !cursor.isNull(indextype)) {
      try {
        // An unknown stored name, such as one from a removed constant, leaves the type null rather
        // than failing the whole load.
        model.setType(SavedItineraryType.valueOf(cursor.getString(indextype)));
      } catch(IllegalArgumentException e) {
        model.setType(null);
      }
    } else {
      model.setType(null);
    }

    model.setItinerary_json(cursor.getStringOrDefault("itinerary_json"));
  }

  @Override
  public final boolean exists(SavedItinerary model, DatabaseWrapper wrapper) {
    // Counts rows with this model's id and reports whether there is any.
    return SQLite.selectCountOf()
    .from(SavedItinerary.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SavedItinerary model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Rows are identified by id alone, which matches the table's single-column primary key.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SavedItinerary`(`id`,`computedRoutedId`,`start`,`end`,`description`,`distance`,`duration`,`type`,`itinerary_json`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The IF NOT EXISTS clause makes the statement safe to run on every startup. The id column is
    // the TEXT primary key, and distance and duration are INTEGER.
    return "CREATE TABLE IF NOT EXISTS `SavedItinerary`(`id` TEXT, `computedRoutedId` TEXT, `start` TEXT, `end` TEXT, `description` TEXT, `distance` INTEGER, `duration` INTEGER, `type` TEXT, `itinerary_json` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SavedItinerary` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`SavedItinerary`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list plus the final WHERE id gives ten placeholders, matching bindToUpdateStatement.
    return "UPDATE `SavedItinerary` SET `id`=?,`computedRoutedId`=?,`start`=?,`end`=?,`description`=?,`distance`=?,`duration`=?,`type`=?,`itinerary_json`=? WHERE `id`=?";
  }

}
