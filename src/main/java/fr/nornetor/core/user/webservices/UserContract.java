/*
 * Declares the user endpoints for Retrofit. Each method maps to one HTTP request relative to the
 * base URL of the Retrofit instance that creates it. The path placeholder is filled from the @Path
 * argument. Bodies are serialized, and replies are deserialized, by the converter set on that
 * instance.
 */
package fr.nornetor.core.user.webservices;

import fr.nornetor.core.user.User;
import fr.nornetor.core.user.UserLogs;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.UserParameters;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UserContract {

    @GET("api/v1/users/{userId}")
    Call<User> getUser(@Path("userId") String userId);

    @PUT("api/v1/users/{userId}")
    Call<User> updateUser(@Path("userId") String userId, @Body User user);

    @PUT("api/v1/users/{userId}/parameters")
    Call<UserParameters> updateUserParameters(@Path("userId") String userId, @Body UserParameters parameters);

    @PUT("api/v1/users/{userId}/options")
    Call<UserOptions> updateUserOptions(@Path("userId") String userId, @Body UserOptions options);

    @DELETE("api/v1/users/{userId}")
    Call<ResponseBody> deleteAccount(@Path("userId") String userId);

    @POST("api/v1/users/{user_id}/logs")
    Call<ResponseBody> sendUserLogs(@Path("user_id") String userId, @Body UserLogs userLogs);

    @POST("api/v1/users/{user_id}/gdpr")
    Call<ResponseBody> downloadUserData(@Path("user_id") String userId);
}
