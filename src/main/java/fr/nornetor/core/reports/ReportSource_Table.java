/*
 * Maps ReportSource objects to the ReportSource SQLite table (id, code, title, url) for DBFlow.
 * The Property constants name the columns for building queries, the bind methods fill the
 * placeholders of the insert, update and delete SQL returned further down, and loadFromCursor
 * copies a row back into a model. id is the primary key and the only column used to find a row for
 * update, delete and exists.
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
public final class ReportSource_Table extends ModelAdapter<ReportSource> {
  public static final Property<Long> id = new Property<>(ReportSource.class, "id");

  public static final Property<String> code = new Property<>(ReportSource.class, "code");

  public static final Property<String> title = new Property<>(ReportSource.class, "title");

  public static final Property<String> url = new Property<>(ReportSource.class, "url");

  /**
   * Listed in the same order as the columns of the insert and update statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,code,title,url};

  public ReportSource_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ReportSource> getModelClass() {
    return ReportSource.class;
  }

  @Override
  public final ReportSource newInstance() {
    return new ReportSource();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, ReportSource model,
      int start) {
    // start shifts every slot; with start 0, id fills placeholder 1 and url fills placeholder 4,
    // matching the INSERT column order. Null strings are bound as SQL NULL.
    databaseStatement.bindLong(1 + start, model.getId());
    databaseStatement.bindStringOrNull(2 + start, model.getCode());
    databaseStatement.bindStringOrNull(3 + start, model.getTitle());
    databaseStatement.bindStringOrNull(4 + start, model.getUrl());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      ReportSource model) {
    // Slots 1 to 4 fill the SET list and slot 5 fills the WHERE id=?, so the row is found by the
    // model's id and its id is rewritten with the same value.
    databaseStatement.bindLong(1, model.getId());
    databaseStatement.bindStringOrNull(2, model.getCode());
    databaseStatement.bindStringOrNull(3, model.getTitle());
    databaseStatement.bindStringOrNull(4, model.getUrl());
    databaseStatement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      ReportSource model) {
    databaseStatement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ReportSource model) {
    // The OrDefault getters fall back to a default when the column is absent from the cursor or
    // holds NULL.
    model.setId(cursor.getLongOrDefault("id"));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setUrl(cursor.getStringOrDefault("url"));
  }

  @Override
  public final boolean exists(ReportSource model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id; any match makes exists true.
    return SQLite.selectCountOf().from(ReportSource.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ReportSource model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ReportSource`(`id`,`code`,`title`,`url`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on a database that already has the table.
    return "CREATE TABLE IF NOT EXISTS `ReportSource`(`id` INTEGER, `code` TEXT, `title` TEXT, `url` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ReportSource` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`ReportSource`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ReportSource` SET `id`=?,`code`=?,`title`=?,`url`=? WHERE `id`=?";
  }
}
