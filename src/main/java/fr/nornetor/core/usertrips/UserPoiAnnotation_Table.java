/*
 * Maps UserPoiAnnotation objects to rows of a SQLite table through the DBFlow ModelAdapter
 * contract, and back again. The static Property objects name the table's fourteen columns for use
 * in queries. The constructor pulls three type converters from the DatabaseHolder so that photo
 * lists, the geographic point and category id lists can be stored as TEXT. The bind methods fill
 * the placeholders of the SQL strings returned at the end of the class, and loadFromCursor fills a
 * model from a query row, so column order in those strings, the bind positions and
 * ALL_COLUMN_PROPERTIES must stay aligned.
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
import fr.nornetor.core.common.PhotoList;
import fr.nornetor.core.common.repositories.dbflow.converters.GeoPointDbFlowConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.IdListConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.PhotoListConverter;
import fr.nornetor.core.engine.GeoPoint;

/**
 * Every query, bind and load here uses the single `id` column as the key, matching PRIMARY
 * KEY(`id`) in the creation query.
 */
public final class UserPoiAnnotation_Table extends ModelAdapter<UserPoiAnnotation> {
    public static final Property<Long> id = new Property(UserPoiAnnotation.class, "id");
    public static final Property<Long> savedItineraryId = new Property(UserPoiAnnotation.class, "savedItineraryId");
    public static final Property<Long> userTripStepId = new Property(UserPoiAnnotation.class, "userTripStepId");
    public static final Property<Long> rideId = new Property(UserPoiAnnotation.class, "rideId");
    public static final Property<Long> poiId = new Property(UserPoiAnnotation.class, "poiId");
    public static final Property<String> title = new Property(UserPoiAnnotation.class, "title");
    public static final Property<String> description = new Property(UserPoiAnnotation.class, "description");
    /**
     * A static field cannot reach the per-instance converter fields, so this getter looks up the
     * registered adapter for the model class through FlowManager when a converter is needed and
     * casts it to this class.
     */
    public static final TypeConvertedProperty<String, PhotoList> photos = new TypeConvertedProperty(UserPoiAnnotation.class, "photos", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((UserPoiAnnotation_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterPhotoListConverter;
        }
    });
    public static final TypeConvertedProperty<String, GeoPoint> geoPoint = new TypeConvertedProperty(UserPoiAnnotation.class, "geoPoint", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((UserPoiAnnotation_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterGeoPointDbFlowConverter;
        }
    });
    public static final Property<String> email = new Property(UserPoiAnnotation.class, "email");
    public static final Property<String> phone = new Property(UserPoiAnnotation.class, "phone");
    public static final Property<String> urlDetails = new Property(UserPoiAnnotation.class, "urlDetails");
    public static final Property<String> web = new Property(UserPoiAnnotation.class, "web");
    public static final TypeConvertedProperty<String, IdList> categories = new TypeConvertedProperty(UserPoiAnnotation.class, "categories", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((UserPoiAnnotation_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterIdListConverter;
        }
    });
    /**
     * Listed in the same order as the columns of the INSERT and CREATE TABLE statements; a column
     * added to one must be added to the others at the matching position.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, savedItineraryId, userTripStepId, rideId, poiId, title, description, photos, geoPoint, email, phone, urlDetails, web, categories};
    /**
     * Assigned once in the constructor and then shared by the bind, load and property-getter
     * paths.
     */
    public final PhotoListConverter global_typeConverterPhotoListConverter;
    public final GeoPointDbFlowConverter global_typeConverterGeoPointDbFlowConverter;
    public final IdListConverter global_typeConverterIdListConverter;

    public final Class<UserPoiAnnotation> getModelClass() {
        return UserPoiAnnotation.class;
    }

    public final UserPoiAnnotation newInstance() {
        return new UserPoiAnnotation();
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public UserPoiAnnotation_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder lookup is keyed by the model type, and the cast fails with ClassCastException
        // at construction if the converter registered for PhotoList is of another class.
        global_typeConverterPhotoListConverter = (PhotoListConverter) holder.getTypeConverterForClass(PhotoList.class);
        global_typeConverterGeoPointDbFlowConverter = (GeoPointDbFlowConverter) holder.getTypeConverterForClass(GeoPoint.class);
        global_typeConverterIdListConverter = (IdListConverter) holder.getTypeConverterForClass(IdList.class);
    }

    /**
     * Values go to placeholders position+1 through position+14, so with position 0 the id lands on
     * 1 and categories on 14, matching the fourteen placeholders of getCompiledStatementQuery. The
     * id is written from the model rather than left for the database to assign.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, UserPoiAnnotation userPoiAnnotation, int position) {
        databaseStatement.bindLong(position + 1, userPoiAnnotation.getId());
        databaseStatement.bindLong(position + 2, userPoiAnnotation.getSavedItineraryId());
        databaseStatement.bindLong(position + 3, userPoiAnnotation.getUserTripStepId());
        databaseStatement.bindLong(position + 4, userPoiAnnotation.getRideId());
        databaseStatement.bindLong(position + 5, userPoiAnnotation.getPoiId());
        databaseStatement.bindStringOrNull(position + 6, userPoiAnnotation.getTitle());
        databaseStatement.bindStringOrNull(position + 7, userPoiAnnotation.getDescription());
        // A null photo list is bound as SQL NULL without calling the converter, so the converter
        // only ever receives non-null values on the write side; the point and category fields
        // below follow the same rule.
        PhotoList photoList = userPoiAnnotation.getPhotos();
        databaseStatement.bindStringOrNull(position + 8, photoList != null ? this.global_typeConverterPhotoListConverter.getDBValue(photoList) : null);
        GeoPoint point = userPoiAnnotation.getGeoPoint();
        databaseStatement.bindStringOrNull(position + 9, point != null ? this.global_typeConverterGeoPointDbFlowConverter.getDBValue(point) : null);
        databaseStatement.bindStringOrNull(position + 10, userPoiAnnotation.getEmail());
        databaseStatement.bindStringOrNull(position + 11, userPoiAnnotation.getPhone());
        databaseStatement.bindStringOrNull(position + 12, userPoiAnnotation.getUrlDetails());
        databaseStatement.bindStringOrNull(position + 13, userPoiAnnotation.getWeb());
        IdList categoryIds = userPoiAnnotation.getCategories();
        databaseStatement.bindStringOrNull(position + 14, categoryIds != null ? this.global_typeConverterIdListConverter.getDBValue(categoryIds) : null);
    }

    /**
     * Binds the fourteen SET values at 1 to 14 and then the id again at 15 for the WHERE clause of
     * getUpdateStatementQuery.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, UserPoiAnnotation userPoiAnnotation) {
        // The id is also rewritten in SET; because the WHERE uses the same value, the row keeps
        // its key.
        databaseStatement.bindLong(1, userPoiAnnotation.getId());
        databaseStatement.bindLong(2, userPoiAnnotation.getSavedItineraryId());
        databaseStatement.bindLong(3, userPoiAnnotation.getUserTripStepId());
        databaseStatement.bindLong(4, userPoiAnnotation.getRideId());
        databaseStatement.bindLong(5, userPoiAnnotation.getPoiId());
        databaseStatement.bindStringOrNull(6, userPoiAnnotation.getTitle());
        databaseStatement.bindStringOrNull(7, userPoiAnnotation.getDescription());
        PhotoList photoList = userPoiAnnotation.getPhotos();
        databaseStatement.bindStringOrNull(8, photoList != null ? this.global_typeConverterPhotoListConverter.getDBValue(photoList) : null);
        GeoPoint point = userPoiAnnotation.getGeoPoint();
        databaseStatement.bindStringOrNull(9, point != null ? this.global_typeConverterGeoPointDbFlowConverter.getDBValue(point) : null);
        databaseStatement.bindStringOrNull(10, userPoiAnnotation.getEmail());
        databaseStatement.bindStringOrNull(11, userPoiAnnotation.getPhone());
        databaseStatement.bindStringOrNull(12, userPoiAnnotation.getUrlDetails());
        databaseStatement.bindStringOrNull(13, userPoiAnnotation.getWeb());
        IdList categoryIds = userPoiAnnotation.getCategories();
        databaseStatement.bindStringOrNull(14, categoryIds != null ? this.global_typeConverterIdListConverter.getDBValue(categoryIds) : null);
        // Fills the sole WHERE placeholder, the fifteenth in the statement.
        databaseStatement.bindLong(15, userPoiAnnotation.getId());
    }

    /**
     * Fills the single placeholder of getDeleteStatementQuery, so deletion matches on id alone.
     */
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, UserPoiAnnotation userPoiAnnotation) {
        databaseStatement.bindLong(1, userPoiAnnotation.getId());
    }

    /**
     * Reads columns by name, so the cursor's column order does not matter; the OrDefault getters
     * fall back to a default when a column is absent or NULL instead of throwing.
     */
    public final void loadFromCursor(FlowCursor flowCursor, UserPoiAnnotation userPoiAnnotation) {
        userPoiAnnotation.setId(flowCursor.getLongOrDefault("id"));
        userPoiAnnotation.setSavedItineraryId(flowCursor.getLongOrDefault("savedItineraryId"));
        userPoiAnnotation.setUserTripStepId(flowCursor.getLongOrDefault("userTripStepId"));
        userPoiAnnotation.setRideId(flowCursor.getLongOrDefault("rideId"));
        userPoiAnnotation.setPoiId(flowCursor.getLongOrDefault("poiId"));
        userPoiAnnotation.setTitle(flowCursor.getStringOrDefault("title"));
        userPoiAnnotation.setDescription(flowCursor.getStringOrDefault("description"));
        // An index of -1 means the cursor's projection lacks this column. Both that case and a
        // NULL cell pass null to the converter, so the converter, not this method, decides what an
        // absent value becomes; this differs from the write path, which never calls converters
        // with null.
        int index = flowCursor.getColumnIndex("photos");
        if (index != -1 && !flowCursor.isNull(index)) {
            userPoiAnnotation.setPhotos(this.global_typeConverterPhotoListConverter.getModelValue(flowCursor.getString(index)));
        } else {
            userPoiAnnotation.setPhotos(this.global_typeConverterPhotoListConverter.getModelValue(null));
        }
        // Same absent-or-NULL handling as photos, with getColumnIndex refreshed for this column.
        index = flowCursor.getColumnIndex("geoPoint");
        if (index != -1 && !flowCursor.isNull(index)) {
            userPoiAnnotation.setGeoPoint(this.global_typeConverterGeoPointDbFlowConverter.getModelValue(flowCursor.getString(index)));
        } else {
            userPoiAnnotation.setGeoPoint(this.global_typeConverterGeoPointDbFlowConverter.getModelValue(null));
        }
        userPoiAnnotation.setEmail(flowCursor.getStringOrDefault("email"));
        userPoiAnnotation.setPhone(flowCursor.getStringOrDefault("phone"));
        userPoiAnnotation.setUrlDetails(flowCursor.getStringOrDefault("urlDetails"));
        userPoiAnnotation.setWeb(flowCursor.getStringOrDefault("web"));
        // Same handling again for the category id list; reusing the index variable is harmless
        // because each lookup overwrites it.
        index = flowCursor.getColumnIndex("categories");
        if (index != -1 && !flowCursor.isNull(index)) {
            userPoiAnnotation.setCategories(this.global_typeConverterIdListConverter.getModelValue(flowCursor.getString(index)));
        } else {
            userPoiAnnotation.setCategories(this.global_typeConverterIdListConverter.getModelValue(null));
        }
    }

    /**
     * Runs a COUNT query restricted to the primary-key clause and reports whether it matched any
     * row, so two models with equal ids count as the same row whatever their other fields.
     */
    public final boolean exists(UserPoiAnnotation userPoiAnnotation, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf().from(UserPoiAnnotation.class).where(getPrimaryConditionClause(userPoiAnnotation)).hasData(databaseWrapper);
    }

    /**
     * Builds the WHERE condition from id only; changing the key means changing this clause
     * together with the delete and update queries.
     */
    public final OperatorGroup getPrimaryConditionClause(UserPoiAnnotation userPoiAnnotation) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(userPoiAnnotation.getId()));
        return clause;
    }

    /**
     * The column order here must match the bind positions in bindToInsertStatement; swapping two
     * columns would store each value in the other's column without any error when both are TEXT.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `UserPoiAnnotation`(`id`,`savedItineraryId`,`userTripStepId`,`rideId`,`poiId`,`title`,`description`,`photos`,`geoPoint`,`email`,`phone`,`urlDetails`,`web`,`categories`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * All converted fields are declared TEXT, so the converters must produce strings; the id is
     * the only key and has no AUTOINCREMENT.
     */
    public final String getCreationQuery() {
        // Because of IF NOT EXISTS, running this on a database that already has the table leaves
        // it as it is, so a column added here will not appear in an existing table.
        return "CREATE TABLE IF NOT EXISTS `UserPoiAnnotation`(`id` INTEGER, `savedItineraryId` INTEGER, `userTripStepId` INTEGER, `rideId` INTEGER, `poiId` INTEGER, `title` TEXT, `description` TEXT, `photos` TEXT, `geoPoint` TEXT, `email` TEXT, `phone` TEXT, `urlDetails` TEXT, `web` TEXT, `categories` TEXT, PRIMARY KEY(`id`))";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UserPoiAnnotation` WHERE `id`=?";
    }

    public final String getTableName() {
        // Returned with backticks so it can be placed directly into SQL as a quoted identifier.
        return "`UserPoiAnnotation`";
    }

    public final String getUpdateStatementQuery() {
        // Fifteen placeholders: fourteen SET values in table column order, then the id for the
        // WHERE clause, as bound by bindToUpdateStatement.
        return "UPDATE `UserPoiAnnotation` SET `id`=?,`savedItineraryId`=?,`userTripStepId`=?,`rideId`=?,`poiId`=?,`title`=?,`description`=?,`photos`=?,`geoPoint`=?,`email`=?,`phone`=?,`urlDetails`=?,`web`=?,`categories`=? WHERE `id`=?";
    }
}
