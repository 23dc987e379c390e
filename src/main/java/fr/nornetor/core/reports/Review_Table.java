/*
 * Maps Review objects to and from a SQLite table named Review for the DBFlow model layer,
 * following the same pattern as the report adapter. Static Property fields name the eleven
 * columns. ALL_COLUMN_PROPERTIES, the SQL strings, the bind methods and the positional parameters
 * they fill all share one column order. The created and updated dates pass through a
 * DateTimeConverter held on the adapter instance, and publicationStatus is stored by enum name.
 * Updates, deletes and existence checks find a row by its id column alone.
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
public final class Review_Table extends ModelAdapter<Review> {
  /**
   * DateTime converter for the date columns.
   */
  public final DateTimeConverter global_typeConverterDateTimeConverter;

  public static final Property<Long> id = new Property<Long>(Review.class, "id");

  public static final Property<String> creator = new Property<String>(Review.class, "creator");

  /**
   * The database holds a String and the model a DateTime. The getter looks up the adapter
   * registered for Review through FlowManager and returns its converter field, because a static
   * field cannot reach the instance. The cast assumes that adapter is a Review_Table.
   */
  public static final TypeConvertedProperty<String, DateTime> created = new TypeConvertedProperty<String, DateTime>(Review.class, "created", true, new TypeConvertedProperty.TypeConverterGetter() {

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Review_Table adapter = (Review_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateTimeConverter;
    }
  });

  public static final TypeConvertedProperty<String, DateTime> updated = new TypeConvertedProperty<String, DateTime>(Review.class, "updated", true, new TypeConvertedProperty.TypeConverterGetter() {

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Review_Table adapter = (Review_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateTimeConverter;
    }
  });

  /**
   * Nullable in both directions: bound with bindNumberOrNull and read with a null default, so an
   * absent rating stays null rather than becoming 0.
   */
  public static final Property<Integer> rating = new Property<Integer>(Review.class, "rating");

  public static final Property<String> comment = new Property<String>(Review.class, "comment");

  public static final WrapperProperty<String, PublicationStatus> publicationStatus = new WrapperProperty<String, PublicationStatus>(Review.class, "publicationStatus");

  public static final Property<String> report = new Property<String>(Review.class, "report");

  public static final Property<String> poi = new Property<String>(Review.class, "poi");

  public static final Property<String> ride = new Property<String>(Review.class, "ride");

  public static final Property<String> rideset = new Property<String>(Review.class, "rideset");

  /**
   * Must keep the same order as the CREATE and INSERT column lists and the bind positions.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,creator,created,updated,rating,comment,publicationStatus,report,poi,ride,rideset};

  public Review_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Every date binding and both static date properties read this field, so the constructor has
    // to set it before the adapter is used.
    global_typeConverterDateTimeConverter = (DateTimeConverter)holder.getTypeConverterForClass(DateTime.class);
  }

  @Override
  public final Class<Review> getModelClass() {
    return Review.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Review newInstance() {
    return new Review();
  }

  /**
   * Binds the eleven INSERT parameters; with start 0, id goes to position 1 and rideset to 11, and
   * start shifts all of them. Unlike the report adapter, id is bound with bindLong rather than a
   * null-aware call.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Review model, int start) {
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getCreator());
    DateTime modelcreated = model.getCreated();
    // A null date becomes SQL NULL without reaching the converter.
    statement.bindStringOrNull(3 + start, modelcreated != null ? global_typeConverterDateTimeConverter.getDBValue(modelcreated) : null);
    DateTime modelupdated = model.getUpdated();
    statement.bindStringOrNull(4 + start, modelupdated != null ? global_typeConverterDateTimeConverter.getDBValue(modelupdated) : null);
    statement.bindNumberOrNull(5 + start, model.getRating());
    statement.bindStringOrNull(6 + start, model.getComment());
    PublicationStatus modelpublicationStatus = model.getPublicationStatus();
    // The enum is stored by name(), which loadFromCursor reverses with valueOf.
    statement.bindStringOrNull(7 + start, modelpublicationStatus != null ? modelpublicationStatus.name() : null);
    statement.bindStringOrNull(8 + start, model.getReport());
    statement.bindStringOrNull(9 + start, model.getPoi());
    statement.bindStringOrNull(10 + start, model.getRide());
    statement.bindStringOrNull(11 + start, model.getRideset());
  }

  /**
   * Fills the twelve UPDATE parameters. Positions 1 to 11 set every column in insert order, and
   * position 12 binds id again for the WHERE clause, so the matched row keeps the same id.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Review model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getCreator());
    DateTime modelcreated = model.getCreated();
    statement.bindStringOrNull(3, modelcreated != null ? global_typeConverterDateTimeConverter.getDBValue(modelcreated) : null);
    DateTime modelupdated = model.getUpdated();
    statement.bindStringOrNull(4, modelupdated != null ? global_typeConverterDateTimeConverter.getDBValue(modelupdated) : null);
    statement.bindNumberOrNull(5, model.getRating());
    statement.bindStringOrNull(6, model.getComment());
    PublicationStatus modelpublicationStatus = model.getPublicationStatus();
    statement.bindStringOrNull(7, modelpublicationStatus != null ? modelpublicationStatus.name() : null);
    statement.bindStringOrNull(8, model.getReport());
    statement.bindStringOrNull(9, model.getPoi());
    statement.bindStringOrNull(10, model.getRide());
    statement.bindStringOrNull(11, model.getRideset());
    statement.bindLong(12, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Review model) {
    // Fills the lone placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Review model) {
    // Uses the overload without a default argument, so a NULL id is read as that overload's
    // default number. Rating below passes null as its default instead.
    model.setId(cursor.getLongOrDefault("id"));
    model.setCreator(cursor.getStringOrDefault("creator"));
    // The converter reads the stored text only when the column is present and non-NULL. Otherwise
    // it is called with null, and its result for null is what the model gets.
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
    model.setRating(cursor.getIntOrDefault("rating", null));
    model.setComment(cursor.getStringOrDefault("comment"));
    // An unknown stored name makes valueOf throw. The catch sets publicationStatus to null, so the
    // remaining columns still load.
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
    model.setReport(cursor.getStringOrDefault("report"));
    model.setPoi(cursor.getStringOrDefault("poi"));
    model.setRide(cursor.getStringOrDefault("ride"));
    model.setRideset(cursor.getStringOrDefault("rideset"));
  }

  /**
   * Existence means a row with the model's id is found by a COUNT query built from
   * getPrimaryConditionClause.
   */
  @Override
  public final boolean exists(Review model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(Review.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Review model) {
    // Matches on id only, in line with the WHERE of the update and delete strings.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, so columns added here do not appear in it.
    return "CREATE TABLE IF NOT EXISTS `Review`(`id` INTEGER, `creator` TEXT, `created` TEXT, `updated` TEXT, `rating` INTEGER, `comment` TEXT, `publicationStatus` TEXT, `report` TEXT, `poi` TEXT, `ride` TEXT, `rideset` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getTableName() {
    return "`Review`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Review` SET `id`=?,`creator`=?,`created`=?,`updated`=?,`rating`=?,`comment`=?,`publicationStatus`=?,`report`=?,`poi`=?,`ride`=?,`rideset`=? WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Review`(`id`,`creator`,`created`,`updated`,`rating`,`comment`,`publicationStatus`,`report`,`poi`,`ride`,`rideset`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Review` WHERE `id`=?";
  }
}
