/*
 * Declares the Retrofit endpoints for A/B tests: a POST fetching pre-registration tests, a PUT
 * sending the stored list after registration, and a GET of one user's tests by id.
 */
package fr.nornetor.core.abtesting.webservices;

import fr.nornetor.core.abtesting.AbTestList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface AbTestingContract {

	@POST("api/v1/ab_testing/preregistration")
	Call<AbTestList> getPreRegistrationAbTests();

	@PUT("api/v1/ab_testing/postregistration")
	Call<AbTestList> bindAbTestsToUserAfterRegistrations(@Body AbTestList abTestList);

	@GET("api/v1/users/{user_id}/ab_tests")
	Call<AbTestList> getUserAbTest(@Path("user_id") String user_id);
}
