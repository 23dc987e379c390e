/*
 * Declares the registration endpoint: a POST whose body is the payload object and whose response
 * is converted to a User.
 */
package fr.nornetor.core.account.webservices;

import fr.nornetor.core.account.repositories.datasources.remote.payload.RegistrationNornetorPayload;
import fr.nornetor.core.user.User;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegistrationContract {

    @POST("api/v2/register")
    Call<User> registerWithNornetor(@Body RegistrationNornetorPayload body);
}
