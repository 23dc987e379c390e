/*
 * Maps RideSet rows to and from the SQLite table RideSet for DBFlow, keyed by the single id
 * column. Plain values bind directly and the areaWide enum is stored by name. Three columns go
 * through type converters that the constructor takes from the DatabaseHolder and keeps in final
 * fields, and the static TypeConvertedProperty getters reach those same converters through the
 * registered adapter instance. The model holds its geometry as nested point lists, which
 * toGeoMultiLineString rebuilds before conversion.
 */
package fr.nornetor.core.rides;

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

import fr.nornetor.core.common.AreaWide;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.repositories.dbflow.converters.GeoMultiLineStringDbFlowConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.GeoPointDbFlowConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.IdListConverter;
import fr.nornetor.core.engine.GeoLineString;
import fr.nornetor.core.engine.GeoMultiLineString;
import fr.nornetor.core.engine.GeoPoint;

import java.util.ArrayList;

public final class RideSet_Table extends ModelAdapter<RideSet> {
  public static final Property<Long> id = new Property<Long>(RideSet.class, "id");

  public static final Property<String> title = new Property<String>(RideSet.class, "title");

  public static final Property<Long> distance = new Property<Long>(RideSet.class, "distance");

  public static final Property<String> description = new Property<String>(RideSet.class, "description");

  public static final Property<String> themePrimaryColor = new Property<String>(RideSet.class, "themePrimaryColor");

  public static final Property<String> themeSecondaryColor = new Property<String>(RideSet.class, "themeSecondaryColor");

  public static final Property<String> icon = new Property<String>(RideSet.class, "icon");

  /**
   * Stored as the enum constant's name; names that match no constant are read back as null.
   */
  public static final WrapperProperty<String, AreaWide> areaWide = new WrapperProperty<String, AreaWide>(RideSet.class, "areaWide");

  /**
   * The converter is resolved only when the property needs it: the getter fetches the adapter
   * FlowManager holds for the model class and returns that adapter's field, so it depends on an
   * adapter being registered, and the cast requires that adapter to be a RideSet_Table.
   */
  public static final TypeConvertedProperty<String, GeoPoint> geoPointIcon = new TypeConvertedProperty<String, GeoPoint>(RideSet.class, "geoPointIcon", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      RideSet_Table adapter = (RideSet_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterGeoPointDbFlowConverter;
    }
  });

  /**
   * Same lookup as geoPointIcon, returning the converter for the multi-line geometry.
   */
  public static final TypeConvertedProperty<String, GeoMultiLineString> geometryCondensed = new TypeConvertedProperty<String, GeoMultiLineString>(RideSet.class, "geometryCondensed", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      RideSet_Table adapter = (RideSet_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterGeoMultiLineStringDbFlowConverter;
    }
  });

  /**
   * Same lookup, returning the converter that turns an IdList into its TEXT column value and back.
   */
  public static final TypeConvertedProperty<String, IdList> ridesId = new TypeConvertedProperty<String, IdList>(RideSet.class, "ridesId", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      RideSet_Table adapter = (RideSet_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterIdListConverter;
    }
  });

  /**
   * Order matches the eleven columns of the INSERT and UPDATE strings and of the bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,title,distance,description,themePrimaryColor,themeSecondaryColor,icon,areaWide,geoPointIcon,geometryCondensed,ridesId};

  /**
   * Set once in the constructor and shared by the bind and load methods and by the static property
   * getters.
   */
  public final GeoPointDbFlowConverter global_typeConverterGeoPointDbFlowConverter;

  public final GeoMultiLineStringDbFlowConverter global_typeConverterGeoMultiLineStringDbFlowConverter;

  public final IdListConverter global_typeConverterIdListConverter;

  /**
   * Each cast requires the holder to have registered that converter class, or a subclass of it,
   * for the value type; otherwise construction fails with a ClassCastException.
   */
  public RideSet_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterGeoPointDbFlowConverter = (GeoPointDbFlowConverter)holder.getTypeConverterForClass(GeoPoint.class);
    global_typeConverterGeoMultiLineStringDbFlowConverter = (GeoMultiLineStringDbFlowConverter)holder.getTypeConverterForClass(GeoMultiLineString.class);
    global_typeConverterIdListConverter = (IdListConverter)holder.getTypeConverterForClass(IdList.class);
  }

  @Override
  public final Class<RideSet> getModelClass() {
    return RideSet.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final RideSet newInstance() {
    return new RideSet();
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RideSet model, int start) {
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getTitle());
    statement.bindLong(3 + start, model.getDistance());
    statement.bindStringOrNull(4 + start, model.getDescription());
    statement.bindStringOrNull(5 + start, model.getThemePrimaryColor());
    statement.bindStringOrNull(6 + start, model.getThemeSecondaryColor());
    statement.bindStringOrNull(7 + start, model.getIcon());
    AreaWide areaWide = model.getAreaWide();
    statement.bindStringOrNull(8 + start, areaWide != null ? areaWide.name() : null);
    GeoPoint geoPointIcon = model.getGeoPointIcon();
    // A converter is called only for a non-null value; a null field is bound as SQL NULL.
    statement.bindStringOrNull(9 + start, geoPointIcon != null ? global_typeConverterGeoPointDbFlowConverter.getDBValue(geoPointIcon) : null);
    // A new GeoMultiLineString is built from the model's lists on every bind; a null list returns
    // null and binds NULL.
    GeoMultiLineString geometryCondensed = toGeoMultiLineString(model.getGeometryCondensed());
    statement.bindStringOrNull(10 + start, geometryCondensed != null ? global_typeConverterGeoMultiLineStringDbFlowConverter.getDBValue(geometryCondensed) : null);
    IdList ridesId = model.getRidesId();
    statement.bindStringOrNull(11 + start, ridesId != null ? global_typeConverterIdListConverter.getDBValue(ridesId) : null);
  }

  /**
   * Twelve parameters: the eleven SET values, then the id again for the WHERE clause.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RideSet model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getTitle());
    statement.bindLong(3, model.getDistance());
    statement.bindStringOrNull(4, model.getDescription());
    statement.bindStringOrNull(5, model.getThemePrimaryColor());
    statement.bindStringOrNull(6, model.getThemeSecondaryColor());
    statement.bindStringOrNull(7, model.getIcon());
    AreaWide areaWide = model.getAreaWide();
    statement.bindStringOrNull(8, areaWide != null ? areaWide.name() : null);
    GeoPoint geoPointIcon = model.getGeoPointIcon();
    statement.bindStringOrNull(9, geoPointIcon != null ? global_typeConverterGeoPointDbFlowConverter.getDBValue(geoPointIcon) : null);
    GeoMultiLineString geometryCondensed = toGeoMultiLineString(model.getGeometryCondensed());
    statement.bindStringOrNull(10, geometryCondensed != null ? global_typeConverterGeoMultiLineStringDbFlowConverter.getDBValue(geometryCondensed) : null);
    IdList ridesId = model.getRidesId();
    statement.bindStringOrNull(11, ridesId != null ? global_typeConverterIdListConverter.getDBValue(ridesId) : null);
    statement.bindLong(12, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RideSet model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RideSet model) {
    // Plain columns fall back to the cursor's default when they are missing or NULL.
    model.setId(cursor.getLongOrDefault("id"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setDistance(cursor.getLongOrDefault("distance"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setThemePrimaryColor(cursor.getStringOrDefault("themePrimaryColor"));
    model.setThemeSecondaryColor(cursor.getStringOrDefault("themeSecondaryColor"));
    model.setIcon(cursor.getStringOrDefault("icon"));
    // An absent column, a NULL value or a name matching no AreaWide constant all leave areaWide
    // null.
    int index_areaWide = cursor.getColumnIndex("areaWide");
    if(index_areaWide != -1 && !cursor.isNull(index_areaWide)) {
      try {
        model.setAreaWide(AreaWide.valueOf(cursor.getString(index_areaWide)));
      } catch (IllegalArgumentException e) {
        model.setAreaWide(null);
      }
    } else {
      model.setAreaWide(null);
    }
    int index_geoPointIcon = cursor.getColumnIndex("geoPointIcon");
    if(index_geoPointIcon != -1 && !cursor.isNull(index_geoPointIcon)) {
      model.setGeoPointIcon(global_typeConverterGeoPointDbFlowConverter.getModelValue(cursor.getString(index_geoPointIcon)));
    } else {
      // Unlike areaWide, a missing or NULL column is still passed to the converter as null, so the
      // converter decides what the model receives in that case.
      model.setGeoPointIcon(global_typeConverterGeoPointDbFlowConverter.getModelValue(null));
    }
    int index_geometryCondensed = cursor.getColumnIndex("geometryCondensed");
    if(index_geometryCondensed != -1 && !cursor.isNull(index_geometryCondensed)) {
      // The raw ArrayList cast lets the converter's GeoMultiLineString reach the setter that takes
      // nested point lists; at run time it succeeds only if the returned object is an ArrayList.
      model.setGeometryCondensed((ArrayList) global_typeConverterGeoMultiLineStringDbFlowConverter.getModelValue(cursor.getString(index_geometryCondensed)));
    } else {
      model.setGeometryCondensed((ArrayList) global_typeConverterGeoMultiLineStringDbFlowConverter.getModelValue(null));
    }
    int index_ridesId = cursor.getColumnIndex("ridesId");
    if(index_ridesId != -1 && !cursor.isNull(index_ridesId)) {
      model.setRidesId(global_typeConverterIdListConverter.getModelValue(cursor.getString(index_ridesId)));
    } else {
      // As with geoPointIcon, the converter's result for null is stored as it is.
      model.setRidesId(global_typeConverterIdListConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(RideSet model, DatabaseWrapper wrapper) {
    // True when a row with the model's id is present, using the same id condition as DELETE and
    // UPDATE.
    return SQLite.selectCountOf().from(RideSet.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RideSet model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RideSet`(`id`,`title`,`distance`,`description`,`themePrimaryColor`,`themeSecondaryColor`,`icon`,`areaWide`,`geoPointIcon`,`geometryCondensed`,`ridesId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the only key, so a second insert with the same id is rejected; the point, geometry and
    // id list columns hold the TEXT produced by the converters.
    return "CREATE TABLE IF NOT EXISTS `RideSet`(`id` INTEGER, `title` TEXT, `distance` INTEGER, `description` TEXT, `themePrimaryColor` TEXT, `themeSecondaryColor` TEXT, `icon` TEXT, `areaWide` TEXT, `geoPointIcon` TEXT, `geometryCondensed` TEXT, `ridesId` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RideSet` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`RideSet`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET also writes id, with the same value the WHERE clause matches, so the key stays
    // unchanged.
    return "UPDATE `RideSet` SET `id`=?,`title`=?,`distance`=?,`description`=?,`themePrimaryColor`=?,`themeSecondaryColor`=?,`icon`=?,`areaWide`=?,`geoPointIcon`=?,`geometryCondensed`=?,`ridesId`=? WHERE `id`=?";
  }

  /**
   * The model keeps its geometry as plain lists of points, the converter takes lines of points.
   */
  private static GeoMultiLineString toGeoMultiLineString(ArrayList<ArrayList<GeoPoint>> lines) {
    // A null list maps to null, so the column binds NULL; an empty list gives an empty
    // GeoMultiLineString that still goes to the converter.
    if (lines == null) {
      return null;
    }
    GeoMultiLineString result = new GeoMultiLineString();
    // Each inner list becomes one GeoLineString, in the same order; for example [[a, b], [c]]
    // turns into two lines holding two points and one point.
    for (ArrayList<GeoPoint> line : lines) {
      GeoLineString lineString = new GeoLineString();
      lineString.addAll(line);
      result.add(lineString);
    }
    return result;
  }
}
