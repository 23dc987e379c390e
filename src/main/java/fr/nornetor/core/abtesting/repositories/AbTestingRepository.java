/*
 * Abstracts storage of the A/B test list: saving it, reading it back as a non-null list, and
 * checking whether one test code is enabled.
 */
package fr.nornetor.core.abtesting.repositories;

import androidx.annotation.NonNull;

import fr.nornetor.core.abtesting.AbTestCode;
import fr.nornetor.core.abtesting.AbTestList;

public interface AbTestingRepository {
	public void saveAbTests(AbTestList abTestList);

	public boolean isAbTesting(AbTestCode abTestCode);

	@NonNull
	public AbTestList getAbTests();
}
