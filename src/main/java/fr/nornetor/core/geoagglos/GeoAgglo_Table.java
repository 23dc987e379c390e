/*
 * DBFlow model adapter that maps GeoAgglo objects to the SQLite table GeoAgglo. Static Property
 * objects name each column for building queries. The instance methods bind model fields to the
 * insert, update and delete statements and read them back from a cursor. Bounds, center and stats
 * are stored as text through type converters that the constructor takes from the database holder.
 * Booleans are stored as 0/1 integers, and id is the only key, used by exists, update and delete.
 */
package fr.nornetor.core.geoagglos;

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

import fr.nornetor.core.common.repositories.dbflow.converters.BoundsConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.GeoAggloStatsConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.GeoPointDbFlowConverter;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;

/**
 * This is generated code. Please do not modify
 */
public final class GeoAgglo_Table extends ModelAdapter<GeoAgglo> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(GeoAgglo.class, "id");

  public static final Property<String> code = new Property<String>(GeoAgglo.class, "code");

  public static final Property<String> shortName = new Property<String>(GeoAgglo.class, "shortName");

  public static final Property<String> longName = new Property<String>(GeoAgglo.class, "longName");

  /**
   * The getter fetches the registered adapter for the model class and returns its converter field.
   * The property therefore finds its converter through the adapter instance instead of holding one
   * itself, which requires that adapter to be registered first.
   */
  public static final TypeConvertedProperty<String, Bounds> bounds = new TypeConvertedProperty<String, Bounds>(GeoAgglo.class, "bounds", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      return ((GeoAgglo_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBoundsConverter;
    }
  });

  /**
   * Resolves its converter through the adapter in the same way as bounds, here the GeoPoint
   * converter.
   */
  public static final TypeConvertedProperty<String, GeoPoint> center = new TypeConvertedProperty<String, GeoPoint>(GeoAgglo.class, "center", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      return ((GeoAgglo_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterGeoPointDbFlowConverter;
    }
  });

  public static final Property<Boolean> hasBss = new Property<Boolean>(GeoAgglo.class, "hasBss");

  public static final Property<Boolean> hasRides = new Property<Boolean>(GeoAgglo.class, "hasRides");

  public static final Property<Boolean> hasPublicTransport = new Property<Boolean>(GeoAgglo.class, "hasPublicTransport");

  public static final Property<String> logo = new Property<String>(GeoAgglo.class, "logo");

  public static final Property<String> photo = new Property<String>(GeoAgglo.class, "photo");

  /**
   * Resolves its converter through the adapter in the same way as bounds, here the stats
   * converter.
   */
  public static final TypeConvertedProperty<String, GeoAggloStats> stats = new TypeConvertedProperty<String, GeoAggloStats>(GeoAgglo.class, "stats", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      return ((GeoAgglo_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterGeoAggloStatsConverter;
    }
  });

  /**
   * order is an SQL keyword, which is why every query below wraps column names in backticks.
   */
  public static final Property<Integer> order = new Property<Integer>(GeoAgglo.class, "order");

  /**
   * All columns, including Primary Key
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,code,shortName,longName,bounds,center,hasBss,hasRides,hasPublicTransport,logo,photo,stats,order};

  /**
   * Each converter is set once in the constructor. Binding, loading and the static property
   * getters all share it.
   */
  public final GeoPointDbFlowConverter global_typeConverterGeoPointDbFlowConverter;

  public final BoundsConverter global_typeConverterBoundsConverter;

  public final GeoAggloStatsConverter global_typeConverterGeoAggloStatsConverter;

  /**
   * Each converter is looked up by the class it converts. The casts throw ClassCastException if
   * the holder registered a converter of a different type for that class.
   */
  public GeoAgglo_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterGeoPointDbFlowConverter = (GeoPointDbFlowConverter) holder.getTypeConverterForClass(GeoPoint.class);
    global_typeConverterBoundsConverter = (BoundsConverter) holder.getTypeConverterForClass(Bounds.class);
    global_typeConverterGeoAggloStatsConverter = (GeoAggloStatsConverter) holder.getTypeConverterForClass(GeoAggloStats.class);
  }

  @Override
  public final Class<GeoAgglo> getModelClass() {
    return GeoAgglo.class;
  }

  @Override
  public final String getTableName() {
    return "`GeoAgglo`";
  }

  @Override
  public final GeoAgglo newInstance() {
    return new GeoAgglo();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Parameters are numbered from start+1 to start+13, so these values can follow start earlier
   * parameters in a larger statement. They keep the column order of getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, GeoAgglo model, int start) {
    statement.bindLong(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.code);
    statement.bindStringOrNull(start + 3, model.shortName);
    statement.bindStringOrNull(start + 4, model.longName);
    Bounds bounds = model.bounds;
    // A null model value is bound as SQL NULL without calling the converter; otherwise the
    // converter's text form is stored.
    statement.bindStringOrNull(start + 5, bounds != null ? global_typeConverterBoundsConverter.getDBValue(bounds) : null);
    GeoPoint center = model.center;
    statement.bindStringOrNull(start + 6, center != null ? global_typeConverterGeoPointDbFlowConverter.getDBValue(center) : null);
    // true binds 1 and false binds 0, to fit the INTEGER column.
    statement.bindLong(start + 7, model.hasBss ? 1L : 0L);
    statement.bindLong(start + 8, model.hasRides ? 1L : 0L);
    statement.bindLong(start + 9, model.hasPublicTransport ? 1L : 0L);
    statement.bindStringOrNull(start + 10, model.logo);
    statement.bindStringOrNull(start + 11, model.photo);
    GeoAggloStats stats = model.stats;
    statement.bindStringOrNull(start + 12, stats != null ? global_typeConverterGeoAggloStatsConverter.getDBValue(stats) : null);
    statement.bindLong(start + 13, model.order);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, GeoAgglo model) {
    // Parameters 1 to 13 fill the SET list and parameter 14 fills the WHERE id, both taken from
    // model.id. An update therefore never moves a row to another id: id 7 gives SET `id`=7 ...
    // WHERE `id`=7.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.code);
    statement.bindStringOrNull(3, model.shortName);
    statement.bindStringOrNull(4, model.longName);
    Bounds bounds = model.bounds;
    statement.bindStringOrNull(5, bounds != null ? global_typeConverterBoundsConverter.getDBValue(bounds) : null);
    GeoPoint center = model.center;
    statement.bindStringOrNull(6, center != null ? global_typeConverterGeoPointDbFlowConverter.getDBValue(center) : null);
    statement.bindLong(7, model.hasBss ? 1L : 0L);
    statement.bindLong(8, model.hasRides ? 1L : 0L);
    statement.bindLong(9, model.hasPublicTransport ? 1L : 0L);
    statement.bindStringOrNull(10, model.logo);
    statement.bindStringOrNull(11, model.photo);
    GeoAggloStats stats = model.stats;
    statement.bindStringOrNull(12, stats != null ? global_typeConverterGeoAggloStatsConverter.getDBValue(stats) : null);
    statement.bindLong(13, model.order);
    statement.bindLong(14, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, GeoAgglo model) {
    // Binds only the key, for the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, GeoAgglo model) {
    // Plain columns use the OrDefault getters, so a missing or NULL column yields the cursor's
    // default rather than throwing.
    model.id = cursor.getLongOrDefault("id");
    model.code = cursor.getStringOrDefault("code");
    model.shortName = cursor.getStringOrDefault("shortName");
    model.longName = cursor.getStringOrDefault("longName");
    // getColumnIndex returns -1 when the column is not in the result. In that case, or when the
    // value is NULL, the converter is asked to convert null, so the converter decides what an
    // absent value becomes.
    int index_bounds = cursor.getColumnIndex("bounds");
    if(index_bounds != -1 && !cursor.isNull(index_bounds)) {
      model.bounds = global_typeConverterBoundsConverter.getModelValue(cursor.getString(index_bounds));
    } else {
      model.bounds = global_typeConverterBoundsConverter.getModelValue(null);
    }
    int index_center = cursor.getColumnIndex("center");
    if(index_center != -1 && !cursor.isNull(index_center)) {
      model.center = global_typeConverterGeoPointDbFlowConverter.getModelValue(cursor.getString(index_center));
    } else {
      model.center = global_typeConverterGeoPointDbFlowConverter.getModelValue(null);
    }
    // A missing or NULL boolean column loads as false.
    int index_hasBss = cursor.getColumnIndex("hasBss");
    if(index_hasBss != -1 && !cursor.isNull(index_hasBss)) {
      model.hasBss = cursor.getBoolean(index_hasBss);
    } else {
      model.hasBss = false;
    }
    int index_hasRides = cursor.getColumnIndex("hasRides");
    if(index_hasRides != -1 && !cursor.isNull(index_hasRides)) {
      model.hasRides = cursor.getBoolean(index_hasRides);
    } else {
      model.hasRides = false;
    }
    int index_hasPublicTransport = cursor.getColumnIndex("hasPublicTransport");
    if(index_hasPublicTransport != -1 && !cursor.isNull(index_hasPublicTransport)) {
      model.hasPublicTransport = cursor.getBoolean(index_hasPublicTransport);
    } else {
      model.hasPublicTransport = false;
    }
    model.logo = cursor.getStringOrDefault("logo");
    model.photo = cursor.getStringOrDefault("photo");
    int index_stats = cursor.getColumnIndex("stats");
    if(index_stats != -1 && !cursor.isNull(index_stats)) {
      model.stats = global_typeConverterGeoAggloStatsConverter.getModelValue(cursor.getString(index_stats));
    } else {
      model.stats = global_typeConverterGeoAggloStatsConverter.getModelValue(null);
    }
    // order is read as an int, although the insert and update methods bind it as a long.
    model.order = cursor.getIntOrDefault("order");
  }

  @Override
  public final boolean exists(GeoAgglo model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary-key clause and reports whether at least one exists.
    return SQLite.selectCountOf().from(GeoAgglo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(GeoAgglo model) {
    // The clause is id equal to model.id, so id 7 produces the condition `id`=7.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Thirteen placeholders in the same column order that bindToInsertStatement fills from start+1
    // to start+13.
    return "INSERT INTO `GeoAgglo`(`id`,`code`,`shortName`,`longName`,`bounds`,`center`,`hasBss`,`hasRides`,`hasPublicTransport`,`logo`,`photo`,`stats`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, so column changes here do not reach a
    // table that already exists. id is the primary key.
    return "CREATE TABLE IF NOT EXISTS `GeoAgglo`(`id` INTEGER, `code` TEXT, `shortName` TEXT, `longName` TEXT, `bounds` TEXT, `center` TEXT, `hasBss` INTEGER, `hasRides` INTEGER, `hasPublicTransport` INTEGER, `logo` TEXT, `photo` TEXT, `stats` TEXT, `order` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The extra fourteenth placeholder is the WHERE key that bindToUpdateStatement binds after the
    // thirteen SET values.
    return "UPDATE `GeoAgglo` SET `id`=?,`code`=?,`shortName`=?,`longName`=?,`bounds`=?,`center`=?,`hasBss`=?,`hasRides`=?,`hasPublicTransport`=?,`logo`=?,`photo`=?,`stats`=?,`order`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes by primary key only, with one placeholder bound by bindToDeleteStatement.
    return "DELETE FROM `GeoAgglo` WHERE `id`=?";
  }
}
