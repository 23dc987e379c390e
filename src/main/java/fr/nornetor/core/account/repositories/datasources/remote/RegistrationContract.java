/*
 * Retrofit endpoint that posts a RegistrationNornetorPayload to the v2 register path and
 * deserializes the response into a User.
 */
package fr.nornetor.core.account.repositories.datasources.remote;

import fr.nornetor.core.account.repositories.datasources.remote.payload.RegistrationNornetorPayload;
import fr.nornetor.core.user.User;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegistrationContract {

    /**
     * Registers with Nornetor.
     */
    @POST("api/v2/register")
    Call<User> registerWithNornetor(@Body RegistrationNornetorPayload payload);
}
