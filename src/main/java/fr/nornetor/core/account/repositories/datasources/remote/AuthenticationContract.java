/*
 * Retrofit endpoints for logging in through one of four providers and for logging out. Each login
 * posts a string body together with an Authentication header. Every call returns the raw
 * ResponseBody, so parsing is left to the caller.
 */
package fr.nornetor.core.account.repositories.datasources.remote;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The header name is Authentication, not Authorization, on every login endpoint.
 */
public interface AuthenticationContract {

    /**
     * Logs in with Nornetor.
     */
    @POST("api/v1/authentication/nornetor")
    Call<ResponseBody> loginWithNornetor(@Header("Authentication") String auth, @Body String credentials);

    /**
     * Logs in with Facebook.
     */
    @POST("api/v1/authentication/facebook")
    Call<ResponseBody> loginWithFacebook(@Header("Authentication") String auth, @Body String body);

    /**
     * Logs in with Firebase.
     */
    @POST("api/v1/authentication/firebase")
    Call<ResponseBody> loginWithFirebase(@Header("Authentication") String auth, @Body String body);

    /**
     * Logs in with Google Plus.
     */
    @POST("api/v1/authentication/google-plus")
    Call<ResponseBody> loginWithGooglePlus(@Header("Authentication") String auth, @Body String body);

    /**
     * Logs out.
     */
    @DELETE("api/v1/authentication")
    Call<ResponseBody> logout();
}
