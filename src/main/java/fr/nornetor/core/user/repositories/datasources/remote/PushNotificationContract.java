/*
 * Describes the Retrofit endpoints that register and unregister a device push token for a user.
 * Registration posts the token object as the body, while removal puts the token itself in the
 * path. Both return the raw response body.
 */
package fr.nornetor.core.user.repositories.datasources.remote;

import fr.nornetor.core.user.DeviceNotificationToken;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PushNotificationContract {

    @POST("api/v1/users/{user_id}/device_notification_tokens")
    Call<ResponseBody> sendDeviceNotificationToken(
            @Path("user_id") String userId,
            @Body DeviceNotificationToken deviceNotificationToken
    );

    @DELETE("api/v1/users/{user_id}/device_notification_tokens/{token}")
    Call<ResponseBody> removeDeviceNotificationToken(
            @Path("user_id") String userId,
            @Path("token") String token
    );

}
