/*
 * Maps the Ride model to the SQLite table `Ride` through DBFlow's ModelAdapter, covering 34
 * columns keyed by `id`. The constructor fetches the type converters from the DatabaseHolder once
 * and keeps them in public fields; the static column properties reach those fields later by
 * looking up the adapter for Ride through FlowManager. Writes run through the three SQL strings
 * built at the bottom, whose `?` placeholders the bind methods fill by position in one fixed
 * column order. Reads run through loadFromCursor, which looks each column up by name. Enums are
 * stored by constant name, booleans as 1 or 0, and geometry, points and lists as TEXT produced by
 * their converters.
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
import fr.nornetor.core.common.MediaList;
import fr.nornetor.core.common.PhotoList;
import fr.nornetor.core.common.repositories.dbflow.converters.GeoMultiLineStringDbFlowConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.GeoPointDbFlowConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.IdListConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.MediaListConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.PhotoListConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.RideStepListConverter;
import fr.nornetor.core.engine.GeoLineString;
import fr.nornetor.core.engine.GeoMultiLineString;
import fr.nornetor.core.engine.GeoPoint;

import java.util.ArrayList;

/**
 * Every method here relies on one column order: ALL_COLUMN_PROPERTIES, the CREATE, INSERT and
 * UPDATE strings, and the bind indexes all list id first and medias last. Adding, removing or
 * moving a column means changing all of them together.
 */
public final class Ride_Table extends ModelAdapter<Ride> {
    /**
     * Each converter is looked up by the Java type it handles and cast to its concrete class. If
     * the holder has a different converter class registered for one of these types, the cast
     * throws ClassCastException and the adapter is never built.
     */
    public Ride_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        this.global_typeConverterGeoPointDbFlowConverter = (GeoPointDbFlowConverter) holder.getTypeConverterForClass(GeoPoint.class);
        this.global_typeConverterPhotoListConverter = (PhotoListConverter) holder.getTypeConverterForClass(PhotoList.class);
        this.global_typeConverterRideStepListConverter = (RideStepListConverter) holder.getTypeConverterForClass(RideStepList.class);
        this.global_typeConverterGeoMultiLineStringDbFlowConverter = (GeoMultiLineStringDbFlowConverter) holder.getTypeConverterForClass(GeoMultiLineString.class);
        this.global_typeConverterIdListConverter = (IdListConverter) holder.getTypeConverterForClass(IdList.class);
        this.global_typeConverterMediaListConverter = (MediaListConverter) holder.getTypeConverterForClass(MediaList.class);
    }

    /**
     * DBFlow uses this class to tie the adapter to the Ride model when it queries through
     * FlowManager.
     */
    public final Class<Ride> getModelClass() {
        return Ride.class;
    }

    /**
     * Backticks are part of the returned name, so it can be dropped straight into SQL text, just
     * as the query builders below do.
     */
    public final String getTableName() {
        return "`Ride`";
    }

    /**
     * loadFromCursor fills an instance from this no-argument constructor, so any field the cursor
     * leaves unset keeps whatever default Ride gives it.
     */
    public final Ride newInstance() {
        return new Ride();
    }

    /**
     * Each Property names a column of `Ride` and is what query code uses to build conditions on
     * that column, as getPrimaryConditionClause does with `id`.
     */
    public static final Property<Long> id = new Property<>(Ride.class, "id");
    public static final Property<Double> latitude_center = new Property<>(Ride.class, "latitude_center");
    public static final Property<Double> longitude_center = new Property<>(Ride.class, "longitude_center");
    public static final Property<Double> latitude_a = new Property<>(Ride.class, "latitude_a");
    public static final Property<Double> longitude_a = new Property<>(Ride.class, "longitude_a");
    public static final Property<Double> latitude_b = new Property<>(Ride.class, "latitude_b");
    public static final Property<Double> longitude_b = new Property<>(Ride.class, "longitude_b");
    public static final Property<String> title_sanitized = new Property<>(Ride.class, "title_sanitized");
    /**
     * The converter is not stored in the static field. The getter asks FlowManager for the live
     * adapter of the model class at conversion time and reads that instance's converter field, so
     * this property depends on the database already being set up when it is used in a query.
     */
    public static final TypeConvertedProperty<String, GeoMultiLineString> geometry_condensed = new TypeConvertedProperty<>(Ride.class, "geometry_condensed", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Ride_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterGeoMultiLineStringDbFlowConverter;
        }
    });
    /**
     * The column holds a String while the model holds a RideDifficulty. The bind methods write
     * name() and loadFromCursor reads it back with valueOf.
     */
    public static final WrapperProperty<String, RideDifficulty> difficulty = new WrapperProperty<>(Ride.class, "difficulty");
    public static final Property<Integer> distance = new Property<>(Ride.class, "distance");
    public static final Property<Integer> duration = new Property<>(Ride.class, "duration");
    public static final Property<String> title = new Property<>(Ride.class, "title");
    public static final Property<String> description = new Property<>(Ride.class, "description");
    public static final Property<Boolean> is_loop = new Property<>(Ride.class, "is_loop");
    public static final Property<Boolean> is_highlighted = new Property<>(Ride.class, "is_highlighted");
    public static final Property<String> url_details = new Property<>(Ride.class, "url_details");
    public static final Property<String> theme_primary_color = new Property<>(Ride.class, "theme_primary_color");
    public static final Property<String> theme_secondary_color = new Property<>(Ride.class, "theme_secondary_color");
    public static final Property<String> icon = new Property<>(Ride.class, "icon");
    /**
     * Like difficulty, AreaWide is stored by its constant name and read back with valueOf, so
     * renaming a constant changes what existing rows decode to.
     */
    public static final WrapperProperty<String, AreaWide> area_wide = new WrapperProperty<>(Ride.class, "area_wide");
    public static final Property<String> geo_point_a_title = new Property<>(Ride.class, "geo_point_a_title");
    /**
     * All three point columns, geo_point_a, geo_point_b and geo_point_center, resolve to the same
     * GeoPointDbFlowConverter field, so changing that converter changes the stored text of all
     * three at once.
     */
    public static final TypeConvertedProperty<String, GeoPoint> geo_point_a = new TypeConvertedProperty<>(Ride.class, "geo_point_a", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Ride_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterGeoPointDbFlowConverter;
        }
    });
    public static final Property<String> geo_point_b_title = new Property<>(Ride.class, "geo_point_b_title");
    public static final TypeConvertedProperty<String, GeoPoint> geo_point_b = new TypeConvertedProperty<>(Ride.class, "geo_point_b", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Ride_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterGeoPointDbFlowConverter;
        }
    });
    public static final TypeConvertedProperty<String, GeoPoint> geo_point_center = new TypeConvertedProperty<>(Ride.class, "geo_point_center", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Ride_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterGeoPointDbFlowConverter;
        }
    });
    public static final Property<String> route_atob = new Property<>(Ride.class, "route_atob");
    public static final Property<String> route_btoa = new Property<>(Ride.class, "route_btoa");
    public static final Property<Integer> route_duration = new Property<>(Ride.class, "route_duration");
    /**
     * themes and pois share the IdListConverter, so both id lists use the same stored text format.
     */
    public static final TypeConvertedProperty<String, IdList> themes = new TypeConvertedProperty<>(Ride.class, "themes", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Ride_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterIdListConverter;
        }
    });
    public static final TypeConvertedProperty<String, IdList> pois = new TypeConvertedProperty<>(Ride.class, "pois", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Ride_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterIdListConverter;
        }
    });
    public static final TypeConvertedProperty<String, PhotoList> photos = new TypeConvertedProperty<>(Ride.class, "photos", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Ride_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterPhotoListConverter;
        }
    });
    public static final TypeConvertedProperty<String, RideStepList> steps = new TypeConvertedProperty<>(Ride.class, "steps", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Ride_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterRideStepListConverter;
        }
    });
    public static final TypeConvertedProperty<String, MediaList> medias = new TypeConvertedProperty<>(Ride.class, "medias", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Ride_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterMediaListConverter;
        }
    });
    /**
     * Returned by getAllColumnProperties. Its order matches the column order of the SQL strings
     * and the bind indexes.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, latitude_center, longitude_center, latitude_a, longitude_a, latitude_b, longitude_b, title_sanitized, geometry_condensed, difficulty, distance, duration, title, description, is_loop, is_highlighted, url_details, theme_primary_color, theme_secondary_color, icon, area_wide, geo_point_a_title, geo_point_a, geo_point_b_title, geo_point_b, geo_point_center, route_atob, route_btoa, route_duration, themes, pois, photos, steps, medias};
    /**
     * These fields are public because the static TypeConverterGetter instances above read them
     * from outside through a cast of the adapter. Each is final and set once in the constructor.
     */
    public final GeoMultiLineStringDbFlowConverter global_typeConverterGeoMultiLineStringDbFlowConverter;
    public final GeoPointDbFlowConverter global_typeConverterGeoPointDbFlowConverter;
    public final IdListConverter global_typeConverterIdListConverter;
    public final MediaListConverter global_typeConverterMediaListConverter;
    public final PhotoListConverter global_typeConverterPhotoListConverter;
    public final RideStepListConverter global_typeConverterRideStepListConverter;

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Column k of the fixed order is bound at index start + k, so the caller can reserve the first
     * `start` placeholders of a larger statement. With start = 0, id goes to 1, geometry_condensed
     * to 9 and medias to 34, matching getCompiledStatementQuery.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Ride ride, int start) {
        databaseStatement.bindLong(start + 1, ride.getId());
        databaseStatement.bindDouble(start + 2, ride.getLatitudeCenter());
        databaseStatement.bindDouble(start + 3, ride.getLongitudeCenter());
        databaseStatement.bindDouble(start + 4, ride.getLatitudeA());
        databaseStatement.bindDouble(start + 5, ride.getLongitudeA());
        databaseStatement.bindDouble(start + 6, ride.getLatitudeB());
        databaseStatement.bindDouble(start + 7, ride.getLongitudeB());
        // bindStringOrNull binds SQL NULL for a null String, so nullable text fields need no check
        // here.
        databaseStatement.bindStringOrNull(start + 8, ride.getTitleSanitized());
        // The model keeps geometry as nested lists, but the converter takes a GeoMultiLineString,
        // so the lists are reshaped first. A null geometry stays null and binds NULL.
        GeoMultiLineString geoMultiLineString = toGeoMultiLineString(ride.getGeometryCondensed());
        // Starts as null, so a Ride without medias binds NULL at start + 34.
        String mediasValue = null;
        databaseStatement.bindStringOrNull(start + 9, geoMultiLineString != null ? this.global_typeConverterGeoMultiLineStringDbFlowConverter.getDBValue(geoMultiLineString) : null);
        RideDifficulty rideDifficulty = ride.getDifficulty();
        // Only the constant name is stored. If a name is renamed or removed, rows already written
        // can no longer be read back as that value and loadFromCursor sets difficulty to null.
        databaseStatement.bindStringOrNull(start + 10, rideDifficulty != null ? rideDifficulty.name() : null);
        // The int is widened to long for bindLong; the column is declared INTEGER, so nothing is
        // lost on the way in.
        databaseStatement.bindLong(start + 11, (long) ride.getDistance());
        databaseStatement.bindLong(start + 12, (long) ride.getDuration());
        databaseStatement.bindStringOrNull(start + 13, ride.getTitle());
        databaseStatement.bindStringOrNull(start + 14, ride.getDescription());
        // Booleans are stored as 1 or 0 because SQLite has no boolean type. loadFromCursor reads
        // them back with getBoolean.
        databaseStatement.bindLong(start + 15, ride.isLoop() ? 1 : 0);
        databaseStatement.bindLong(start + 16, ride.isHighlighted() ? 1 : 0);
        databaseStatement.bindStringOrNull(start + 17, ride.getUrlDetails());
        databaseStatement.bindStringOrNull(start + 18, ride.getThemePrimaryColor());
        databaseStatement.bindStringOrNull(start + 19, ride.getThemeSecondaryColor());
        databaseStatement.bindStringOrNull(start + 20, ride.getIcon());
        AreaWide areaWide = ride.getAreaWide();
        databaseStatement.bindStringOrNull(start + 21, areaWide != null ? areaWide.name() : null);
        databaseStatement.bindStringOrNull(start + 22, ride.getGeoPointATitle());
        GeoPoint geoPointA = ride.getGeoPointA();
        // Each converter runs only on a non-null value. A missing point binds NULL, and on read
        // the converter is then called with null.
        databaseStatement.bindStringOrNull(start + 23, geoPointA != null ? this.global_typeConverterGeoPointDbFlowConverter.getDBValue(geoPointA) : null);
        databaseStatement.bindStringOrNull(start + 24, ride.getGeoPointBTitle());
        GeoPoint geoPointB = ride.getGeoPointB();
        databaseStatement.bindStringOrNull(start + 25, geoPointB != null ? this.global_typeConverterGeoPointDbFlowConverter.getDBValue(geoPointB) : null);
        GeoPoint geoPointCenter = ride.getGeoPointCenter();
        databaseStatement.bindStringOrNull(start + 26, geoPointCenter != null ? this.global_typeConverterGeoPointDbFlowConverter.getDBValue(geoPointCenter) : null);
        databaseStatement.bindStringOrNull(start + 27, ride.getRouteAToB());
        databaseStatement.bindStringOrNull(start + 28, ride.getRouteBToA());
        // route_duration is bound like distance and duration: an int widened to long into an
        // INTEGER column.
        databaseStatement.bindLong(start + 29, (long) ride.getRouteDuration());
        IdList themeIds = ride.getThemes();
        // themes and pois go through the same IdListConverter instance, one after the other, at
        // start + 30 and start + 31.
        databaseStatement.bindStringOrNull(start + 30, themeIds != null ? this.global_typeConverterIdListConverter.getDBValue(themeIds) : null);
        IdList poiIds = ride.getPois();
        databaseStatement.bindStringOrNull(start + 31, poiIds != null ? this.global_typeConverterIdListConverter.getDBValue(poiIds) : null);
        PhotoList photoList = ride.getPhotos();
        databaseStatement.bindStringOrNull(start + 32, photoList != null ? this.global_typeConverterPhotoListConverter.getDBValue(photoList) : null);
        RideStepList rideStepList = ride.getSteps();
        databaseStatement.bindStringOrNull(start + 33, rideStepList != null ? this.global_typeConverterRideStepListConverter.getDBValue(rideStepList) : null);
        MediaList mediaList = ride.getMedias();
        // Same null rule as the other converted columns, written out as an if. mediasValue stays
        // null when there are no medias.
        if (mediaList != null) {
            mediasValue = this.global_typeConverterMediaListConverter.getDBValue(mediaList);
        }
        databaseStatement.bindStringOrNull(start + 34, mediasValue);
    }

    /**
     * Fills the 35 placeholders of getUpdateStatementQuery at fixed positions with no offset.
     * Positions 1 to 34 follow the insert order and are the SET values; position 35 is the WHERE
     * key.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Ride ride) {
        // The id is written back into its own column here and used again at 35 to find the row, so
        // an update never changes a row's key. To move a row to a new id, delete and insert
        // instead.
        databaseStatement.bindLong(1, ride.getId());
        databaseStatement.bindDouble(2, ride.getLatitudeCenter());
        databaseStatement.bindDouble(3, ride.getLongitudeCenter());
        databaseStatement.bindDouble(4, ride.getLatitudeA());
        databaseStatement.bindDouble(5, ride.getLongitudeA());
        databaseStatement.bindDouble(6, ride.getLatitudeB());
        databaseStatement.bindDouble(7, ride.getLongitudeB());
        databaseStatement.bindStringOrNull(8, ride.getTitleSanitized());
        // Same geometry reshaping as in bindToInsertStatement; the two methods must stay in step
        // column by column.
        GeoMultiLineString geoMultiLineString = toGeoMultiLineString(ride.getGeometryCondensed());
        String mediasValue = null;
        databaseStatement.bindStringOrNull(9, geoMultiLineString != null ? this.global_typeConverterGeoMultiLineStringDbFlowConverter.getDBValue(geoMultiLineString) : null);
        RideDifficulty rideDifficulty = ride.getDifficulty();
        databaseStatement.bindStringOrNull(10, rideDifficulty != null ? rideDifficulty.name() : null);
        databaseStatement.bindLong(11, (long) ride.getDistance());
        databaseStatement.bindLong(12, (long) ride.getDuration());
        databaseStatement.bindStringOrNull(13, ride.getTitle());
        databaseStatement.bindStringOrNull(14, ride.getDescription());
        databaseStatement.bindLong(15, ride.isLoop() ? 1 : 0);
        databaseStatement.bindLong(16, ride.isHighlighted() ? 1 : 0);
        databaseStatement.bindStringOrNull(17, ride.getUrlDetails());
        databaseStatement.bindStringOrNull(18, ride.getThemePrimaryColor());
        databaseStatement.bindStringOrNull(19, ride.getThemeSecondaryColor());
        databaseStatement.bindStringOrNull(20, ride.getIcon());
        AreaWide areaWide = ride.getAreaWide();
        databaseStatement.bindStringOrNull(21, areaWide != null ? areaWide.name() : null);
        databaseStatement.bindStringOrNull(22, ride.getGeoPointATitle());
        GeoPoint geoPointA = ride.getGeoPointA();
        databaseStatement.bindStringOrNull(23, geoPointA != null ? this.global_typeConverterGeoPointDbFlowConverter.getDBValue(geoPointA) : null);
        databaseStatement.bindStringOrNull(24, ride.getGeoPointBTitle());
        GeoPoint geoPointB = ride.getGeoPointB();
        databaseStatement.bindStringOrNull(25, geoPointB != null ? this.global_typeConverterGeoPointDbFlowConverter.getDBValue(geoPointB) : null);
        GeoPoint geoPointCenter = ride.getGeoPointCenter();
        databaseStatement.bindStringOrNull(26, geoPointCenter != null ? this.global_typeConverterGeoPointDbFlowConverter.getDBValue(geoPointCenter) : null);
        databaseStatement.bindStringOrNull(27, ride.getRouteAToB());
        databaseStatement.bindStringOrNull(28, ride.getRouteBToA());
        databaseStatement.bindLong(29, (long) ride.getRouteDuration());
        IdList themeIds = ride.getThemes();
        databaseStatement.bindStringOrNull(30, themeIds != null ? this.global_typeConverterIdListConverter.getDBValue(themeIds) : null);
        IdList poiIds = ride.getPois();
        databaseStatement.bindStringOrNull(31, poiIds != null ? this.global_typeConverterIdListConverter.getDBValue(poiIds) : null);
        PhotoList photoList = ride.getPhotos();
        databaseStatement.bindStringOrNull(32, photoList != null ? this.global_typeConverterPhotoListConverter.getDBValue(photoList) : null);
        RideStepList rideStepList = ride.getSteps();
        databaseStatement.bindStringOrNull(33, rideStepList != null ? this.global_typeConverterRideStepListConverter.getDBValue(rideStepList) : null);
        MediaList mediaList = ride.getMedias();
        if (mediaList != null) {
            mediasValue = this.global_typeConverterMediaListConverter.getDBValue(mediaList);
        }
        databaseStatement.bindStringOrNull(34, mediasValue);
        // This binds the WHERE parameter. If no row has this id, the UPDATE matches nothing and no
        // row is created.
        databaseStatement.bindLong(35, ride.getId());
    }

    /**
     * Binds the single placeholder of getDeleteStatementQuery. Only the id matters, so the rest of
     * the Ride can be in any state.
     */
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Ride ride) {
        databaseStatement.bindLong(1, ride.getId());
    }

    /**
     * Columns are found by name, not by position, so the cursor may come from a query that selects
     * only some columns or in another order. For a plain column, the *OrDefault getters give a
     * default when the column is missing or NULL. For a converted column, a missing column (index
     * -1) or SQL NULL is passed to the converter as null, and the converter chooses the model
     * value. For an enum or boolean, those cases give null or false.
     */
    public final void loadFromCursor(FlowCursor flowCursor, Ride ride) {
        // This empty string is never handed to the converter. It is replaced at 355 before
        // hasMedias becomes true, and otherwise null is passed instead.
        String mediasValue = "";
        ride.setId(flowCursor.getLongOrDefault("id"));
        ride.setLatitudeCenter(flowCursor.getDoubleOrDefault("latitude_center"));
        ride.setLongitudeCenter(flowCursor.getDoubleOrDefault("longitude_center"));
        ride.setLatitudeA(flowCursor.getDoubleOrDefault("latitude_a"));
        ride.setLongitudeA(flowCursor.getDoubleOrDefault("longitude_a"));
        ride.setLatitudeB(flowCursor.getDoubleOrDefault("latitude_b"));
        ride.setLongitudeB(flowCursor.getDoubleOrDefault("longitude_b"));
        ride.setTitleSanitized(flowCursor.getStringOrDefault("title_sanitized"));
        // getColumnIndex returns -1 when the cursor lacks the column. That is checked before
        // isNull, because isNull needs a valid index.
        int columnIndex = flowCursor.getColumnIndex("geometry_condensed");
        if (columnIndex == -1 || flowCursor.isNull(columnIndex)) {
            // The converter's result is cast to the raw ArrayList the setter takes, since the
            // model keeps geometry as plain lists. A NULL column still goes through the converter,
            // with null as input.
            ride.setGeometryCondensed((ArrayList) this.global_typeConverterGeoMultiLineStringDbFlowConverter.getModelValue(null));
        } else {
            ride.setGeometryCondensed((ArrayList) this.global_typeConverterGeoMultiLineStringDbFlowConverter.getModelValue(flowCursor.getString(columnIndex)));
        }
        int columnIndex2 = flowCursor.getColumnIndex("difficulty");
        // A missing or NULL difficulty column gives a null difficulty rather than a default
        // constant.
        if (columnIndex2 == -1 || flowCursor.isNull(columnIndex2)) {
            ride.setDifficulty(null);
        } else {
            try {
                // valueOf throws IllegalArgumentException for a name that matches no constant, for
                // example text written before a constant was renamed. The catch turns that into
                // null so one bad row does not stop the load.
                ride.setDifficulty(RideDifficulty.valueOf(flowCursor.getString(columnIndex2)));
            } catch (IllegalArgumentException e) {
                ride.setDifficulty(null);
            }
        }
        ride.setDistance(flowCursor.getIntOrDefault("distance"));
        ride.setDuration(flowCursor.getIntOrDefault("duration"));
        ride.setTitle(flowCursor.getStringOrDefault("title"));
        ride.setDescription(flowCursor.getStringOrDefault("description"));
        int columnIndex3 = flowCursor.getColumnIndex("is_loop");
        // Declared here but used only for the medias column at the end, where it records whether a
        // non-NULL value was found.
        boolean hasMedias = false;
        // A missing or NULL flag reads as false, so a row written without a value for this column
        // is treated as not a loop.
        if (columnIndex3 == -1 || flowCursor.isNull(columnIndex3)) {
            ride.setLoop(false);
        } else {
            ride.setLoop(flowCursor.getBoolean(columnIndex3));
        }
        int columnIndex4 = flowCursor.getColumnIndex("is_highlighted");
        // Same rule as is_loop: missing or NULL means not highlighted.
        if (columnIndex4 == -1 || flowCursor.isNull(columnIndex4)) {
            ride.setHighlighted(false);
        } else {
            ride.setHighlighted(flowCursor.getBoolean(columnIndex4));
        }
        ride.setUrlDetails(flowCursor.getStringOrDefault("url_details"));
        ride.setThemePrimaryColor(flowCursor.getStringOrDefault("theme_primary_color"));
        ride.setThemeSecondaryColor(flowCursor.getStringOrDefault("theme_secondary_color"));
        ride.setIcon(flowCursor.getStringOrDefault("icon"));
        int columnIndex5 = flowCursor.getColumnIndex("area_wide");
        // Same fallback as difficulty: missing, NULL or unknown names all give a null AreaWide.
        if (columnIndex5 == -1 || flowCursor.isNull(columnIndex5)) {
            ride.setAreaWide(null);
        } else {
            try {
                ride.setAreaWide(AreaWide.valueOf(flowCursor.getString(columnIndex5)));
            } catch (IllegalArgumentException e) {
                ride.setAreaWide(null);
            }
        }
        ride.setGeoPointATitle(flowCursor.getStringOrDefault("geo_point_a_title"));
        // Each of the three points uses its own column index, but the same null-to-converter rule:
        // a missing column and SQL NULL both reach getModelValue as null.
        int columnIndex6 = flowCursor.getColumnIndex("geo_point_a");
        if (columnIndex6 == -1 || flowCursor.isNull(columnIndex6)) {
            ride.setGeoPointA(this.global_typeConverterGeoPointDbFlowConverter.getModelValue(null));
        } else {
            ride.setGeoPointA(this.global_typeConverterGeoPointDbFlowConverter.getModelValue(flowCursor.getString(columnIndex6)));
        }
        ride.setGeoPointBTitle(flowCursor.getStringOrDefault("geo_point_b_title"));
        int columnIndex7 = flowCursor.getColumnIndex("geo_point_b");
        if (columnIndex7 == -1 || flowCursor.isNull(columnIndex7)) {
            ride.setGeoPointB(this.global_typeConverterGeoPointDbFlowConverter.getModelValue(null));
        } else {
            ride.setGeoPointB(this.global_typeConverterGeoPointDbFlowConverter.getModelValue(flowCursor.getString(columnIndex7)));
        }
        int columnIndex8 = flowCursor.getColumnIndex("geo_point_center");
        if (columnIndex8 == -1 || flowCursor.isNull(columnIndex8)) {
            ride.setGeoPointCenter(this.global_typeConverterGeoPointDbFlowConverter.getModelValue(null));
        } else {
            ride.setGeoPointCenter(this.global_typeConverterGeoPointDbFlowConverter.getModelValue(flowCursor.getString(columnIndex8)));
        }
        // route_atob and route_btoa are plain strings, so getStringOrDefault covers both missing
        // and NULL columns without an explicit index check.
        ride.setRouteAToB(flowCursor.getStringOrDefault("route_atob"));
        ride.setRouteBToA(flowCursor.getStringOrDefault("route_btoa"));
        ride.setRouteDuration(flowCursor.getIntOrDefault("route_duration"));
        // themes and pois both decode through the IdListConverter, so they must have been written
        // in its format, as bindToInsertStatement does.
        int columnIndex9 = flowCursor.getColumnIndex("themes");
        if (columnIndex9 == -1 || flowCursor.isNull(columnIndex9)) {
            ride.setThemes(this.global_typeConverterIdListConverter.getModelValue(null));
        } else {
            ride.setThemes(this.global_typeConverterIdListConverter.getModelValue(flowCursor.getString(columnIndex9)));
        }
        int columnIndex10 = flowCursor.getColumnIndex("pois");
        if (columnIndex10 == -1 || flowCursor.isNull(columnIndex10)) {
            ride.setPois(this.global_typeConverterIdListConverter.getModelValue(null));
        } else {
            ride.setPois(this.global_typeConverterIdListConverter.getModelValue(flowCursor.getString(columnIndex10)));
        }
        int columnIndex11 = flowCursor.getColumnIndex("photos");
        if (columnIndex11 == -1 || flowCursor.isNull(columnIndex11)) {
            ride.setPhotos(this.global_typeConverterPhotoListConverter.getModelValue(null));
        } else {
            ride.setPhotos(this.global_typeConverterPhotoListConverter.getModelValue(flowCursor.getString(columnIndex11)));
        }
        int columnIndex12 = flowCursor.getColumnIndex("steps");
        if (columnIndex12 == -1 || flowCursor.isNull(columnIndex12)) {
            ride.setSteps(this.global_typeConverterRideStepListConverter.getModelValue(null));
        } else {
            ride.setSteps(this.global_typeConverterRideStepListConverter.getModelValue(flowCursor.getString(columnIndex12)));
        }
        // Unlike the columns above, the text is fetched first and the converter called once below,
        // but the result is the same: a column that is present and not NULL gives its text, and
        // any other case gives null to the converter.
        int columnIndex13 = flowCursor.getColumnIndex("medias");
        if (columnIndex13 != -1 && !flowCursor.isNull(columnIndex13)) {
            mediasValue = flowCursor.getString(columnIndex13);
            hasMedias = true;
        }
        if (hasMedias) {
            ride.setMedias(this.global_typeConverterMediaListConverter.getModelValue(mediasValue));
        } else {
            ride.setMedias(this.global_typeConverterMediaListConverter.getModelValue(null));
        }
    }

    /**
     * Builds SELECT COUNT(*) FROM `Ride` WHERE `id` = the ride's id. hasData reports whether that
     * query finds a matching row, so only the id decides whether the Ride counts as stored.
     */
    public final boolean exists(Ride ride, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf(new IProperty[0]).from(Ride.class).where(getPrimaryConditionClause(ride)).hasData(databaseWrapper);
    }

    /**
     * The primary key is `id` alone, so the clause holds one equality. Every lookup of a single
     * Ride by key, including exists, uses this clause.
     */
    public final OperatorGroup getPrimaryConditionClause(Ride ride) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Long.valueOf(ride.getId())));
        return clause;
    }

    /**
     * No column is NOT NULL and none has a DEFAULT, so any column may be NULL, which is why
     * loadFromCursor handles NULL everywhere. IF NOT EXISTS makes the statement a no-op on an
     * existing table, so a changed column list here does not alter a table already created. The
     * comma after `medias` is needed because the PRIMARY KEY table constraint follows as the last
     * item.
     */
    public final String getCreationQuery() {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS `Ride`");
        sb.append("(");
        sb.append("`id` INTEGER, ");
        sb.append("`latitude_center` REAL, ");
        sb.append("`longitude_center` REAL, ");
        sb.append("`latitude_a` REAL, ");
        sb.append("`longitude_a` REAL, ");
        sb.append("`latitude_b` REAL, ");
        sb.append("`longitude_b` REAL, ");
        sb.append("`title_sanitized` TEXT, ");
        sb.append("`geometry_condensed` TEXT, ");
        sb.append("`difficulty` TEXT, ");
        sb.append("`distance` INTEGER, ");
        sb.append("`duration` INTEGER, ");
        sb.append("`title` TEXT, ");
        sb.append("`description` TEXT, ");
        sb.append("`is_loop` INTEGER, ");
        sb.append("`is_highlighted` INTEGER, ");
        sb.append("`url_details` TEXT, ");
        sb.append("`theme_primary_color` TEXT, ");
        sb.append("`theme_secondary_color` TEXT, ");
        sb.append("`icon` TEXT, ");
        sb.append("`area_wide` TEXT, ");
        sb.append("`geo_point_a_title` TEXT, ");
        sb.append("`geo_point_a` TEXT, ");
        sb.append("`geo_point_b_title` TEXT, ");
        sb.append("`geo_point_b` TEXT, ");
        sb.append("`geo_point_center` TEXT, ");
        sb.append("`route_atob` TEXT, ");
        sb.append("`route_btoa` TEXT, ");
        sb.append("`route_duration` INTEGER, ");
        sb.append("`themes` TEXT, ");
        sb.append("`pois` TEXT, ");
        sb.append("`photos` TEXT, ");
        sb.append("`steps` TEXT, ");
        sb.append("`medias` TEXT, ");
        // The key is added as a separate table constraint, PRIMARY KEY(`id`), which also closes
        // the column list with its second parenthesis.
        StringBuilder sb2 = new StringBuilder();
        sb2.append("PRIMARY KEY(");
        sb2.append("`id`");
        sb2.append("))");
        sb.append(sb2.toString());
        return sb.toString();
    }

    /**
     * Placeholders are filled by bindToInsertStatement at start + 1 onward in the order of the
     * column list. There is no OR REPLACE or OR IGNORE, so inserting an id already in the table
     * fails on the primary key under SQLite's default conflict handling.
     */
    public final String getCompiledStatementQuery() {
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO `Ride`(");
        sb.append("`id`,`latitude_center`,`longitude_center`,`latitude_a`,`longitude_a`,`latitude_b`,`longitude_b`,`title_sanitized`,`geometry_condensed`,`difficulty`,`distance`,`duration`,`title`,`description`,`is_loop`,`is_highlighted`,`url_details`,`theme_primary_color`,`theme_secondary_color`,`icon`,`area_wide`,`geo_point_a_title`,`geo_point_a`,`geo_point_b_title`,`geo_point_b`,`geo_point_center`,`route_atob`,`route_btoa`,`route_duration`,`themes`,`pois`,`photos`,`steps`,`medias`");
        sb.append(") VALUES (");
        sb.append("?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?");
        sb.append(")");
        return sb.toString();
    }

    /**
     * The SET list has the same 34 columns in the same order as the INSERT, so
     * bindToUpdateStatement can share the index numbering with the insert path.
     */
    public final String getUpdateStatementQuery() {
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE `Ride` SET ");
        sb.append("`id`=?");
        sb.append(",`latitude_center`=?");
        sb.append(",`longitude_center`=?");
        sb.append(",`latitude_a`=?");
        sb.append(",`longitude_a`=?");
        sb.append(",`latitude_b`=?");
        sb.append(",`longitude_b`=?");
        sb.append(",`title_sanitized`=?");
        sb.append(",`geometry_condensed`=?");
        sb.append(",`difficulty`=?");
        sb.append(",`distance`=?");
        sb.append(",`duration`=?");
        sb.append(",`title`=?");
        sb.append(",`description`=?");
        sb.append(",`is_loop`=?");
        sb.append(",`is_highlighted`=?");
        sb.append(",`url_details`=?");
        sb.append(",`theme_primary_color`=?");
        sb.append(",`theme_secondary_color`=?");
        sb.append(",`icon`=?");
        sb.append(",`area_wide`=?");
        sb.append(",`geo_point_a_title`=?");
        sb.append(",`geo_point_a`=?");
        sb.append(",`geo_point_b_title`=?");
        sb.append(",`geo_point_b`=?");
        sb.append(",`geo_point_center`=?");
        sb.append(",`route_atob`=?");
        sb.append(",`route_btoa`=?");
        sb.append(",`route_duration`=?");
        sb.append(",`themes`=?");
        sb.append(",`pois`=?");
        sb.append(",`photos`=?");
        sb.append(",`steps`=?");
        sb.append(",`medias`=?");
        sb.append(" WHERE ");
        // Parameter 35, bound from ride.getId() after all SET values.
        sb.append("`id`=?");
        return sb.toString();
    }

    public final String getDeleteStatementQuery() {
        // Parameter 1 is bound by bindToDeleteStatement from ride.getId().
        return "DELETE FROM `Ride` WHERE `id`=?";
    }

    /**
     * The model keeps its geometry as plain lists of points, the converter takes lines of points.
     */
    private static GeoMultiLineString toGeoMultiLineString(ArrayList<ArrayList<GeoPoint>> lines) {
        // A null geometry returns null, so callers bind SQL NULL instead of an empty geometry. An
        // empty outer list returns an empty GeoMultiLineString, which is converted and stored like
        // any other.
        if (lines == null) {
            return null;
        }
        // Each inner list becomes its own GeoLineString, in order. For example, lines of 3 points
        // and 2 points give a GeoMultiLineString of two line strings holding 3 and 2 points.
        GeoMultiLineString result = new GeoMultiLineString();
        for (ArrayList<GeoPoint> line : lines) {
            GeoLineString lineString = new GeoLineString();
            // The points are added to a new GeoLineString rather than the inner list being reused,
            // so the model's own lists are not placed inside the result.
            lineString.addAll(line);
            result.add(lineString);
        }
        return result;
    }
}
