/*
 * Keeps the whole A/B test list as one preference object under "ab_test_list" and checks whether a
 * test is on by matching stored codes against enum names. When nothing is stored, reads return an
 * empty AbTestList.
 */
package fr.nornetor.core.abtesting.repositories.datasources.local

import fr.nornetor.core.abtesting.AbTest
import fr.nornetor.core.abtesting.AbTestCode
import fr.nornetor.core.abtesting.AbTestList
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import java.util.Locale

class SharedPrefsAbTestingDataSource(
    private var prefs: SharedPreferencesRepository
) : LocalAbTestingDataSource {

    companion object {

        /**
         * Turns hyphens into underscores and uppercases, so "new-home" becomes "NEW_HOME". A null
         * code stays null and so never equals an enum name.
         */
        fun sanitizeCode(src: String?): String? {
            return src?.run { this.replace("-", "_").uppercase(Locale.getDefault()) }
        }
    }

    override fun saveAbTests(abTests: AbTestList) = prefs.editObject("ab_test_list", abTests)

    // The first test whose code matches decides the result
    override fun isAbTesting(abTestCode: AbTestCode): Boolean =
        getAbTests().firstOrNull { it: AbTest ->
            sanitizeCode(it.code).equals(
                abTestCode.name,
                ignoreCase = true
            )
        }?.enabled ?: false


    /**
     * A missing or null stored value falls back to a new empty AbTestList, so callers never get
     * null.
     */
    override fun getAbTests(): AbTestList =
        prefs.getObject("ab_test_list", AbTestList::class.java) as AbTestList? ?: AbTestList()


}
