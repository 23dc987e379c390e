/*
 * Maps BikeStation objects to and from a SQLite table named BikeStation through DBFlow's
 * ModelAdapter contract. The static Property fields name the sixteen columns, and
 * ALL_COLUMN_PROPERTIES lists them in the same order as the creation, insert and update SQL, which
 * is also the order in which the bind methods fill placeholders. On writes, the bind methods turn
 * null references into SQL NULL, the updated DateTime into text via the converter fetched in the
 * constructor, the status enum into its name, and booleans into 1 or 0. loadFromCursor reverses
 * each mapping when reading a row, and the id column alone keys exists, update and delete.
 */
package fr.nornetor.core.bikestations;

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

import fr.nornetor.core.common.repositories.dbflow.converters.DateTimeConverter;

import org.joda.time.DateTime;

public final class BikeStation_Table extends ModelAdapter<BikeStation> {
  /**
   * Primary key. These fields are unique enough to distinguish between objects
   */
  public static final Property<Long> id = new Property<Long>(BikeStation.class, "id");

  public static final Property<Double> latitude = new Property<Double>(BikeStation.class, "latitude");

  public static final Property<Double> longitude = new Property<Double>(BikeStation.class, "longitude");

  public static final Property<String> label_sanitized = new Property<String>(BikeStation.class, "label_sanitized");

  public static final Property<String> number = new Property<String>(BikeStation.class, "number");

  public static final Property<String> label = new Property<String>(BikeStation.class, "label");

  public static final Property<String> address = new Property<String>(BikeStation.class, "address");

  public static final Property<String> groupLabel = new Property<String>(BikeStation.class, "groupLabel");

  /**
   * The column is stored as TEXT. The getter looks up the adapter registered for the model class
   * and returns that adapter's converter instance, so this static property and the instance
   * methods use the same converter, which is set in the constructor.
   */
  public static final TypeConvertedProperty<String, DateTime> updated = new TypeConvertedProperty<String, DateTime>(BikeStation.class, "updated", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((BikeStation_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateTimeConverter;
    }
  });

  public static final Property<Integer> capacity = new Property<Integer>(BikeStation.class, "capacity");

  public static final Property<Integer> availableBikes = new Property<Integer>(BikeStation.class, "availableBikes");

  public static final Property<Integer> availablePlaces = new Property<Integer>(BikeStation.class, "availablePlaces");

  /**
   * The wrapped enum is held in the database as its String name; see the bind methods and
   * loadFromCursor.
   */
  public static final WrapperProperty<String, BikeStation.Status> status = new WrapperProperty<String, BikeStation.Status>(BikeStation.class, "status");

  public static final Property<Boolean> isBonus = new Property<Boolean>(BikeStation.class, "isBonus");

  public static final Property<Boolean> isPos = new Property<Boolean>(BikeStation.class, "isPos");

  public static final Property<String> providerId = new Property<String>(BikeStation.class, "providerId");

  /**
   * The order must stay aligned with placeholders 1 to 16 in the bind methods and with the column
   * lists in the SQL strings below; moving one entry without the others would shift values into
   * the wrong columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,latitude,longitude,label_sanitized,number,label,address,groupLabel,updated,capacity,availableBikes,availablePlaces,status,isBonus,isPos,providerId};

  /**
   * Fetched once per adapter from the holder's converter registered for DateTime. It is used by
   * both bind methods, loadFromCursor and the updated property's getter.
   */
  public final DateTimeConverter global_typeConverterDateTimeConverter;

  public BikeStation_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast means construction throws ClassCastException if the holder's DateTime converter is
    // not a DateTimeConverter.
    global_typeConverterDateTimeConverter = (DateTimeConverter)holder.getTypeConverterForClass(org.joda.time.DateTime.class);
  }

  @Override
  public final Class<BikeStation> getModelClass() {
    return BikeStation.class;
  }

  @Override
  public final BikeStation newInstance() {
    return new BikeStation();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * The start offset shifts every placeholder. With start 0, id binds to 1 and providerId to 16;
   * with start 3, they bind to 4 and 19.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BikeStation model, int start) {
    statement.bindLong(1 + start, model.getId());
    statement.bindDouble(2 + start, model.getLatitude());
    statement.bindDouble(3 + start, model.getLongitude());
    if (model.getLabel_sanitized() != null) {
      statement.bindString(4 + start, model.getLabel_sanitized());
    } else {
      statement.bindNull(4 + start);
    }
    if (model.getNumber() != null) {
      statement.bindString(5 + start, model.getNumber());
    } else {
      statement.bindNull(5 + start);
    }
    if (model.getLabel() != null) {
      statement.bindString(6 + start, model.getLabel());
    } else {
      statement.bindNull(6 + start);
    }
    if (model.getAddress() != null) {
      statement.bindString(7 + start, model.getAddress());
    } else {
      statement.bindNull(7 + start);
    }
    if (model.getGroupLabel() != null) {
      statement.bindString(8 + start, model.getGroupLabel());
    } else {
      statement.bindNull(8 + start);
    }
    // A null date is bound as NULL without calling the converter, and a null result from the
    // converter is also bound as NULL.
    String refValue9 = model.getUpdated() != null ? global_typeConverterDateTimeConverter.getDBValue(model.getUpdated()) : null;
    if (refValue9 != null) {
      statement.bindString(9 + start, refValue9);
    } else {
      statement.bindNull(9 + start);
    }
    statement.bindLong(10 + start, model.getCapacity());
    statement.bindLong(11 + start, model.getAvailableBikes());
    statement.bindLong(12 + start, model.getAvailablePlaces());
    // The enum is stored by name(), and loadFromCursor reads it back with valueOf. Renaming a
    // constant therefore makes existing rows load with a null status.
    String refValue13 = model.getStatus() != null ? model.getStatus().name() : null;
    if (refValue13 != null) {
      statement.bindString(13 + start, refValue13);
    } else {
      statement.bindNull(13 + start);
    }
    // Booleans become 1 or 0 to fit the INTEGER columns isBonus and isPos.
    statement.bindLong(14 + start, model.isBonus()  ? 1 : 0);
    statement.bindLong(15 + start, model.isPos()  ? 1 : 0);
    if (model.getProviderId() != null) {
      statement.bindString(16 + start, model.getProviderId());
    } else {
      statement.bindNull(16 + start);
    }
  }

  /**
   * Positions 1 to 16 fill the SET clause in the same order as the insert, so the id column is
   * rewritten with its own value.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BikeStation model) {
    statement.bindLong(1, model.getId());
    statement.bindDouble(2, model.getLatitude());
    statement.bindDouble(3, model.getLongitude());
    if (model.getLabel_sanitized() != null) {
      statement.bindString(4, model.getLabel_sanitized());
    } else {
      statement.bindNull(4);
    }
    if (model.getNumber() != null) {
      statement.bindString(5, model.getNumber());
    } else {
      statement.bindNull(5);
    }
    if (model.getLabel() != null) {
      statement.bindString(6, model.getLabel());
    } else {
      statement.bindNull(6);
    }
    if (model.getAddress() != null) {
      statement.bindString(7, model.getAddress());
    } else {
      statement.bindNull(7);
    }
    if (model.getGroupLabel() != null) {
      statement.bindString(8, model.getGroupLabel());
    } else {
      statement.bindNull(8);
    }
    String refValue9 = model.getUpdated() != null ? global_typeConverterDateTimeConverter.getDBValue(model.getUpdated()) : null;
    if (refValue9 != null) {
      statement.bindString(9, refValue9);
    } else {
      statement.bindNull(9);
    }
    statement.bindLong(10, model.getCapacity());
    statement.bindLong(11, model.getAvailableBikes());
    statement.bindLong(12, model.getAvailablePlaces());
    String refValue13 = model.getStatus() != null ? model.getStatus().name() : null;
    if (refValue13 != null) {
      statement.bindString(13, refValue13);
    } else {
      statement.bindNull(13);
    }
    statement.bindLong(14, model.isBonus()  ? 1 : 0);
    statement.bindLong(15, model.isPos()  ? 1 : 0);
    if (model.getProviderId() != null) {
      statement.bindString(16, model.getProviderId());
    } else {
      statement.bindNull(16);
    }
    // Position 17 is the WHERE `id`=? placeholder, so the row matched is the one whose id equals
    // the model's current id.
    statement.bindLong(17, model.getId());
  }

  @Override
  public final boolean exists(BikeStation model, DatabaseWrapper wrapper) {
    // True when the count query finds a row with this model's id.
    return SQLite.selectCountOf().from(BikeStation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BikeStation model) {
    statement.bindLong(1, model.getId());
  }

  /**
   * Columns are looked up by name rather than position, so the cursor's column order does not
   * matter. Absent or NULL columns fall back to defaults instead of failing.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, BikeStation model) {
    model.setId(cursor.getLongOrDefault("id", null));
    model.setLatitude(cursor.getDoubleOrDefault("latitude"));
    model.setLongitude(cursor.getDoubleOrDefault("longitude"));
    model.setLabel_sanitized(cursor.getStringOrDefault("label_sanitized"));
    model.setNumber(cursor.getStringOrDefault("number"));
    model.setLabel(cursor.getStringOrDefault("label"));
    model.setAddress(cursor.getStringOrDefault("address"));
    model.setGroupLabel(cursor.getStringOrDefault("groupLabel"));
    // A missing or NULL updated column still goes through the converter, as getModelValue(null),
    // so the converter decides what an absent date becomes.
    int index8 = cursor.getColumnIndex("updated");
    if (index8 != -1 && !cursor.isNull(index8)) {
      model.setUpdated(global_typeConverterDateTimeConverter.getModelValue(cursor.getString(index8)));
    } else {
      model.setUpdated(global_typeConverterDateTimeConverter.getModelValue(null));
    }
    model.setCapacity(cursor.getIntOrDefault("capacity"));
    model.setAvailableBikes(cursor.getIntOrDefault("availableBikes"));
    model.setAvailablePlaces(cursor.getIntOrDefault("availablePlaces"));
    int index13 = cursor.getColumnIndex("status");
    if (index13 != -1 && !cursor.isNull(index13)) {
      // A stored name that matches no constant throws IllegalArgumentException, which is caught so
      // the row still loads, with a null status.
      try {
        model.setStatus(BikeStation.Status.valueOf(cursor.getString(index13)));
      } catch (IllegalArgumentException e) {
        model.setStatus(null);
      }
    } else {
      model.setStatus(null);
    }
    // A missing or NULL flag loads as false, the same value that 0 produces.
    int index14 = cursor.getColumnIndex("isBonus");
    if (index14 != -1 && !cursor.isNull(index14)) {
      model.setBonus(cursor.getBoolean(index14));
    } else {
      model.setBonus(false);
    }
    int index15 = cursor.getColumnIndex("isPos");
    if (index15 != -1 && !cursor.isNull(index15)) {
      model.setPos(cursor.getBoolean(index15));
    } else {
      model.setPos(false);
    }
    model.setProviderId(cursor.getStringOrDefault("providerId"));
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BikeStation model) {
    // This single-column clause, id equal to the model's id, is what exists uses to find the row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again against an existing table. Because id is the PRIMARY KEY,
    // the plain INSERT below fails on a duplicate id.
    return "CREATE TABLE IF NOT EXISTS `BikeStation`(`id` INTEGER, `latitude` REAL, `longitude` REAL, `label_sanitized` TEXT, `number` TEXT, `label` TEXT, `address` TEXT, `groupLabel` TEXT, `updated` TEXT, `capacity` INTEGER, `availableBikes` INTEGER, `availablePlaces` INTEGER, `status` TEXT, `isBonus` INTEGER, `isPos` INTEGER, `providerId` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // There are 16 placeholders, filled by bindToInsertStatement in column order.
    return "INSERT INTO `BikeStation`(`id`,`latitude`,`longitude`,`label_sanitized`,`number`,`label`,`address`,`groupLabel`,`updated`,`capacity`,`availableBikes`,`availablePlaces`,`status`,`isBonus`,`isPos`,`providerId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // There are 17 placeholders: 16 for SET and 1 for the WHERE id, matching
    // bindToUpdateStatement.
    return "UPDATE `BikeStation` SET `id`=?,`latitude`=?,`longitude`=?,`label_sanitized`=?,`number`=?,`label`=?,`address`=?,`groupLabel`=?,`updated`=?,`capacity`=?,`availableBikes`=?,`availablePlaces`=?,`status`=?,`isBonus`=?,`isPos`=?,`providerId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The single placeholder is filled with the model's id by bindToDeleteStatement.
    return "DELETE FROM `BikeStation` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`BikeStation`";
  }
}
