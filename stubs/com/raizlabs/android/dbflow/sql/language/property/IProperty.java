// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served), written from the app's calls:
// the type of the *_Table column arrays and of the columns a Select lists.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column or expression as written in SQL.
 */
public interface IProperty {

    String getQuery();
}
