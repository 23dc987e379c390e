/*
 * Declares push token registration, which returns the raw HTTP response synchronously, and
 * removal, which reports through a callback.
 */
package fr.nornetor.core.user.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface RemotePushNotificationDataSource {

    Response<ResponseBody> createDeviceNotificationToken();

    void removeDeviceNotificationToken(NornetorCallback<ResponseBody> callback);

}
