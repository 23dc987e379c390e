package fr.nornetor.core.user.webservices;

import fr.nornetor.core.common.webservices.NornetorCallback;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Registration is synchronous and returns the raw response; removal is asynchronous and reports
 * through a callback.
 */
public interface PushNotificationClient {

    /**
     * Send the device notification token to the server, so that the server can send push notifications
     * to this device if the server wants.
     */
    Response<ResponseBody> createDeviceNotificationToken();

    /**
     * Remove device notification token.
     */
    void removeDeviceNotificationToken(NornetorCallback<ResponseBody> callback);

}
