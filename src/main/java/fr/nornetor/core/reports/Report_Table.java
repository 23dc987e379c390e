/*
 * Maps Report objects to and from a SQLite table named Report for the DBFlow model layer. Static
 * Property fields name each of the twenty columns for query building. ALL_COLUMN_PROPERTIES, the
 * CREATE, INSERT and UPDATE strings, the bind methods and loadFromCursor all list those columns in
 * one shared order, which the positional bindings depend on. Four date columns are stored as TEXT
 * through a DateTimeConverter held on the adapter instance, and the two enum columns are stored by
 * constant name. Updates, deletes and existence checks find a row by its id column alone.
 */
package fr.nornetor.core.reports;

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

import fr.nornetor.core.common.PublicationStatus;
import fr.nornetor.core.common.repositories.dbflow.converters.DateTimeConverter;

import org.joda.time.DateTime;

/**
 * This is generated code. Please do not modify
 */
public final class Report_Table extends ModelAdapter<Report> {
  /**
   * DateTime converter for the date columns.
   */
  public final DateTimeConverter global_typeConverterDateTimeConverter;

  /**
   * Column handles used to build typed queries against Report. Each names its column exactly as it
   * appears in the SQL strings below, so renaming one here alone would point queries at a column
   * the table does not have.
   */
  public static final Property<Double> latitude = new Property<Double>(Report.class, "latitude");

  public static final Property<Double> longitude = new Property<Double>(Report.class, "longitude");

  public static final Property<Long> id = new Property<Long>(Report.class, "id");

  public static final Property<String> localId = new Property<String>(Report.class, "localId");

  public static final Property<String> creator = new Property<String>(Report.class, "creator");

  /**
   * Typed as String in the database and DateTime in the model. A static initializer has no adapter
   * instance to read from, so the getter resolves the converter at use time: it fetches the
   * adapter registered for the model class and reads its instance field. The cast holds only while
   * FlowManager returns a Report_Table for Report.
   */
  public static final TypeConvertedProperty<String, DateTime> created = new TypeConvertedProperty<String, DateTime>(Report.class, "created", true, new TypeConvertedProperty.TypeConverterGetter() {

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Report_Table adapter = (Report_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateTimeConverter;
    }
  });

  public static final TypeConvertedProperty<String, DateTime> updated = new TypeConvertedProperty<String, DateTime>(Report.class, "updated", true, new TypeConvertedProperty.TypeConverterGetter() {

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Report_Table adapter = (Report_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateTimeConverter;
    }
  });

  public static final TypeConvertedProperty<String, DateTime> startDate = new TypeConvertedProperty<String, DateTime>(Report.class, "startDate", true, new TypeConvertedProperty.TypeConverterGetter() {

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Report_Table adapter = (Report_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateTimeConverter;
    }
  });

  public static final TypeConvertedProperty<String, DateTime> endDate = new TypeConvertedProperty<String, DateTime>(Report.class, "endDate", true, new TypeConvertedProperty.TypeConverterGetter() {

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Report_Table adapter = (Report_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateTimeConverter;
    }
  });

  /**
   * Stored as the enum's constant name in a TEXT column; the wrapper property lets queries compare
   * against that String form.
   */
  public static final WrapperProperty<String, ReportStatus> status = new WrapperProperty<String, ReportStatus>(Report.class, "status");

  public static final WrapperProperty<String, PublicationStatus> publicationStatus = new WrapperProperty<String, PublicationStatus>(Report.class, "publicationStatus");

  public static final Property<String> photo = new Property<String>(Report.class, "photo");

  public static final Property<Long> reportTypeId = new Property<Long>(Report.class, "reportTypeId");

  public static final Property<String> description = new Property<String>(Report.class, "description");

  public static final Property<String> address = new Property<String>(Report.class, "address");

  public static final Property<String> osmNoteId = new Property<String>(Report.class, "osmNoteId");

  public static final Property<String> computedRouteId = new Property<String>(Report.class, "computedRouteId");

  public static final Property<String> source = new Property<String>(Report.class, "source");

  public static final Property<String> tags = new Property<String>(Report.class, "tags");

  public static final Property<Integer> reportSourceId = new Property<Integer>(Report.class, "reportSourceId");

  /**
   * Same order as the column list in getCreationQuery and the INSERT string. Adding a column means
   * adding it at the matching place here, in each SQL string and in every bind method.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {latitude,longitude,id,localId,creator,created,updated,startDate,endDate,status,publicationStatus,photo,reportTypeId,description,address,osmNoteId,computedRouteId,source,tags,reportSourceId};

  public Report_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Fetched once from the holder and cast. The static date properties and all four date bindings
    // read this field, so it must be set before any of them is used.
    global_typeConverterDateTimeConverter = (DateTimeConverter)holder.getTypeConverterForClass(DateTime.class);
  }

  @Override
  public final Class<Report> getModelClass() {
    return Report.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Report newInstance() {
    return new Report();
  }

  /**
   * Binds the twenty INSERT parameters in the column order of getCompiledStatementQuery. SQLite
   * parameters are 1-based, so with start 0 latitude goes to position 1 and reportSourceId to
   * position 20. A nonzero start shifts every position by that amount; with start 5, latitude goes
   * to 6.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Report model, int start) {
    statement.bindDouble(1 + start, model.getLatitude());
    statement.bindDouble(2 + start, model.getLongitude());
    // Null-aware binding, so a model with no id writes SQL NULL into the key column.
    statement.bindNumberOrNull(3 + start, model.getId());
    statement.bindStringOrNull(4 + start, model.getLocalId());
    statement.bindStringOrNull(5 + start, model.getCreator());
    // A null date is bound as SQL NULL without calling the converter; otherwise the converter's
    // String form goes into the TEXT column.
    DateTime modelcreated = model.getCreated();
    statement.bindStringOrNull(6 + start, modelcreated != null ? global_typeConverterDateTimeConverter.getDBValue(modelcreated) : null);
    DateTime modelupdated = model.getUpdated();
    statement.bindStringOrNull(7 + start, modelupdated != null ? global_typeConverterDateTimeConverter.getDBValue(modelupdated) : null);
    DateTime modelstartDate = model.getStartDate();
    statement.bindStringOrNull(8 + start, modelstartDate != null ? global_typeConverterDateTimeConverter.getDBValue(modelstartDate) : null);
    DateTime modelendDate = model.getEndDate();
    statement.bindStringOrNull(9 + start, modelendDate != null ? global_typeConverterDateTimeConverter.getDBValue(modelendDate) : null);
    ReportStatus modelstatus = model.getStatus();
    // Written with name() and read back with valueOf, so renaming a constant makes rows that hold
    // the old name load with a null status.
    statement.bindStringOrNull(10 + start, modelstatus != null ? modelstatus.name() : null);
    PublicationStatus modelpublicationStatus = model.getPublicationStatus();
    statement.bindStringOrNull(11 + start, modelpublicationStatus != null ? modelpublicationStatus.name() : null);
    statement.bindStringOrNull(12 + start, model.getPhoto());
    statement.bindLong(13 + start, model.getReportTypeId());
    statement.bindStringOrNull(14 + start, model.getDescription());
    statement.bindStringOrNull(15 + start, model.getAddress());
    statement.bindStringOrNull(16 + start, model.getOsmNoteId());
    statement.bindStringOrNull(17 + start, model.getComputedRouteId());
    statement.bindStringOrNull(18 + start, model.getSource());
    statement.bindStringOrNull(19 + start, model.getTags());
    statement.bindLong(20 + start, model.getReportSourceId());
  }

  /**
   * Fills the 21 parameters of the UPDATE string. Positions 1 to 20 set every column in insert
   * order, id included. Position 21 binds the current id for the WHERE clause, so the row is
   * matched by id and its id is rewritten to the same value.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Report model) {
    statement.bindDouble(1, model.getLatitude());
    statement.bindDouble(2, model.getLongitude());
    statement.bindNumberOrNull(3, model.getId());
    statement.bindStringOrNull(4, model.getLocalId());
    statement.bindStringOrNull(5, model.getCreator());
    DateTime modelcreated = model.getCreated();
    statement.bindStringOrNull(6, modelcreated != null ? global_typeConverterDateTimeConverter.getDBValue(modelcreated) : null);
    DateTime modelupdated = model.getUpdated();
    statement.bindStringOrNull(7, modelupdated != null ? global_typeConverterDateTimeConverter.getDBValue(modelupdated) : null);
    DateTime modelstartDate = model.getStartDate();
    statement.bindStringOrNull(8, modelstartDate != null ? global_typeConverterDateTimeConverter.getDBValue(modelstartDate) : null);
    DateTime modelendDate = model.getEndDate();
    statement.bindStringOrNull(9, modelendDate != null ? global_typeConverterDateTimeConverter.getDBValue(modelendDate) : null);
    ReportStatus modelstatus = model.getStatus();
    statement.bindStringOrNull(10, modelstatus != null ? modelstatus.name() : null);
    PublicationStatus modelpublicationStatus = model.getPublicationStatus();
    statement.bindStringOrNull(11, modelpublicationStatus != null ? modelpublicationStatus.name() : null);
    statement.bindStringOrNull(12, model.getPhoto());
    statement.bindLong(13, model.getReportTypeId());
    statement.bindStringOrNull(14, model.getDescription());
    statement.bindStringOrNull(15, model.getAddress());
    statement.bindStringOrNull(16, model.getOsmNoteId());
    statement.bindStringOrNull(17, model.getComputedRouteId());
    statement.bindStringOrNull(18, model.getSource());
    statement.bindStringOrNull(19, model.getTags());
    statement.bindLong(20, model.getReportSourceId());
    statement.bindNumberOrNull(21, model.getId());
  }

  /**
   * Fills the single placeholder of getDeleteStatementQuery; only the id decides which row is
   * removed.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Report model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  /**
   * Copies one row into an existing model. Each column is looked up by name, so the cursor's
   * column order does not matter, and a column missing from the projection falls back to a default
   * instead of failing.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Report model) {
    model.setLatitude(cursor.getDoubleOrDefault("latitude"));
    model.setLongitude(cursor.getDoubleOrDefault("longitude"));
    // The explicit null default keeps a missing or NULL id as null rather than a number.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setLocalId(cursor.getStringOrDefault("localId"));
    model.setCreator(cursor.getStringOrDefault("creator"));
    // The date is converted from the stored text only when the column exists and is non-NULL.
    // Otherwise the converter is still called with null, so the model gets whatever the converter
    // maps null to.
    int index_created = cursor.getColumnIndex("created");
    if (index_created != -1 && !cursor.isNull(index_created)) {
      model.setCreated(global_typeConverterDateTimeConverter.getModelValue(cursor.getString(index_created)));
    } else {
      model.setCreated(global_typeConverterDateTimeConverter.getModelValue(null));
    }
    int index_updated = cursor.getColumnIndex("updated");
    if (index_updated != -1 && !cursor.isNull(index_updated)) {
      model.setUpdated(global_typeConverterDateTimeConverter.getModelValue(cursor.getString(index_updated)));
    } else {
      model.setUpdated(global_typeConverterDateTimeConverter.getModelValue(null));
    }
    int index_startDate = cursor.getColumnIndex("startDate");
    if (index_startDate != -1 && !cursor.isNull(index_startDate)) {
      model.setStartDate(global_typeConverterDateTimeConverter.getModelValue(cursor.getString(index_startDate)));
    } else {
      model.setStartDate(global_typeConverterDateTimeConverter.getModelValue(null));
    }
    int index_endDate = cursor.getColumnIndex("endDate");
    if (index_endDate != -1 && !cursor.isNull(index_endDate)) {
      model.setEndDate(global_typeConverterDateTimeConverter.getModelValue(cursor.getString(index_endDate)));
    } else {
      model.setEndDate(global_typeConverterDateTimeConverter.getModelValue(null));
    }
    // A stored name that matches no ReportStatus constant makes valueOf throw
    // IllegalArgumentException. The catch turns that into a null status, so the rest of the row
    // still loads.
    int index_status = cursor.getColumnIndex("status");
    if (index_status != -1 && !cursor.isNull(index_status)) {
      try {
        model.setStatus(ReportStatus.valueOf(cursor.getString(index_status)));
      } catch (IllegalArgumentException ignored) {
        model.setStatus(null);
      }
    } else {
      model.setStatus(null);
    }
    int index_publicationStatus = cursor.getColumnIndex("publicationStatus");
    if (index_publicationStatus != -1 && !cursor.isNull(index_publicationStatus)) {
      try {
        model.setPublicationStatus(PublicationStatus.valueOf(cursor.getString(index_publicationStatus)));
      } catch (IllegalArgumentException ignored) {
        model.setPublicationStatus(null);
      }
    } else {
      model.setPublicationStatus(null);
    }
    model.setPhoto(cursor.getStringOrDefault("photo"));
    // Unlike id, reportTypeId here and reportSourceId below use the overloads without a default
    // argument, so a NULL in these columns is read as that overload's default number, not as null.
    model.setReportTypeId(cursor.getLongOrDefault("reportTypeId"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setAddress(cursor.getStringOrDefault("address"));
    model.setOsmNoteId(cursor.getStringOrDefault("osmNoteId"));
    model.setComputedRouteId(cursor.getStringOrDefault("computedRouteId"));
    model.setSource(cursor.getStringOrDefault("source"));
    model.setTags(cursor.getStringOrDefault("tags"));
    model.setReportSourceId(cursor.getIntOrDefault("reportSourceId"));
  }

  /**
   * Runs a COUNT query filtered by getPrimaryConditionClause on the given connection. Existence is
   * judged by id alone, so two reports with equal fields but different ids count as different
   * rows.
   */
  @Override
  public final boolean exists(Report model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(Report.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Report model) {
    // Builds the condition id equals the model's id, the same test as the WHERE of the update and
    // delete strings.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // Column types must agree with the bind calls: dates and enums go to TEXT, coordinates to
    // REAL, and ids and counts to INTEGER. IF NOT EXISTS makes the statement a no-op when the
    // table is already there, so a column added here does not reach an existing table.
    return "CREATE TABLE IF NOT EXISTS `Report`(`latitude` REAL, `longitude` REAL, `id` INTEGER, `localId` TEXT, `creator` TEXT, `created` TEXT, `updated` TEXT, `startDate` TEXT, `endDate` TEXT, `status` TEXT, `publicationStatus` TEXT, `photo` TEXT, `reportTypeId` INTEGER, `description` TEXT, `address` TEXT, `osmNoteId` TEXT, `computedRouteId` TEXT, `source` TEXT, `tags` TEXT, `reportSourceId` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so it can be placed straight into SQL.
    return "`Report`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Report` SET `latitude`=?,`longitude`=?,`id`=?,`localId`=?,`creator`=?,`created`=?,`updated`=?,`startDate`=?,`endDate`=?,`status`=?,`publicationStatus`=?,`photo`=?,`reportTypeId`=?,`description`=?,`address`=?,`osmNoteId`=?,`computedRouteId`=?,`source`=?,`tags`=?,`reportSourceId`=? WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Twenty placeholders, one per column, filled in this order by bindToInsertStatement.
    return "INSERT INTO `Report`(`latitude`,`longitude`,`id`,`localId`,`creator`,`created`,`updated`,`startDate`,`endDate`,`status`,`publicationStatus`,`photo`,`reportTypeId`,`description`,`address`,`osmNoteId`,`computedRouteId`,`source`,`tags`,`reportSourceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Report` WHERE `id`=?";
  }
}
