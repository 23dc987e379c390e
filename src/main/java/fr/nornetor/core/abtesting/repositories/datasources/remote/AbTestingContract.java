/*
 * Retrofit endpoints for A/B tests, each expecting an AbTestList in the response.
 */
package fr.nornetor.core.abtesting.repositories.datasources.remote;

import fr.nornetor.core.abtesting.AbTestList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface AbTestingContract {
    /**
     * Substitutes userId into the {user_id} segment of the path.
     */
    @GET("api/v1/users/{user_id}/ab_tests")
    Call<AbTestList> getUserAbTest(@Path("user_id") String userId);

    /**
     * Sends a POST with no body and expects an AbTestList back.
     */
    @POST("api/v1/ab_testing/preregistration")
    Call<AbTestList> preRegistrationAbTests();

    /** Binds the given A/B tests to the user after registration. */
    @PUT("api/v1/ab_testing/postregistration")
    Call<AbTestList> bindAbTestsToUserAfterRegistrations(@Body AbTestList abTests);
}
