package fr.nornetor.core.pois;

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
import fr.nornetor.core.common.repositories.dbflow.converters.DateTimeConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.IdListConverter;
import fr.nornetor.core.common.repositories.dbflow.converters.PhotoListConverter;

import org.joda.time.DateTime;

/**
 * Generated DBFlow table adapter. Do not edit directly.
 */
public final class Poi_Table extends ModelAdapter<Poi> {
  /** Converter for PhotoList columns. */
  public final PhotoListConverter global_typeConverterPhotoListConverter;

  /** Converter for DateTime columns. */
  public final DateTimeConverter global_typeConverterDateTimeConverter;

  /** Converter for IdList columns. */
  public final IdListConverter global_typeConverterIdListConverter;

  /** Init instance. */
  public Poi_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterPhotoListConverter = (PhotoListConverter) holder.getTypeConverterForClass(PhotoList.class);
    global_typeConverterDateTimeConverter = (DateTimeConverter) holder.getTypeConverterForClass(DateTime.class);
    global_typeConverterIdListConverter = (IdListConverter) holder.getTypeConverterForClass(IdList.class);
  }

  /** Column property. */
  public static final Property<Long> id = new Property<Long>(Poi.class, "id");

  /** Column property. */
  public static final Property<Double> latitude = new Property<Double>(Poi.class, "latitude");

  /** Column property. */
  public static final Property<Double> longitude = new Property<Double>(Poi.class, "longitude");

  /** Column property. */
  public static final Property<String> title_sanitized = new Property<String>(Poi.class, "title_sanitized");

  /** Column property. */
  public static final Property<String> title = new Property<String>(Poi.class, "title");

  /** Column property. */
  public static final Property<String> description = new Property<String>(Poi.class, "description");

  /** Column property. */
  public static final Property<String> address = new Property<String>(Poi.class, "address");

  /** Column property. */
  public static final Property<String> phone = new Property<String>(Poi.class, "phone");

  /** Column property. */
  public static final Property<String> email = new Property<String>(Poi.class, "email");

  /** Column property. */
  public static final Property<String> web = new Property<String>(Poi.class, "web");

  /** Column property. */
  public static final Property<String> city = new Property<String>(Poi.class, "city");

  /** Column property. */
  public static final Property<String> urlDetails = new Property<String>(Poi.class, "urlDetails");

  /** Column property. */
  public static final TypeConvertedProperty<String, PhotoList> photos = new TypeConvertedProperty<String, PhotoList>(Poi.class, "photos", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Poi_Table adapter = (Poi_Table)
            FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterPhotoListConverter;
      }
    });

  /** Column property. */
  public static final TypeConvertedProperty<String, IdList> categories = new TypeConvertedProperty<String, IdList>(Poi.class, "categories", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Poi_Table adapter = (Poi_Table)
            FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterIdListConverter;
      }
    });

  /** Column property. */
  public static final TypeConvertedProperty<String, IdList> labels = new TypeConvertedProperty<String, IdList>(Poi.class, "labels", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Poi_Table adapter = (Poi_Table)
            FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterIdListConverter;
      }
    });

  /** Column property. */
  public static final TypeConvertedProperty<String, DateTime> startDate = new TypeConvertedProperty<String, DateTime>(Poi.class, "startDate", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Poi_Table adapter = (Poi_Table)
            FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateTimeConverter;
      }
    });

  /** Column property. */
  public static final TypeConvertedProperty<String, DateTime> endDate = new TypeConvertedProperty<String, DateTime>(Poi.class, "endDate", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Poi_Table adapter = (Poi_Table)
            FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateTimeConverter;
      }
    });

  /** All column properties. */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,latitude,longitude,title_sanitized,title,description,address,phone,email,web,city,urlDetails,photos,categories,labels,startDate,endDate};

  /** {@inheritDoc} */
  @Override
  public final Class<Poi> getModelClass() {
    return Poi.class;
  }

  /** {@inheritDoc} */
  @Override
  public final Poi newInstance() {
    return new Poi();
  }

  /** {@inheritDoc} */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /** {@inheritDoc} */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      Poi model, int start) {
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindDouble(2 + start, model.getLatitude());
    statement.bindDouble(3 + start, model.getLongitude());
    statement.bindStringOrNull(4 + start, model.getTitle_sanitized());
    statement.bindStringOrNull(5 + start, model.getTitle());
    statement.bindStringOrNull(6 + start, model.getDescription());
    statement.bindStringOrNull(7 + start, model.getAddress());
    statement.bindStringOrNull(8 + start, model.getPhone());
    statement.bindStringOrNull(9 + start, model.getEmail());
    statement.bindStringOrNull(10 + start, model.getWeb());
    statement.bindStringOrNull(11 + start, model.getCity());
    statement.bindStringOrNull(12 + start, model.getUrlDetails());
    PhotoList photos = model.getPhotos();
    statement.bindStringOrNull(13 + start, photos != null ? global_typeConverterPhotoListConverter.getDBValue(photos) : null);
    IdList categories = model.getCategories();
    statement.bindStringOrNull(14 + start, categories != null ? global_typeConverterIdListConverter.getDBValue(categories) : null);
    IdList labels = model.getLabels();
    statement.bindStringOrNull(15 + start, labels != null ? global_typeConverterIdListConverter.getDBValue(labels) : null);
    DateTime startDate = model.getStartDate();
    statement.bindStringOrNull(16 + start, startDate != null ? global_typeConverterDateTimeConverter.getDBValue(startDate) : null);
    DateTime endDate = model.getEndDate();
    statement.bindStringOrNull(17 + start, endDate != null ? global_typeConverterDateTimeConverter.getDBValue(endDate) : null);
  }

  /** {@inheritDoc} */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      Poi model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindDouble(2, model.getLatitude());
    statement.bindDouble(3, model.getLongitude());
    statement.bindStringOrNull(4, model.getTitle_sanitized());
    statement.bindStringOrNull(5, model.getTitle());
    statement.bindStringOrNull(6, model.getDescription());
    statement.bindStringOrNull(7, model.getAddress());
    statement.bindStringOrNull(8, model.getPhone());
    statement.bindStringOrNull(9, model.getEmail());
    statement.bindStringOrNull(10, model.getWeb());
    statement.bindStringOrNull(11, model.getCity());
    statement.bindStringOrNull(12, model.getUrlDetails());
    PhotoList photos = model.getPhotos();
    statement.bindStringOrNull(13, photos != null ? global_typeConverterPhotoListConverter.getDBValue(photos) : null);
    IdList categories = model.getCategories();
    statement.bindStringOrNull(14, categories != null ? global_typeConverterIdListConverter.getDBValue(categories) : null);
    IdList labels = model.getLabels();
    statement.bindStringOrNull(15, labels != null ? global_typeConverterIdListConverter.getDBValue(labels) : null);
    DateTime startDate = model.getStartDate();
    statement.bindStringOrNull(16, startDate != null ? global_typeConverterDateTimeConverter.getDBValue(startDate) : null);
    DateTime endDate = model.getEndDate();
    statement.bindStringOrNull(17, endDate != null ? global_typeConverterDateTimeConverter.getDBValue(endDate) : null);
    statement.bindNumberOrNull(18, model.getId());
  }

  /** {@inheritDoc} */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      Poi model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  /** {@inheritDoc} */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Poi model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setLatitude(cursor.getDoubleOrDefault("latitude"));
    model.setLongitude(cursor.getDoubleOrDefault("longitude"));
    model.setTitle_sanitized(cursor.getStringOrDefault("title_sanitized"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setAddress(cursor.getStringOrDefault("address"));
    model.setPhone(cursor.getStringOrDefault("phone"));
    model.setEmail(cursor.getStringOrDefault("email"));
    model.setWeb(cursor.getStringOrDefault("web"));
    model.setCity(cursor.getStringOrDefault("city"));
    model.setUrlDetails(cursor.getStringOrDefault("urlDetails"));
    int index_photos = cursor.getColumnIndex("photos");
    if (index_photos != -1 && !cursor.isNull(index_photos)) {
      model.setPhotos(global_typeConverterPhotoListConverter.getModelValue(cursor.getString(index_photos)));
    }
    int index_categories = cursor.getColumnIndex("categories");
    if (index_categories != -1 && !cursor.isNull(index_categories)) {
      model.setCategories(global_typeConverterIdListConverter.getModelValue(cursor.getString(index_categories)));
    }
    int index_labels = cursor.getColumnIndex("labels");
    if (index_labels != -1 && !cursor.isNull(index_labels)) {
      model.setLabels(global_typeConverterIdListConverter.getModelValue(cursor.getString(index_labels)));
    }
    int index_startDate = cursor.getColumnIndex("startDate");
    if (index_startDate != -1 && !cursor.isNull(index_startDate)) {
      model.setStartDate(global_typeConverterDateTimeConverter.getModelValue(cursor.getString(index_startDate)));
    }
    int index_endDate = cursor.getColumnIndex("endDate");
    if (index_endDate != -1 && !cursor.isNull(index_endDate)) {
      model.setEndDate(global_typeConverterDateTimeConverter.getModelValue(cursor.getString(index_endDate)));
    }
  }

  /** {@inheritDoc} */
  @Override
  public final boolean exists(Poi model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Poi.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /** {@inheritDoc} */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Poi model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /** {@inheritDoc} */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Poi`(`id`,`latitude`,`longitude`,`title_sanitized`,`title`,`description`,`address`,`phone`,`email`,`web`,`city`,`urlDetails`,`photos`,`categories`,`labels`,`startDate`,`endDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /** {@inheritDoc} */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Poi`(`id` INTEGER, `latitude` REAL, `longitude` REAL, `title_sanitized` TEXT, `title` TEXT, `description` TEXT, `address` TEXT, `phone` TEXT, `email` TEXT, `web` TEXT, `city` TEXT, `urlDetails` TEXT, `photos` TEXT, `categories` TEXT, `labels` TEXT, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`id`))";
  }

  /** {@inheritDoc} */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Poi` WHERE `id`=?";
  }

  /** {@inheritDoc} */
  @Override
  public final String getTableName() {
    return "`Poi`";
  }

  /** {@inheritDoc} */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Poi` SET `id`=?,`latitude`=?,`longitude`=?,`title_sanitized`=?,`title`=?,`description`=?,`address`=?,`phone`=?,`email`=?,`web`=?,`city`=?,`urlDetails`=?,`photos`=?,`categories`=?,`labels`=?,`startDate`=?,`endDate`=? WHERE `id`=?";
  }
}
