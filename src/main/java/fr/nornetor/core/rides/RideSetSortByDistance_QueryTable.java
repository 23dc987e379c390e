/*
 * Reads rows of a query result into RideSetSortByDistance objects for DBFlow. The adapter only
 * creates and fills instances and binds nothing for writing, and each of the three columns is
 * copied straight into the model's public field.
 */
package fr.nornetor.core.rides;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class RideSetSortByDistance_QueryTable extends QueryModelAdapter<RideSetSortByDistance> {
  public static final Property<Long> distance = new Property<Long>(RideSetSortByDistance.class, "distance");

  public static final Property<Long> rideId = new Property<Long>(RideSetSortByDistance.class, "rideId");

  public static final Property<Long> rideSetId = new Property<Long>(RideSetSortByDistance.class, "rideSetId");

  public RideSetSortByDistance_QueryTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RideSetSortByDistance> getModelClass() {
    return RideSetSortByDistance.class;
  }

  @Override
  public final RideSetSortByDistance newInstance() {
    return new RideSetSortByDistance();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RideSetSortByDistance model) {
    // A column that is missing from the query or holds NULL yields the cursor's default, so the
    // SELECT must name its columns exactly as here.
    model.distance = cursor.getLongOrDefault("distance");
    model.rideId = cursor.getLongOrDefault("rideId");
    model.rideSetId = cursor.getLongOrDefault("rideSetId");
  }
}
