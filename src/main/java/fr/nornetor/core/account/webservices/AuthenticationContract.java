/*
 * Declares the Retrofit endpoints used by AuthenticationClientRetrofit: four POST logins that each
 * send the credential in an "Authentication" header with a string body, and a DELETE that logs
 * out. Each call returns a raw ResponseBody, and the caller reads what it needs from the response
 * headers.
 */
package fr.nornetor.core.account.webservices;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AuthenticationContract {

    @POST("api/v1/authentication/nornetor")
    Call<ResponseBody> loginWithNornetor(@Header("Authentication") String authorization, @Body String body);

    @POST("api/v1/authentication/facebook")
    Call<ResponseBody> loginWithFacebook(@Header("Authentication") String authorization, @Body String body);

    @POST("api/v1/authentication/firebase")
    Call<ResponseBody> loginWithFirebase(@Header("Authentication") String authorization, @Body String body);

    @POST("api/v1/authentication/google-plus")
    Call<ResponseBody> loginWithGooglePlus(@Header("Authentication") String authorization, @Body String body);

    @DELETE("api/v1/authentication")
    Call<ResponseBody> logout();
}
