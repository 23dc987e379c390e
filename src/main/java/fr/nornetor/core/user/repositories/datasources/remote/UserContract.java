/*
 * Declares the user account HTTP endpoints for Retrofit, all under api/v1/users/{id}. Each method
 * returns a Call, which RetrofitUserDataSource enqueues. The types of the request bodies and
 * replies are converted by whatever converter the Retrofit instance was built with.
 */
package fr.nornetor.core.user.repositories.datasources.remote;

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
    Call<User> getUser( @Path("userId") String id);

    @PUT("api/v1/users/{userId}")
    Call<User> updateUser( @Path("userId") String user_id,
                           @Body User user);

    @PUT("api/v1/users/{userId}/parameters")
    Call<UserParameters> updateUserParameters( @Path("userId") String user_id,
                                               @Body UserParameters parameters);

    @DELETE("api/v1/users/{userId}")
    Call<ResponseBody> deleteAccount(@Path("userId") String user_id);

    @PUT("api/v1/users/{userId}/options")
    Call<UserOptions> updateUserOptions( @Path("userId") String user_id,
                                         @Body UserOptions parameters);

    @POST("api/v1/users/{user_id}/logs")
    Call<ResponseBody> sendUserLogs( @Path("user_id") String user_id,
                               @Body UserLogs userLogs);

    /**
     * A POST without a body; the reply is kept as a raw ResponseBody so the caller reads the data
     * itself.
     */
    @POST("api/v1/users/{user_id}/gdpr")
    Call<ResponseBody> downloadUserData( @Path("user_id") String user_id);

}
