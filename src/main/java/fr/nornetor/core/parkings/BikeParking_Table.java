/*
 * Maps BikeParking objects to the `BikeParking` SQLite table for DBFlow. It provides column
 * properties for building queries, binders that copy fields into insert, update and delete
 * statements in column order, and a loader that fills an object from a cursor row. The SQL strings
 * at the end fix the placeholder order the binders must follow, and id is the sole primary key
 * used by the exists, delete and update lookups. Adding a column means changing the property list,
 * both binders, the loader and every query string together.
 */
package fr.nornetor.core.parkings;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class BikeParking_Table extends ModelAdapter<BikeParking> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(BikeParking.class, "id");

  public static final Property<Double> latitude = new Property<Double>(BikeParking.class, "latitude");

  public static final Property<Double> longitude = new Property<Double>(BikeParking.class, "longitude");

  public static final Property<String> code = new Property<String>(BikeParking.class, "code");

  public static final Property<Boolean> isSheltered = new Property<Boolean>(BikeParking.class, "isSheltered");

  public static final Property<Boolean> isStation = new Property<Boolean>(BikeParking.class, "isStation");

  public static final Property<Boolean> isPaying = new Property<Boolean>(BikeParking.class, "isPaying");

  public static final Property<String> network = new Property<String>(BikeParking.class, "network");

  public static final Property<String> website = new Property<String>(BikeParking.class, "website");

  public static final Property<Integer> capacity = new Property<Integer>(BikeParking.class, "capacity");

  /**
   * The order matches the table's column order and the insert placeholders; getAllColumnProperties
   * returns this same shared array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, latitude, longitude, code, isSheltered, isStation, isPaying, network, website, capacity};

  public BikeParking_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BikeParking> getModelClass() {
    return BikeParking.class;
  }

  @Override
  public final BikeParking newInstance() {
    return new BikeParking();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * The start offset lets the caller place these ten values after other bindings; with start 0, id
   * binds to placeholder 1 and capacity to 10.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, BikeParking bikeParking,
      int start) {
    databaseStatement.bindLong(start + 1, bikeParking.getId());
    databaseStatement.bindDouble(start + 2, bikeParking.getLatitude());
    databaseStatement.bindDouble(start + 3, bikeParking.getLongitude());
    databaseStatement.bindStringOrNull(start + 4, bikeParking.getCode());
    // Booleans are stored as INTEGER 1 or 0.
    databaseStatement.bindLong(start + 5, bikeParking.isSheltered() ? 1 : 0L);
    databaseStatement.bindLong(start + 6, bikeParking.isStation() ? 1 : 0L);
    databaseStatement.bindLong(start + 7, bikeParking.isPaying() ? 1 : 0L);
    databaseStatement.bindStringOrNull(start + 8, bikeParking.getNetwork());
    databaseStatement.bindStringOrNull(start + 9, bikeParking.getWebsite());
    databaseStatement.bindLong(start + 10, bikeParking.getCapacity());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, BikeParking bikeParking) {
    // Placeholders 1 to 10 fill the SET list of getUpdateStatementQuery, including id itself.
    databaseStatement.bindLong(1, bikeParking.getId());
    databaseStatement.bindDouble(2, bikeParking.getLatitude());
    databaseStatement.bindDouble(3, bikeParking.getLongitude());
    databaseStatement.bindStringOrNull(4, bikeParking.getCode());
    databaseStatement.bindLong(5, bikeParking.isSheltered() ? 1 : 0L);
    databaseStatement.bindLong(6, bikeParking.isStation() ? 1 : 0L);
    databaseStatement.bindLong(7, bikeParking.isPaying() ? 1 : 0L);
    databaseStatement.bindStringOrNull(8, bikeParking.getNetwork());
    databaseStatement.bindStringOrNull(9, bikeParking.getWebsite());
    databaseStatement.bindLong(10, bikeParking.getCapacity());
    // Placeholder 11 is the WHERE `id`=? value, so the row is located by the same id it is
    // rewritten with.
    databaseStatement.bindLong(11, bikeParking.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      BikeParking bikeParking) {
    // Only the id is bound, matching the single placeholder in getDeleteStatementQuery.
    databaseStatement.bindLong(1, bikeParking.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, BikeParking bikeParking) {
    // Columns are read by name, so their order in the cursor does not matter; the OrDefault
    // getters supply a default value when a column is absent or null.
    bikeParking.setId(flowCursor.getLongOrDefault("id"));
    bikeParking.setLatitude(flowCursor.getDoubleOrDefault("latitude"));
    bikeParking.setLongitude(flowCursor.getDoubleOrDefault("longitude"));
    bikeParking.setCode(flowCursor.getStringOrDefault("code"));
    // Each boolean flag is set to false when its column is missing from the cursor (index -1) or
    // holds SQL NULL; otherwise the stored integer is read as a boolean.
    int index_isSheltered = flowCursor.getColumnIndex("isSheltered");
    if (index_isSheltered != -1 && !flowCursor.isNull(index_isSheltered)) {
      bikeParking.setSheltered(flowCursor.getBoolean(index_isSheltered));
    } else {
      bikeParking.setSheltered(false);
    }
    int index_isStation = flowCursor.getColumnIndex("isStation");
    if (index_isStation != -1 && !flowCursor.isNull(index_isStation)) {
      bikeParking.setStation(flowCursor.getBoolean(index_isStation));
    } else {
      bikeParking.setStation(false);
    }
    int index_isPaying = flowCursor.getColumnIndex("isPaying");
    if (index_isPaying != -1 && !flowCursor.isNull(index_isPaying)) {
      bikeParking.setPaying(flowCursor.getBoolean(index_isPaying));
    } else {
      bikeParking.setPaying(false);
    }
    bikeParking.setNetwork(flowCursor.getStringOrDefault("network"));
    bikeParking.setWebsite(flowCursor.getStringOrDefault("website"));
    bikeParking.setCapacity(flowCursor.getIntOrDefault("capacity"));
  }

  @Override
  public final boolean exists(BikeParking bikeParking, DatabaseWrapper databaseWrapper) {
    // Checks for a row with this object's id, using the clause built by getPrimaryConditionClause.
    return SQLite.selectCountOf()
    .from(BikeParking.class).where(getPrimaryConditionClause(bikeParking)).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BikeParking bikeParking) {
    // The clause holds only the id equality, for example id = 42, since id is the sole primary
    // key.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(bikeParking.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Ten placeholders, in the same order that bindToInsertStatement fills them.
    return "INSERT INTO `BikeParking`(`id`,`latitude`,`longitude`,`code`,`isSheltered`,`isStation`,`isPaying`,`network`,`website`,`capacity`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op; id is the INTEGER primary key and the boolean
    // flags are INTEGER columns.
    return "CREATE TABLE IF NOT EXISTS `BikeParking`(`id` INTEGER, `latitude` REAL, `longitude` REAL, `code` TEXT, `isSheltered` INTEGER, `isStation` INTEGER, `isPaying` INTEGER, `network` TEXT, `website` TEXT, `capacity` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BikeParking` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // The name is returned already wrapped in backticks, so it can be placed directly into SQL
    // text.
    return "`BikeParking`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eleven placeholders: ten SET values followed by the WHERE id, matching
    // bindToUpdateStatement.
    return "UPDATE `BikeParking` SET `id`=?,`latitude`=?,`longitude`=?,`code`=?,`isSheltered`=?,`isStation`=?,`isPaying`=?,`network`=?,`website`=?,`capacity`=? WHERE `id`=?";
  }
}
