package fr.nornetor.core.abtesting.webservices;

import fr.nornetor.core.abtesting.AbTestList;
import fr.nornetor.core.common.webservices.NornetorCallback;

/**
 * Both calls run asynchronously and report their result through the given callback.
 */
public interface AbTestingClient {
	/**
	 * Start the call to get pre-registration AB tests from the backoffice.
	 */
	public void getPreRegistrationAbTests(NornetorCallback<AbTestList> callback);

	/**
	 * Start the call to bind to the current User the AB tests defined before
	 * registration.
	 */
	public void bindAbTestsToUserAfterRegistrations(NornetorCallback<AbTestList> callback);
}
