/*
 * Maps BikeStationProvider objects to a five-column SQLite table keyed by id, through DBFlow's
 * ModelAdapter. Typed Property fields let queries name columns, the bind methods copy model fields
 * into prepared statements, and loadFromCursor reads a row back into a model. The bind methods and
 * the SQL strings below share one column order: id, geoAgglo, name, logo, bssName.
 */
package fr.nornetor.core.bikestations;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class BikeStationProvider_Table extends ModelAdapter<BikeStationProvider> {

    /**
     * Column handles used to build typed conditions, as getPrimaryConditionClause does with id.eq.
     */
    public static final Property<Long> id = new Property<Long>(BikeStationProvider.class, "id");

    public static final Property<Integer> geoAgglo = new Property<Integer>(BikeStationProvider.class, "geoAgglo");

    public static final Property<String> name = new Property<String>(BikeStationProvider.class, "name");

    public static final Property<String> logo = new Property<String>(BikeStationProvider.class, "logo");

    public static final Property<String> bssName = new Property<String>(BikeStationProvider.class, "bssName");

    /**
     * Listed in the same order as the table's columns and the insert statement's placeholders.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, geoAgglo, name, logo, bssName};

    public BikeStationProvider_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<BikeStationProvider> getModelClass() {
        return BikeStationProvider.class;
    }

    @Override
    public final BikeStationProvider newInstance() {
        return new BikeStationProvider();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertStatement(@NonNull DatabaseStatement sqLiteStatement,
                                            @NonNull BikeStationProvider model, int start) {
        // Indexes are shifted by start so these values can fill placeholders that follow others in
        // a larger statement; with start 0, id goes to 1 and bssName to 5. Null strings are bound
        // as SQL NULL.
        sqLiteStatement.bindLong(1 + start, model.getId());
        sqLiteStatement.bindLong(2 + start, model.getGeoAgglo());
        sqLiteStatement.bindStringOrNull(3 + start, model.getName());
        sqLiteStatement.bindStringOrNull(4 + start, model.getLogo());
        sqLiteStatement.bindStringOrNull(5 + start, model.getBssName());
    }

    @Override
    public final void bindToUpdateStatement(@NonNull DatabaseStatement sqLiteStatement,
                                            @NonNull BikeStationProvider model) {
        sqLiteStatement.bindLong(1, model.getId());
        sqLiteStatement.bindLong(2, model.getGeoAgglo());
        sqLiteStatement.bindStringOrNull(3, model.getName());
        sqLiteStatement.bindStringOrNull(4, model.getLogo());
        sqLiteStatement.bindStringOrNull(5, model.getBssName());
        // The sixth placeholder is the WHERE id of the update query, so the row is matched by the
        // model's current id.
        sqLiteStatement.bindLong(6, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(@NonNull DatabaseStatement sqLiteStatement,
                                            @NonNull BikeStationProvider model) {
        sqLiteStatement.bindLong(1, model.getId());
    }

    @Override
    public final void loadFromCursor(@NonNull FlowCursor cursor, @NonNull BikeStationProvider model) {
        // Each getter falls back to a default value when the column is absent or NULL, so a
        // partial row still loads.
        model.setId(cursor.getLongOrDefault("id"));
        model.setGeoAgglo(cursor.getIntOrDefault("geoAgglo"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setLogo(cursor.getStringOrDefault("logo"));
        model.setBssName(cursor.getStringOrDefault("bssName"));
    }

    @Override
    public final boolean exists(@NonNull BikeStationProvider model, @NonNull DatabaseWrapper wrapper) {
        // Counts rows whose id equals the model's id; the model exists only when that count is
        // above zero.
        return SQLite.selectCountOf()
            .from(BikeStationProvider.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(@NonNull BikeStationProvider model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `BikeStationProvider`(`id`,`geoAgglo`,`name`,`logo`,`bssName`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Only id is the primary key, and no column is declared NOT NULL.
        return "CREATE TABLE IF NOT EXISTS `BikeStationProvider`(`id` INTEGER, `geoAgglo` INTEGER, `name` TEXT, `logo` TEXT, `bssName` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `BikeStationProvider` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`BikeStationProvider`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The placeholder order here must stay in step with bindToUpdateStatement, including the
        // trailing id in the WHERE clause.
        return "UPDATE `BikeStationProvider` SET `id`=?,`geoAgglo`=?,`name`=?,`logo`=?,`bssName`=? WHERE `id`=?";
    }
}
