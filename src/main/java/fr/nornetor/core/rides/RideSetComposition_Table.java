/*
 * Maps RideSetComposition rows to and from SQLite for DBFlow; each row links a ride to a ride set
 * under a composite key of rideSetId and rideId. The static properties name the nine columns for
 * queries. The bind methods fill the prepared INSERT, UPDATE and DELETE statements whose SQL comes
 * from the query getters, so each bind order must match the column order in those strings.
 * loadFromCursor turns a row back into a model, and exists and getPrimaryConditionClause find a
 * row by its two key columns.
 */
package fr.nornetor.core.rides;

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

import fr.nornetor.core.itinerary.ItineraryPriority;

public final class RideSetComposition_Table extends ModelAdapter<RideSetComposition> {
  public static final Property<Long> rideSetId = new Property<Long>(RideSetComposition.class, "rideSetId");

  public static final Property<Long> rideId = new Property<Long>(RideSetComposition.class, "rideId");

  /**
   * Stored as TEXT holding the enum constant's name, and read back through
   * ItineraryPriority.valueOf.
   */
  public static final WrapperProperty<String, ItineraryPriority> priority = new WrapperProperty<String, ItineraryPriority>(RideSetComposition.class, "priority");

  public static final Property<String> rideAtobNext = new Property<String>(RideSetComposition.class, "rideAtobNext");

  public static final Property<String> rideAtobPrevious = new Property<String>(RideSetComposition.class, "rideAtobPrevious");

  public static final Property<String> rideBtoaNext = new Property<String>(RideSetComposition.class, "rideBtoaNext");

  public static final Property<String> rideBtoaPrevious = new Property<String>(RideSetComposition.class, "rideBtoaPrevious");

  public static final Property<Long> orderAtob = new Property<Long>(RideSetComposition.class, "orderAtob");

  public static final Property<Long> orderBtoa = new Property<Long>(RideSetComposition.class, "orderBtoa");

  /**
   * Same order as the columns in the INSERT and UPDATE strings and in the bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rideSetId,rideId,priority,rideAtobNext,rideAtobPrevious,rideBtoaNext,rideBtoaPrevious,orderAtob,orderBtoa};

  public RideSetComposition_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RideSetComposition> getModelClass() {
    return RideSetComposition.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final RideSetComposition newInstance() {
    return new RideSetComposition();
  }

  /**
   * start shifts every index so the nine values can follow other parameters; with start 0 the ride
   * set id goes to parameter 1 and orderBtoa to parameter 9.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RideSetComposition model,
      int start) {
    statement.bindLong(1 + start, model.getRideSetId());
    statement.bindLong(2 + start, model.getRideId());
    ItineraryPriority priority = model.getPriority();
    // A null priority is bound as SQL NULL instead of failing on name().
    statement.bindStringOrNull(3 + start, priority != null ? priority.name() : null);
    statement.bindStringOrNull(4 + start, model.getRideAtobNext());
    statement.bindStringOrNull(5 + start, model.getRideAtobPrevious());
    statement.bindStringOrNull(6 + start, model.getRideBtoaNext());
    statement.bindStringOrNull(7 + start, model.getRideBtoaPrevious());
    statement.bindLong(8 + start, model.getOrderAtob());
    statement.bindLong(9 + start, model.getOrderBtoa());
  }

  /**
   * Binds eleven parameters: the nine SET values, then parameters 10 and 11 for the WHERE key,
   * taken from the same model, so the row is matched by the key values the model currently holds.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RideSetComposition model) {
    statement.bindLong(1, model.getRideSetId());
    statement.bindLong(2, model.getRideId());
    ItineraryPriority priority = model.getPriority();
    statement.bindStringOrNull(3, priority != null ? priority.name() : null);
    statement.bindStringOrNull(4, model.getRideAtobNext());
    statement.bindStringOrNull(5, model.getRideAtobPrevious());
    statement.bindStringOrNull(6, model.getRideBtoaNext());
    statement.bindStringOrNull(7, model.getRideBtoaPrevious());
    statement.bindLong(8, model.getOrderAtob());
    statement.bindLong(9, model.getOrderBtoa());
    statement.bindLong(10, model.getRideSetId());
    statement.bindLong(11, model.getRideId());
  }

  /**
   * Only the two key columns are bound, matching the two placeholders of the DELETE string.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RideSetComposition model) {
    statement.bindLong(1, model.getRideSetId());
    statement.bindLong(2, model.getRideId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RideSetComposition model) {
    // A missing or NULL column gives the cursor's default value instead of an error.
    model.setRideSetId(cursor.getLongOrDefault("rideSetId"));
    model.setRideId(cursor.getLongOrDefault("rideId"));
    // getColumnIndex returns -1 when the cursor lacks the column, for example a projection without
    // priority, and the field is then set to null.
    int index_priority = cursor.getColumnIndex("priority");
    if(index_priority != -1 && !cursor.isNull(index_priority)) {
      try {
        // If the stored name matches no ItineraryPriority constant, valueOf throws and the catch
        // below loads null rather than aborting the read.
        model.setPriority(ItineraryPriority.valueOf(cursor.getString(index_priority)));
      } catch (IllegalArgumentException e) {
        model.setPriority(null);
      }
    } else {
      model.setPriority(null);
    }
    model.setRideAtobNext(cursor.getStringOrDefault("rideAtobNext"));
    model.setRideAtobPrevious(cursor.getStringOrDefault("rideAtobPrevious"));
    model.setRideBtoaNext(cursor.getStringOrDefault("rideBtoaNext"));
    model.setRideBtoaPrevious(cursor.getStringOrDefault("rideBtoaPrevious"));
    model.setOrderAtob(cursor.getLongOrDefault("orderAtob"));
    model.setOrderBtoa(cursor.getLongOrDefault("orderBtoa"));
  }

  @Override
  public final boolean exists(RideSetComposition model, DatabaseWrapper wrapper) {
    // True when at least one row has both the same rideSetId and the same rideId.
    return SQLite.selectCountOf()
    .from(RideSetComposition.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RideSetComposition model) {
    // Both key conditions are joined with AND, the same pairing used by the WHERE clauses of
    // DELETE and UPDATE.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rideSetId.eq(model.getRideSetId()));
    clause.and(rideId.eq(model.getRideId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RideSetComposition`(`rideSetId`,`rideId`,`priority`,`rideAtobNext`,`rideAtobPrevious`,`rideBtoaNext`,`rideBtoaPrevious`,`orderAtob`,`orderBtoa`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key rejects a second row for the same ride set and ride pair; every
    // other column accepts NULL.
    return "CREATE TABLE IF NOT EXISTS `RideSetComposition`(`rideSetId` INTEGER, `rideId` INTEGER, `priority` TEXT, `rideAtobNext` TEXT, `rideAtobPrevious` TEXT, `rideBtoaNext` TEXT, `rideBtoaPrevious` TEXT, `orderAtob` INTEGER, `orderBtoa` INTEGER, PRIMARY KEY(`rideSetId`, `rideId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RideSetComposition` WHERE `rideSetId`=? AND `rideId`=?";
  }

  @Override
  public final String getTableName() {
    return "`RideSetComposition`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The key columns are also in the SET list, so an update rewrites them with the model's own
    // values.
    return "UPDATE `RideSetComposition` SET `rideSetId`=?,`rideId`=?,`priority`=?,`rideAtobNext`=?,`rideAtobPrevious`=?,`rideBtoaNext`=?,`rideBtoaPrevious`=?,`orderAtob`=?,`orderBtoa`=? WHERE `rideSetId`=? AND `rideId`=?";
  }
}
