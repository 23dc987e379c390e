/*
 * Maps ReportType objects to the ReportType SQLite table for DBFlow: an id primary key, code,
 * title, description, an integer order and eight boolean flags stored as INTEGER 0 or 1. The bind
 * methods fill the placeholders of the insert, update and delete SQL returned at the end,
 * converting each boolean to 1 or 0, and loadFromCursor reverses that, reading any absent or NULL
 * flag as false. Rows are identified only by id, through getPrimaryConditionClause, which exists
 * and the update and delete statements rely on.
 */
package fr.nornetor.core.reports;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify
 */
public final class ReportType_Table extends ModelAdapter<ReportType> {
  public static final Property<Long> id = new Property<>(ReportType.class, "id");

  public static final Property<String> code = new Property<>(ReportType.class, "code");

  public static final Property<String> title = new Property<>(ReportType.class, "title");

  public static final Property<String> description = new Property<>(ReportType.class, "description");

  /**
   * order is an SQL keyword, so the statements below must keep it backquoted.
   */
  public static final Property<Integer> order = new Property<>(ReportType.class, "order");

  public static final Property<Boolean> isOsmRelated = new Property<>(ReportType.class, "isOsmRelated");

  public static final Property<Boolean> needLocation = new Property<>(ReportType.class, "needLocation");

  public static final Property<Boolean> needDescription = new Property<>(ReportType.class, "needDescription");

  public static final Property<Boolean> needPhoto = new Property<>(ReportType.class, "needPhoto");

  public static final Property<Boolean> needDate = new Property<>(ReportType.class, "needDate");

  public static final Property<Boolean> isPublic = new Property<>(ReportType.class, "isPublic");

  public static final Property<Boolean> canComment = new Property<>(ReportType.class, "canComment");

  public static final Property<Boolean> canRate = new Property<>(ReportType.class, "canRate");

  /**
   * Thirteen properties in the same order as the insert and update column lists.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,code,title,description,order,isOsmRelated,needLocation,needDescription,needPhoto,needDate,isPublic,canComment,canRate};

  public ReportType_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ReportType> getModelClass() {
    return ReportType.class;
  }

  @Override
  public final ReportType newInstance() {
    return new ReportType();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, ReportType model,
      int start) {
    // start offsets each slot; with start 0 the thirteen values fill placeholders 1 to 13 in the
    // INSERT's column order.
    databaseStatement.bindLong(1 + start, model.getId());
    databaseStatement.bindStringOrNull(2 + start, model.getCode());
    databaseStatement.bindStringOrNull(3 + start, model.getTitle());
    databaseStatement.bindStringOrNull(4 + start, model.getDescription());
    // order is an int but is bound through bindLong, which widens it without loss.
    databaseStatement.bindLong(5 + start, model.getOrder());
    // Booleans become 1 or 0; for example, needPhoto true binds 1 to slot 9 plus start.
    databaseStatement.bindLong(6 + start, model.isOsmRelated() ? 1 : 0);
    databaseStatement.bindLong(7 + start, model.getNeedLocation() ? 1 : 0);
    databaseStatement.bindLong(8 + start, model.getNeedDescription() ? 1 : 0);
    databaseStatement.bindLong(9 + start, model.getNeedPhoto() ? 1 : 0);
    databaseStatement.bindLong(10 + start, model.getNeedDate() ? 1 : 0);
    databaseStatement.bindLong(11 + start, model.isPublic() ? 1 : 0);
    databaseStatement.bindLong(12 + start, model.getCanComment() ? 1 : 0);
    databaseStatement.bindLong(13 + start, model.getCanRate() ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      ReportType model) {
    // Slots 1 to 13 follow the SET list and slot 14 fills WHERE id=?, so both carry the model's
    // id.
    databaseStatement.bindLong(1, model.getId());
    databaseStatement.bindStringOrNull(2, model.getCode());
    databaseStatement.bindStringOrNull(3, model.getTitle());
    databaseStatement.bindStringOrNull(4, model.getDescription());
    databaseStatement.bindLong(5, model.getOrder());
    databaseStatement.bindLong(6, model.isOsmRelated() ? 1 : 0);
    databaseStatement.bindLong(7, model.getNeedLocation() ? 1 : 0);
    databaseStatement.bindLong(8, model.getNeedDescription() ? 1 : 0);
    databaseStatement.bindLong(9, model.getNeedPhoto() ? 1 : 0);
    databaseStatement.bindLong(10, model.getNeedDate() ? 1 : 0);
    databaseStatement.bindLong(11, model.isPublic() ? 1 : 0);
    databaseStatement.bindLong(12, model.getCanComment() ? 1 : 0);
    databaseStatement.bindLong(13, model.getCanRate() ? 1 : 0);
    databaseStatement.bindLong(14, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ReportType model) {
    // Only id is bound, matching the single placeholder of the delete statement.
    databaseStatement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ReportType model) {
    // Absent or NULL id, code, title, description and order columns fall back to the cursor's
    // defaults.
    model.setId(cursor.getLongOrDefault("id"));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setOrder(cursor.getIntOrDefault("order"));
    // getColumnIndex returns -1 when the cursor lacks the column, for example a query selecting
    // only some columns; that case and a NULL value both leave the flag false.
    int index_isOsmRelated = cursor.getColumnIndex("isOsmRelated");
    if (index_isOsmRelated != -1 && !cursor.isNull(index_isOsmRelated)) {
      // A stored 1, as written by the bind methods, reads back as true.
      model.setOsmRelated(cursor.getBoolean(index_isOsmRelated));
    } else {
      model.setOsmRelated(false);
    }
    // The remaining flags repeat the same rule: an absent or NULL column means false.
    int index_needLocation = cursor.getColumnIndex("needLocation");
    if (index_needLocation != -1 && !cursor.isNull(index_needLocation)) {
      model.setNeedLocation(cursor.getBoolean(index_needLocation));
    } else {
      model.setNeedLocation(false);
    }
    int index_needDescription = cursor.getColumnIndex("needDescription");
    if (index_needDescription != -1 && !cursor.isNull(index_needDescription)) {
      model.setNeedDescription(cursor.getBoolean(index_needDescription));
    } else {
      model.setNeedDescription(false);
    }
    int index_needPhoto = cursor.getColumnIndex("needPhoto");
    if (index_needPhoto != -1 && !cursor.isNull(index_needPhoto)) {
      model.setNeedPhoto(cursor.getBoolean(index_needPhoto));
    } else {
      model.setNeedPhoto(false);
    }
    int index_needDate = cursor.getColumnIndex("needDate");
    if (index_needDate != -1 && !cursor.isNull(index_needDate)) {
      model.setNeedDate(cursor.getBoolean(index_needDate));
    } else {
      model.setNeedDate(false);
    }
    int index_isPublic = cursor.getColumnIndex("isPublic");
    if (index_isPublic != -1 && !cursor.isNull(index_isPublic)) {
      model.setPublic(cursor.getBoolean(index_isPublic));
    } else {
      model.setPublic(false);
    }
    int index_canComment = cursor.getColumnIndex("canComment");
    if (index_canComment != -1 && !cursor.isNull(index_canComment)) {
      model.setCanComment(cursor.getBoolean(index_canComment));
    } else {
      model.setCanComment(false);
    }
    int index_canRate = cursor.getColumnIndex("canRate");
    if (index_canRate != -1 && !cursor.isNull(index_canRate)) {
      model.setCanRate(cursor.getBoolean(index_canRate));
    } else {
      model.setCanRate(false);
    }
  }

  @Override
  public final boolean exists(ReportType model, DatabaseWrapper wrapper) {
    // Runs SELECT COUNT with the id clause; a nonzero count means a row with this id is already
    // stored.
    return SQLite.selectCountOf().from(ReportType.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ReportType model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id takes part, so two models with equal ids are the same row whatever their other
    // fields.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The thirteen placeholders line up with the slots set in bindToInsertStatement.
    return "INSERT INTO `ReportType`(`id`,`code`,`title`,`description`,`order`,`isOsmRelated`,`needLocation`,`needDescription`,`needPhoto`,`needDate`,`isPublic`,`canComment`,`canRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Flags and order are INTEGER columns; SQLite has no separate boolean type.
    return "CREATE TABLE IF NOT EXISTS `ReportType`(`id` INTEGER, `code` TEXT, `title` TEXT, `description` TEXT, `order` INTEGER, `isOsmRelated` INTEGER, `needLocation` INTEGER, `needDescription` INTEGER, `needPhoto` INTEGER, `needDate` INTEGER, `isPublic` INTEGER, `canComment` INTEGER, `canRate` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Bound by bindToDeleteStatement with the model's id.
    return "DELETE FROM `ReportType` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`ReportType`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Fourteen placeholders: thirteen SET values, then the id for WHERE.
    return "UPDATE `ReportType` SET `id`=?,`code`=?,`title`=?,`description`=?,`order`=?,`isOsmRelated`=?,`needLocation`=?,`needDescription`=?,`needPhoto`=?,`needDate`=?,`isPublic`=?,`canComment`=?,`canRate`=? WHERE `id`=?";
  }
}
