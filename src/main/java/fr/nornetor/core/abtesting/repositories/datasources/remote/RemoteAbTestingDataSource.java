package fr.nornetor.core.abtesting.repositories.datasources.remote;

import fr.nornetor.core.abtesting.AbTestList;
import fr.nornetor.core.common.webservices.NornetorCallback;

/**
 * Asynchronous A/B test calls; results come back through the NornetorCallback passed in.
 */
public interface RemoteAbTestingDataSource {

    /**
     * Gets pre-registration A/B tests.
     */
    void getPreRegistrationAbTests(NornetorCallback<AbTestList> callback);

    /**
     * Binds A/B tests to the user after registration.
     */
    void bindAbTestsToUserAfterRegistrations(NornetorCallback<AbTestList> callback);
}
