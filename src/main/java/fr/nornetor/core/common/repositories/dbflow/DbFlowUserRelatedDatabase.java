/*
 * Declares the DBFlow user-related database, whose name embeds its version, and removes leftover
 * databases of other versions. Cleanup deletes each listed database that has the prefix but lacks
 * the current version digits.
 */
package fr.nornetor.core.common.repositories.dbflow;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Database;

import java.io.IOException;

@Database(name = DbFlowUserRelatedDatabase.NAME, version = DbFlowUserRelatedDatabase.VERSION)
public class DbFlowUserRelatedDatabase {

    // Caution : these parameters are required for DBFlow
    static final int VERSION = 15;
    /**
     * With the version above, the name is "NornetorUserRelatedDatabaseV15".
     */
    static final String NAME = "NornetorUserRelatedDatabaseV" + VERSION;

    public static void cleanOldDatabaseVersion(Context context) throws IOException {
        String[] databaseList = context.databaseList();
        for(String databaseString : databaseList) {
            // The version check is a substring test, so any name containing "15", such as one
            // ending in V150, is kept.
            if(databaseString.contains("NornetorUserRelatedDatabaseV")
                    && !databaseString.contains(String.valueOf(VERSION))) {
                context.deleteDatabase(databaseString);
            }
        }
    }
}
