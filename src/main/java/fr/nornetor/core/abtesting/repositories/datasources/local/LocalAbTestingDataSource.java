/*
 * Local store of the A/B test list, with read, save and a per-code check.
 */
package fr.nornetor.core.abtesting.repositories.datasources.local;

import fr.nornetor.core.abtesting.AbTestCode;
import fr.nornetor.core.abtesting.AbTestList;

public interface LocalAbTestingDataSource {
    AbTestList getAbTests();
    void saveAbTests(AbTestList abTestList);
    boolean isAbTesting(AbTestCode abTest);
}
