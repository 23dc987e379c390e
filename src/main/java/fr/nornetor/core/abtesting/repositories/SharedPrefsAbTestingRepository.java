/*
 * Keeps the A/B test list in shared preferences as one serialized object under a single key, and
 * answers each per-code lookup by scanning that stored list again.
 */
package fr.nornetor.core.abtesting.repositories;

import android.content.Context;

import androidx.annotation.NonNull;

import fr.nornetor.core.abtesting.AbTest;
import fr.nornetor.core.abtesting.AbTestCode;
import fr.nornetor.core.abtesting.AbTestList;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

public class SharedPrefsAbTestingRepository implements AbTestingRepository {

	public Context context;
	public SharedPreferencesRepository prefs;

	public SharedPrefsAbTestingRepository(Context context, SharedPreferencesRepository prefs) {
		this.context = context;
		this.prefs = prefs;
	}

	@Override
	public void saveAbTests(AbTestList abTestList) {
		prefs.editObject("ab_test_list", abTestList);
	}

	@Override
	public boolean isAbTesting(AbTestCode abTestCode) {
		// The list is re-read on every call, so results follow the latest save; the first test
		// whose sanitized code matches the enum name decides, and no match gives false.
		for (AbTest abTest : getAbTests()) {
			// Codes may use dashes and any case, enum names use underscores.
			String cleanCode = sanitizeCode(abTest.code);
			if (cleanCode != null && cleanCode.equalsIgnoreCase(abTestCode.name())) {
				return abTest.enabled;
			}
		}
		return false;
	}

	@NonNull
	@Override
	public AbTestList getAbTests() {
		AbTestList abTestList = (AbTestList) prefs.getObject("ab_test_list", AbTestList.class);
		// A missing entry yields an empty list, so callers can iterate without a null check.
		return abTestList == null ? new AbTestList() : abTestList;
	}

	/**
	 * Example: "new-home-Screen" becomes "NEW_HOME_SCREEN"; null passes through unchanged.
	 */
	public static String sanitizeCode(String code) {
		if (code != null) {
			return code.replace("-", "_").toUpperCase();
		}
		return code;
	}
}
